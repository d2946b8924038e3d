/*
 * Binds comment rows for the comment list. A row view is inflated once from comment_item, its
 * child views are cached in a CommentViewHolder stored as the tag, and the row is reused when the
 * list hands it back. Each bind sets the visibility of every optional part from the comment's
 * fields, so a recycled row shows only the current comment's parts. Each bind also attaches fresh
 * reply, count, approval and avatar listeners, carrying this adapter with the comment and its
 * position or holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutImageView;
import cn.zhui.client2973380.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter
{
  /**
   * Package-visible so the listeners and their runnables can reach resources, the image loader and
   * network calls.
   */
  BaseActivity activity;
  /**
   * Avatar edge in pixels, converted from 40 dp; used both for the requested image size and for
   * the loader's target size.
   */
  private int avatarSize;
  /**
   * The same list given to the base class; ReplyClickListener reads ids from it by position, so
   * that index must still hold the bound comment when the click happens.
   */
  ArrayList items;
  private LayoutInflater inflater;
  /**
   * The listeners use it to reach the view's params, dialog, handler and input field.
   */
  final WeShopCommentListView listView;

  public CommentAdapter(WeShopCommentListView view, BaseActivity activity, ListSource source, ArrayList items)
  {
    super(activity, source, items);
    this.listView = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
    this.avatarSize = DisplayUtil.dpToPx(activity, 40.0F);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position serves as the id, so ids shift whenever a comment is inserted at index 0.
    return position;
  }

  @Override
  public final View createItemView(int position, View convertView, ViewGroup parent)
  {
    Comment comment = (Comment)this.items.get(position);
    // A null comment, or one with a null imageUrl, is not bound; convertView is returned as it was
    // passed, possibly null.
    if ((comment != null) && (comment.imageUrl != null))
    {
      CommentViewHolder holder;
      // A passed-in view is reused only if it carries a holder tag; otherwise a new row is
      // inflated and its children are looked up once.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CommentViewHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.comment_item, null);
        holder = new CommentViewHolder(this.listView);
        holder.thumbView = ((ImageView)convertView.findViewById(R.id.avatar));
        holder.titleView = ((TextView)convertView.findViewById(R.id.title));
        holder.badgeView = ((ImageView)convertView.findViewById(R.id.badge));
        holder.priceView = ((TextView)convertView.findViewById(R.id.price));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.subtitle));
        holder.replyIcon = ((ImageView)convertView.findViewById(R.id.reply));
        holder.countView = ((TextView)convertView.findViewById(R.id.count));
        holder.imageView = ((LayoutImageView)convertView.findViewById(R.id.images));
        holder.approveCountView = ((TextView)convertView.findViewById(R.id.approve_count));
        holder.actionLayout = ((LinearLayout)convertView.findViewById(R.id.approve_area));
        convertView.setTag(holder);
      }
      // Type 222 shows the action area with the reply count and hides the reply icon; other types
      // do the reverse. 0 and 8 are View.VISIBLE and View.GONE.
      if (WeShopCommentListView.getParams(this.listView).type == 222)
      {
        holder.actionLayout.setVisibility(0);
        holder.replyIcon.setVisibility(8);
        holder.approveCountView.setText(this.activity.getResources().getString(R.string.comment_approvals) + " " + comment.replyCount);
      }
      else
      {
        holder.replyIcon.setVisibility(0);
        holder.actionLayout.setVisibility(8);
      }
      if ((comment.images == null) || (comment.images.size() <= 0))
      {
        holder.imageView.setVisibility(8);
      }
      else
      {
        holder.imageView.setVisibility(0);
        holder.imageView.setImageResource(this.activity, comment.images);
      }
      // title, price and subtitle are compared in the same way as imageUrl, so they must be
      // non-null; an empty string hides the matching view.
      if (!comment.imageUrl.equals(""))
      {
        holder.thumbView.setVisibility(0);
        this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, comment.imageUrl, this.avatarSize, this.avatarSize), holder.thumbView, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.thumbView.setVisibility(8);
      }
      if (!comment.title.equals(""))
      {
        holder.titleView.setVisibility(0);
        holder.titleView.setText(comment.title);
      }
      else
      {
        holder.titleView.setVisibility(8);
      }
      // badgeType 0 hides the badge, 1 shows badge_buyer, and any other value shows badge_other.
      if (comment.badgeType != 0)
      {
        holder.badgeView.setVisibility(0);
        if (comment.badgeType == 1)
          holder.badgeView.setImageResource(R.drawable.badge_buyer);
        else
          holder.badgeView.setImageResource(R.drawable.badge_other);
      }
      else
      {
        holder.badgeView.setVisibility(8);
      }
      if (!comment.price.equals(""))
      {
        holder.priceView.setVisibility(0);
        holder.priceView.setText(comment.price);
      }
      else
      {
        holder.priceView.setVisibility(8);
      }
      if (!comment.subtitle.equals(""))
      {
        holder.subtitleView.setVisibility(0);
        holder.subtitleView.setText(comment.subtitle);
      }
      else
      {
        holder.subtitleView.setVisibility(8);
      }
      // Only replyable comments show the count view. Its click goes to ApproveAndRemoveClickListener with
      // this row's position.
      if (comment.showCount)
      {
        holder.countView.setVisibility(0);
        holder.countView.setOnClickListener(new ApproveAndRemoveClickListener(this, comment, position));
      }
      else
      {
        holder.countView.setVisibility(8);
      }
      // Listeners are replaced on every bind, so a recycled row acts on its current comment and
      // not on the one it showed before.
      holder.replyIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
      holder.actionLayout.setOnClickListener(new ApproveClickListener(this, comment, holder));
      holder.thumbView.setOnClickListener(new AvatarClickListener(this, comment));
    }
    return convertView;
  }
}
