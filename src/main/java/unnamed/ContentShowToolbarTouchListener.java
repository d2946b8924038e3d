/*
 * Lets a toolbar handle be dragged up and down with the back bar, or tapped to swap the back bar
 * and menu for the toolbar. Down stores the raw Y and clears change; a move beyond 5 px lays out
 * both views at the new height and sets change; up treats a touch with no drag as a tap. The
 * anchor and flags are fields of the shared ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowToolbarTouchListener implements View.OnTouchListener {

	private ContentShowView		view;
	private ActionItem			item;

	public ContentShowToolbarTouchListener(ContentShowView v, ActionItem item) {
		this.view = v;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// 获取点击时的触控屏坐标
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true; // 支持拖动操作
			view.change = false; // 没有拖动
			break;
		}

		case MotionEvent.ACTION_UP: {
			if (!view.change) { // 不是拖动
				// 状态切换阅读模式
				if (item.displayMode != 1) {
					view.goback.setVisibility(View.GONE);
					view.menu.setVisibility(View.GONE);
					view.toolbar.setVisibility(View.VISIBLE);
				}
			}
			view.canscroll = false; // 取消拖动操作
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			// 获取标题工具栏原始坐标
			int top = v.getTop();
			int bottom = v.getBottom();
			int left = v.getLeft();
			int right = v.getRight();

			// 获取导航栏坐标
			int left2 = view.goback.getLeft();
			int right2 = view.goback.getRight();

			// 移动的距离（相对值）
			int _y = (int) event.getRawY() - view.webviewtool_y;

			// 移动的距离（相对值）
			top += _y;
			bottom += _y;

			// 记录移动状态
			if (view.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom
							- v.getBottom()) > 5)) {

				// 坐标越界判断，并调整
				if (top < 0) {
					// Clamping keeps the height fixed: height 80 and screenHeight 1280 with a drag
					// to top 1250 gives bottom 1330, clamped to bottom 1280 and top 1200.
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}

				// 改变View控件的坐标
				v.layout(left, top, right, bottom);

				// 返回工具栏随之移动
				view.goback.layout(left2, top, right2, bottom);

				// 更新获取的Ontouch坐标
				view.webviewtool_y = (int) event.getRawY();

				view.change = true; // 表示当前正在拖动事件
			}

			break;
		}

		default:
			break;
		}

		return false; // 返回false不影响Click响应
	}

}
