/*
 * Makes a handle that can be dragged vertically together with the menu bar, and that acts as back
 * when tapped without dragging. Down stores the raw Y and clears change; a move beyond 5 px shifts
 * the handle and menu, clamped to the screen; up goes back in history, or finishes at the last
 * entry, only when no drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2973380.view.ContentShowView;

// 处理拖动标题工具栏事件，以及点击标题弹出工具栏事件
public final class ContentShowTouchListener implements View.OnTouchListener {

	private ContentShowView		view;

	public ContentShowTouchListener(ContentShowView v) {
		this.view = v;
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
				if (view.historyback.size() > 1) {
					// 直接调用回退事件
					view.back();
				} else {
					view.context.finish();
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
			int left2 = view.menu.getLeft();
			int right2 = view.menu.getRight();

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
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}

				// 改变View控件的坐标
				v.layout(left, top, right, bottom);

				// 导航工具栏随之移动
				view.menu.layout(left2, top, right2, bottom);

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
