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
		boolean result = false;
		switch (event.getAction()) {
		case 0:
			HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, true);
			break;
		case 1:
			
			if (!HtmlModeActivity.isDragged(this.owner.holder.activity)) {
				if (HtmlModeActivity.getToolbarLayout(this.owner.holder.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbarLayout(this.owner.holder.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(this.owner.holder.activity).setVisibility(View.GONE);
					HtmlModeActivity.getToolbarButton(this.owner.holder.activity).setVisibility(View.GONE);
				}
			}
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, false);
			break;
		case 2:
			
			int i = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.holder.activity);
			int v = HtmlModeActivity.getBackButton(this.owner.holder.activity).getLeft();
			int top = view.getLeft();
			int topLeft = view.getTop();
			topLeft = topLeft + i;
			
			int topBody = HtmlModeActivity.getBackButton(this.owner.holder.activity).getRight();
			int topBodyFrame = view.getRight();
			int bottomRight = view.getBottom();
					
			bottomRight = bottomRight + i;
			
			if (HtmlModeActivity.isTouchDown(this.owner.holder.activity)
						&& (Math.abs(topLeft - view.getTop()) > 5 || Math.abs(bottomRight - view.getBottom()) > 5)) {
				
				if (topLeft < 0) {
					bottomRight = 0 + view.getHeight();
					topLeft = 0;
				}

				if (bottomRight > HtmlModeActivity.getMaxBottom(this.owner.holder.activity)) {
					bottomRight = HtmlModeActivity.getMaxBottom(this.owner.holder.activity);
					topLeft = bottomRight - view.getHeight();
				}
				
				view.layout(top, topLeft, topBodyFrame, bottomRight);
				HtmlModeActivity.getBackButton(this.owner.holder.activity).layout(v, topLeft, topBody, bottomRight);
				
				HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(this.owner.holder.activity, true);
				

			}
			
			break;
		}
		return result;
	}
}
