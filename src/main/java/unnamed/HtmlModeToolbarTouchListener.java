/*
 * Touch handler for the toolbar button in HTML mode; it moves the back button along with it. Down
 * records the raw Y and clears the drag flag. Moves beyond 5 pixels shift both views vertically,
 * clamped to 0 and getMaxBottom. An up without a drag shows the hidden toolbar layout and hides
 * the back and toolbar buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.HtmlModeActivity;

final class HtmlModeToolbarTouchListener implements View.OnTouchListener {
	
	private HtmlActivityHolder owner;
	
	HtmlModeToolbarTouchListener(HtmlActivityHolder holder) {
		this.owner = holder;
	}
	
	public final boolean onTouch(View view, MotionEvent event) {
		// This result is never changed, so the handler returns false for every event.
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			
			if (!HtmlModeActivity.isDragged(this.owner.holder.activity)) {
				if (HtmlModeActivity.getToolbarLayout(this.owner.holder.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbarLayout(this.owner.holder.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(this.owner.holder.activity).setVisibility(View.GONE);
					HtmlModeActivity.getToolbarButton(this.owner.holder.activity).setVisibility(View.GONE);
				}
			}
			// Touch-down is cleared on every up event, with or without a drag.
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			
			int movedY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.holder.activity);
			int backLeft = HtmlModeActivity.getBackButton(this.owner.holder.activity).getLeft();
			int left = view.getLeft();
			int top = view.getTop();
			top = top + movedY;
			
			int backRight = HtmlModeActivity.getBackButton(this.owner.holder.activity).getRight();
			int right = view.getRight();
			int bottom = view.getBottom();
					
			bottom = bottom + movedY;
			
			if (HtmlModeActivity.isTouchDown(this.owner.holder.activity)
						&& (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
				
				if (top < 0) {
					bottom = 0 + view.getHeight();
					top = 0;
				}

				// Top is clamped first, then bottom. If the view is taller than getMaxBottom, the
				// bottom clamp wins and top ends up negative.
				if (bottom > HtmlModeActivity.getMaxBottom(this.owner.holder.activity)) {
					bottom = HtmlModeActivity.getMaxBottom(this.owner.holder.activity);
					top = bottom - view.getHeight();
				}
				
				view.layout(left, top, right, bottom);
				HtmlModeActivity.getBackButton(this.owner.holder.activity).layout(backLeft, top, backRight, bottom);
				
				// The last Y is updated only after an accepted move, so moves under the threshold
				// accumulate.
				HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(this.owner.holder.activity, true);
				

			}
			
			break;
		}
		return result;
	}
}
