/*
 * Opens a user page when an avatar is tapped, for either a chat message row or a comment row,
 * depending on which constructor built the listener. Both paths launch an action of type 200009
 * whose parameter is "&hpUid=" followed by the user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.view.WeShopCommentListView;

final class AvatarClickListener
  implements View.OnClickListener
{
  private CommentAdapter adapter;
  private Comment item;
  /**
   * Set only by the message constructor; a non-null message selects the chat path in onClick.
   */
  private MessageAdapter messageAdapter;
  private MessageItem message;

  AvatarClickListener(CommentAdapter adapter, Comment item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  AvatarClickListener(MessageAdapter adapter, MessageItem message)
  {
    this.messageAdapter = adapter;
    this.message = message;
  }

  public final void onClick(View view)
  {
    // a chat row's avatar opens the page of the message's sender
    if (this.message != null)
    {
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200009;
      actionItem.actionParam = ("&hpUid=" + this.message.uid);
      ActionLauncher.launch(this.messageAdapter.activity, actionItem, null);
      return;
    }
    // A comment row launches only when hpUid is positive and the list's type is not 222; hpUid 0,
    // or a type-222 list, leaves the tap without effect.
    if ((this.item.hpUid > 0L) && (WeShopCommentListView.getParams(this.adapter.listView).type != 222))
    {
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200009;
      actionItem.actionParam = ("&hpUid=" + this.item.hpUid);
      ActionLauncher.launch(this.adapter.activity, actionItem, null);
    }
  }
}
