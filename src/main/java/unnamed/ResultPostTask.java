/*
 * Posted to the UI handler by DataFetchTask when the response status reports failure. It shows the
 * failed ActionGroup through the view's showGroup using the view's activity. Running it on the
 * handler keeps showGroup on the UI thread.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class ResultPostTask implements Runnable
{
    private DataFetchTask outer;
    private ActionGroup result;
    private String text;
	
    ResultPostTask(DataFetchTask outer, ActionGroup result, String text)
	{
		this.outer=outer;
	    this.result = result;
        this.text = text;
	}
	
	@Override
	public void run() {

		outer.view.showGroup( CListGridView.getActivity(outer.view),result);
       
	    ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);            
        arraylist.add(hashmap);
        
		
	}

}
