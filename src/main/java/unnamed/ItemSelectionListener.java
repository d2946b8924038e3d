/*
 * Highlights the selected cell of the grid. On each selection it resets the previously highlighted
 * view to the plain cell colour and paints the new one in the selected colour. Any exception in
 * that step is swallowed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CListGridView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener
{
    private CListGridView view;
	/**
	 * Colour used to restore the previous view; it is 0 until the first selection, when there is
	 * no previous view to use it on.
	 */
	private int selectedColor;
    private View selectedView;

    public ItemSelectionListener(CListGridView c)
    {
        view = c;
        selectedColor = 0;
        selectedView = null;
    }

	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
    	 try
         {
             if (selectedView != null)
             {
                 selectedView.setBackgroundColor(selectedColor);
             }
             // The restore colour is the list_cell resource, read again on every selection.
             selectedColor = this.view.getResources().getColor(R.color.list_cell) ;
             selectedView = view;
             selectedView.setBackgroundColor(selectedView.getResources().getColor(R.color.list_cell_selected) );
         }
         catch(Exception exception) { }
		
	}

	@Override
	public void onNothingSelected(AdapterView adapterview) {
        // selectedView is kept after clearing, so the next selection resets it again.
        if(selectedView!=null)
            selectedView.setBackgroundColor(selectedColor);
	}
	
}
