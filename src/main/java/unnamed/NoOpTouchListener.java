/*
 * Touch listener that never consumes an event: it returns false so the view's normal touch
 * handling still runs, and it ignores the view passed to the constructor.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.CListGridView;

public final class NoOpTouchListener implements  View.OnTouchListener
{
	public NoOpTouchListener(CListGridView view){
		
	}
	
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return false;
	}
}
