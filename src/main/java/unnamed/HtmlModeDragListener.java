/*
 * Touch handler for a view in HTML mode that can be dragged vertically together with the toolbar
 * button. A down event records the raw Y and clears the drag flag. A move of more than 5 pixels
 * while touching shifts both views by the delta, clamped between 0 and getMaxBottom, and marks a
 * drag. An up event without a drag acts as a tap: it goes back in the web view, or, with no
 * history, asks whether to quit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.HtmlModeActivity;
import cn.zhui.client2973380.R;

final class HtmlModeDragListener implements View.OnTouchListener {
	final HtmlActivityHolder owner;
	
	HtmlModeDragListener(HtmlActivityHolder holder) {
		this.owner = holder;
	}
	
	/**
	 * Returns true only when a tap moved the web view back.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 
			HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, true);
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isDragged(this.owner.holder.activity)) {
				if (this.owner.holder.activity.webView.canGoBack()) {
					this.owner.holder.activity.webView.goBack();
					result = true;
					break;
				} else {
					
					(new AlertDialog.Builder(this.owner.holder.activity))
						.setIcon(R.drawable.logo)
						.setTitle(R.string.warning)
						.setMessage(R.string.quit_app_tips)
						.setPositiveButton(R.string.confirm, new ExitDialogListener(this))
						.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).show();
				}
			} else {
				// Touch-down is cleared here only after a drag; the tap paths leave it set until
				// the next down event.
				HtmlModeActivity.setTouchDown(this.owner.holder.activity, false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int movedY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(owner.holder.activity);
			
			int left = view.getLeft();
			int toolbarLeft = HtmlModeActivity.getToolbarButton(owner.holder.activity).getLeft();
			int top = view.getTop();
			top = top + movedY;
			int right = view.getRight();
			int toolbarRight = HtmlModeActivity.getToolbarButton(owner.holder.activity).getRight();
			int bottom = view.getBottom();
			bottom = bottom + movedY;
			
			// Example: a view at top 100 whose finger moves up 120 pixels gets top -20. It is
			// pinned to top 0, with its bottom set to its height. The 5-pixel threshold keeps
			// small jitter from counting as a drag.
			if (HtmlModeActivity.isTouchDown(this.owner.holder.activity)
						&& (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
				
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}

				if (bottom > HtmlModeActivity.getMaxBottom(this.owner.holder.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(this.owner.holder.activity);
					top = bottom - view.getHeight();
				}
				
				view.layout(left, top, right, bottom);
				HtmlModeActivity.getToolbarButton(this.owner.holder.activity).layout(toolbarLeft, top, toolbarRight, bottom);
				// The last Y is updated only after a move that repositions the views, so small
				// moves add up until they pass the threshold.
				HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(this.owner.holder.activity, true);

			}
			
			break;
		}
		return result;
	}
}
