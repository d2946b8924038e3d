/*
 * After the server accepts a comment, runs on the UI thread to clear and unfocus the input, hide
 * the keyboard and put the returned comment at the front of the product's comment section. With
 * one or two comments the list grows; with more, the entry at index 2 is removed first, so the
 * size stays the same. A missing or empty list is replaced by a new one with its own adapter. The
 * first tab is shown at the end.
 */
package unnamed;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopDetailPageView;

import java.util.ArrayList;

final class ProductCommentSentRunnable implements Runnable {

	private ProductCommentSendTask parent;

	private CommentPageResult result;

	ProductCommentSentRunnable(ProductCommentSendTask task,
			CommentPageResult commentpageresult) {
		super();
		parent = task;
		result = commentpageresult;
	}

	public final void run() {
		parent.parent.view.getCommentInput(parent.parent.view).setText("");
		InputMethodManager inputmethodmanager = WeShopDetailPageView.getInputMethodManager(parent.parent.view);
		IBinder ibinder = parent.parent.view.getCommentInput(parent.parent.view).getWindowToken();
		inputmethodmanager.hideSoftInputFromWindow(ibinder, 0);
		parent.parent.view.getCommentInput(parent.parent.view).setBackgroundResource(R.drawable.comment_input_bg);
		parent.parent.view.getCommentInput(parent.parent.view).clearFocus();
		if (parent.parent.view.getProductInfo(parent.parent.view).commentSection.items != null
				&& parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.size() > 0) {
			// Example: two comments become three. With three, the one at index 2 is removed and
			// the new one added at the front, leaving three.
			if (parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.size() > 0
					&& parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.size() <= 2) {
				parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.add(0,
						result.comment);
				parent.parent.view.getCommentAdapter(parent.parent.view)
						.notifyDataSetChanged();
			} else {
				parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.remove(2);
				parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.add(0,
						result.comment);
				parent.parent.view.getCommentAdapter(parent.parent.view)
						.notifyDataSetChanged();
			}
		} else {
			// A new adapter is made because the list object itself is replaced.
			parent.parent.view.getProductInfo(parent.parent.view).commentSection.items=(new ArrayList());			
			parent.parent.view.getCommentList(parent.parent.view).setVisibility(View.VISIBLE);
			parent.parent.view.getProductInfo(parent.parent.view).commentSection.items.add(result.comment);
			parent.parent.view.setCommentAdapter(parent.parent.view, new CommentListAdapter(parent.parent.view, parent.parent.view.getProductInfo(parent.parent.view).commentSection.items));
			parent.parent.view.getCommentList(parent.parent.view).setAdapter(parent.parent.view.getCommentAdapter(parent.parent.view));
		}
		parent.parent.view.setTab(0);
	}
}
