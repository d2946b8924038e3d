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
	
	public final boolean onTouch(View view, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case 0: 
			HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
			HtmlModeActivity.setTouchDown(this.owner.holder.activity, true);
			HtmlModeActivity.setDragged(this.owner.holder.activity, false);
			break;
		case 1:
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
				HtmlModeActivity.setTouchDown(this.owner.holder.activity, false);
			}
			break;
		case 2:
			int i = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(owner.holder.activity);
			
			int top = view.getLeft();
			int topFrame = HtmlModeActivity.getToolbarButton(owner.holder.activity).getLeft();
			int topLeft = view.getTop();
			topLeft = topLeft + i;
			int topBody = view.getRight();
			int topBodyFrame = HtmlModeActivity.getToolbarButton(owner.holder.activity).getRight();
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
				
				view.layout(top, topLeft, topBody, bottomRight);
				HtmlModeActivity.getToolbarButton(this.owner.holder.activity).layout(topFrame, topLeft, topBodyFrame, bottomRight);
				HtmlModeActivity.setLastTouchY(this.owner.holder.activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(this.owner.holder.activity, true);

			}
			
			break;
		}
		return result;
	}
}
