/*
 * On a focus change, a grid item's whole background is swapped to the orange color resource when
 * focused and to white when not.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {

	public GridItemFocusListener(MyGridImageTextItem imageTextItem) {
	
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus){
			view.setBackgroundColor(view.getResources().getColor(R.color.orange));
		}else{
			view.setBackgroundColor(view.getResources().getColor(R.color.white));
		}		
	}

}
