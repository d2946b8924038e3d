/*
 * Switches a WeShopCommentListView between all comments and the user's own comments on a
 * background thread. Each run sets the view's query from its base query, adding "&self=1" for own
 * comments. It loads comments through ApiHelper.loadComments with the fixed arguments 1 and 20,
 * then flips the showingSelf flag. A page with comments replaces the view's comment list; an empty
 * page reverts to all comments and posts a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopCommentListView;

import java.util.ArrayList;

public final class WeShopCommentLoadTask implements Runnable {
    public WeShopCommentLoadTask(WeShopCommentListView commentListView) {
        this.view = commentListView;
    }

    /**
     * Package-visible so the posted tasks can reach the view.
     */
    final WeShopCommentListView view;

    @Override
    public final void run() {
        CommentPage commentPage = null;

        try
        {
            // Toggles between all comments and the user's own comments
            if (WeShopCommentListView.isShowingSelf(view))
            {
                WeShopCommentListView.getParams(view).query = WeShopCommentListView.getBaseQuery(view);
                commentPage = ApiHelper.loadComments(WeShopCommentListView.getContext(view),
                        WeShopCommentListView.getParams(view).query, 1, 20);
                // The flag flips only after the load returns, so if the load throws the flag is
                // unchanged and the same switch is tried on the next run.
                WeShopCommentListView.setShowingSelf(view, false);
            }
            else
            {
                // Appending "&self=1" expects the base query to be "&key=value" pairs.
                WeShopCommentListView.getParams(view).query = WeShopCommentListView.getBaseQuery(view) + "&self=1";
                commentPage = ApiHelper.loadComments(WeShopCommentListView.getContext(view),
                        WeShopCommentListView.getParams(view).query, 1, 20);
                WeShopCommentListView.setShowingSelf(view, true);
            }

            // A failed status changes nothing here beyond the query and flag set above; the dialog closes.
            if (commentPage.status.success)
            {
                // The paging values are stored before the last-page check, which compares the
                // view's page with the stored total. For example, page 2 of 2 sets lastPageLoaded
                // to true, and page 1 of 3 sets it to false.
                WeShopCommentListView.setTotalPages(view, commentPage.paging.totalPages);
                WeShopCommentListView.setCurrentPage(view, commentPage.paging.currentPage);

                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getTotalPages(view))
                    WeShopCommentListView.getListView(view).lastPageLoaded = true;
                else
                    WeShopCommentListView.getListView(view).lastPageLoaded = false;

                if (commentPage.comments.size() > 0)
                {
                    // The view's list object is reused rather than replaced, and an empty page
                    // leaves the previous comments in it.
                    WeShopCommentListView.getComments(view).clear();

                    for (Comment c : (ArrayList<Comment>)commentPage.comments)
                        WeShopCommentListView.getComments(view).add(c);

                    // Without an adapter the comments are stored, but no UI refresh is posted.
                    if (WeShopCommentListView.getAdapter(view) != null)
                        WeShopCommentListView.getHandler(view).post(new MineIconRefresher(this));
                }
                else
                {
                    // The query and flag revert to all comments. For example, after switching to
                    // own comments and finding none, the next run switches to own comments again.
                    WeShopCommentListView.getParams(view).query = WeShopCommentListView.getBaseQuery(view);
                    WeShopCommentListView.setShowingSelf(view, false);
                    // The toast and the dialog belong to the UI thread.
                    WeShopCommentListView.getHandler(view).post(new Runnable()
                    {
                        public void run()
                        {
                            WeShopCommentListView.getLoadingDialog(view).dismiss();
                            Toast.makeText(WeShopCommentListView.getContext(view),
                                    WeShopCommentListView.getContext(view).getResources().getString(R.string.Comment_Loading_NoComment),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            else
                WeShopCommentListView.getHandler(view).post(new DismissDialogTask(this));
        }
        catch (Exception error)
        {
            error.printStackTrace();
            // An exception from the load or from reading the page closes the dialog through
            // DismissDialogTask on the handler.
            WeShopCommentListView.getHandler(view).post(new DismissDialogTask(this));
        }
    }
}
