/*
 * Binds feed entries to list rows for the personal center view. getItemViewType and
 * getViewTypeCount split the rows into two recycling pools. getView inflates or reuses a layout
 * for each entry type and caches its child views in a FeedHolder or PhotoFeedHolder through the
 * view tag. Type 3 entries show the author, time, summary and first body image; type 4 entries
 * show the author, time, action label, an optional badge and an image gallery. Listeners built on
 * each bind open the entry's link and set the view's waiting-login flag, which LoginResultListener
 * reads to reload the page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutImageView;
import cn.zhui.client2973380.component.RoundImageView;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends BaseAdapter {
    /**
     * Owning personal center view, passed to the holders and to the click listeners, which set its
     * waiting-login flag.
     */
    final WeShopPersonalCenterView view;
    /**
     * Backing list of FeedItem entries; the constructor replaces this empty list with the caller's
     * list by reference, so later changes to that list appear after notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    /**
     * Package-visible so the click listeners can launch links with it; it also supplies the image
     * loader.
     */
    BaseActivity activity;
    private LayoutInflater inflater;

    public FeedAdapter(WeShopPersonalCenterView view, BaseActivity context, ArrayList items) {
        this.view = view;
        this.activity = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Ids follow positions, so an item's id changes when items before it are added or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    // Type 4 rows have their own layout, so the list recycles them apart from the others.
    public final int getItemViewType(int position) {
        return ((FeedItem) this.items.get(position)).type == 4 ? 1 : 0;
    }

    /**
     * Must cover every value getItemViewType returns, which is only 0 or 1.
     */
    public final int getViewTypeCount() {
        return 2;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FeedHolder holder;
        PhotoFeedHolder resolverHolder2;
        FeedItem feedItem = (FeedItem) this.items.get(position);
        if (feedItem == null) {
            return null;
        }
        // Each type inflates its own layout and caches its holder in the view tag. The list hands
        // back only a recycled view of the same view type, so the holder cast holds.
        switch (feedItem.type) {
            case 3:
                if (convertView == null) {
                    holder = new FeedHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.feed_row_photo, null);
                    holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                    holder.title = (TextView) convertView.findViewById(R.id.feed_title);
                    holder.nameText = (TextView) convertView.findViewById(R.id.title);
                    holder.timeText = (TextView) convertView.findViewById(R.id.subtitle);
                    holder.summaryText = (TextView) convertView.findViewById(R.id.feed_summary);
                    holder.divider = convertView.findViewById(R.id.feed_divider);
                    holder.footer = (LinearLayout) convertView.findViewById(R.id.feed_footer);
                    holder.imageRow = (LinearLayout) convertView.findViewById(R.id.feed_images);
                    holder.image = (ImageView) convertView.findViewById(R.id.option_icon);
                    convertView.setTag(holder);
                } else {
                    holder = (FeedHolder) convertView.getTag();
                }
                // Divider, title and footer are always hidden for this row type (8 is View.GONE),
                // whatever the data holds.
                holder.divider.setVisibility(8);
                holder.title.setVisibility(8);
                holder.footer.setVisibility(8);
                // Each field is set when non-empty and cleared otherwise, so a recycled view keeps
                // nothing of the row that used it before.
                if (!(feedItem.author.avatar == null || feedItem.author.avatar.equals(""))) {
                    // The avatar is requested at 50dp in pixels, both as the URL width and as the
                    // target size; at density 3.0 that is 150 px.
                    this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, feedItem.author.avatar, DisplayUtil.dpToPx(this.activity, 50.0f), 0), holder.avatar, DisplayUtil.dpToPx(this.activity, 50.0f), DisplayUtil.dpToPx(this.activity, 50.0f), null, 0);
                } else {
                    holder.avatar.setTag(null);
                    holder.avatar.setImageDrawable(null);
                }
                if (!(feedItem.author.name == null || feedItem.author.name.equals(""))) {
                    holder.nameText.setText(feedItem.author.name);
                } else {
                    holder.nameText.setText("");
                }
                if (!(feedItem.time == null || feedItem.time.equals(""))) {
                    holder.timeText.setText(feedItem.time);
                } else {
                    holder.timeText.setText("");
                }
                if (!(feedItem.body.images == null || feedItem.body.images.isEmpty())) {
                    // Only the first body image is shown, requested at the image row's current
                    // width and height.
                    this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, (String) feedItem.body.images.get(0), holder.imageRow.getWidth(), 0), holder.image, holder.imageRow.getWidth(), holder.imageRow.getHeight(), null, 0);
                } else {
                    holder.image.setTag(null);
                    holder.image.setImageDrawable(null);
                }
                if (!(feedItem.body.summary == null || feedItem.body.summary.equals(""))) {
                    holder.summaryText.setText(feedItem.body.summary);
                } else {
                    holder.summaryText.setText("");
                }
                // A new listener is attached on each bind so a recycled view opens the link of the
                // entry it now shows, here body.link.
                holder.image.setOnClickListener(new FeedCardClickListener(this, feedItem));
                return convertView;
            case 4:
                if (convertView == null) {
                    resolverHolder2 = new PhotoFeedHolder(this.view);
                    convertView = this.inflater.inflate(R.layout.feed_row_action, null);
                    resolverHolder2.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
                    resolverHolder2.title = (TextView) convertView.findViewById(R.id.feed_title);
                    resolverHolder2.nameText = (TextView) convertView.findViewById(R.id.title);
                    resolverHolder2.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                    resolverHolder2.summaryText = (TextView) convertView.findViewById(R.id.feed_summary);
                    resolverHolder2.divider = convertView.findViewById(R.id.feed_divider);
                    resolverHolder2.actionBar = (LinearLayout) convertView.findViewById(R.id.feed_action);
                    convertView.findViewById(R.id.feed_images);
                    resolverHolder2.badge = (ImageView) convertView.findViewById(R.id.feed_badge);
                    resolverHolder2.gallery = (LayoutImageView) convertView.findViewById(R.id.images);
                    convertView.setTag(resolverHolder2);
                } else {
                    resolverHolder2 = (PhotoFeedHolder) convertView.getTag();
                }
                // As with type 3, divider and title are hidden; this layout has no footer.
                resolverHolder2.divider.setVisibility(8);
                resolverHolder2.title.setVisibility(8);
                if (!(feedItem.author.avatar == null || feedItem.author.avatar.equals(""))) {
                    this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, feedItem.author.avatar, DisplayUtil.dpToPx(this.activity, 50.0f), 0), resolverHolder2.avatar, DisplayUtil.dpToPx(this.activity, 50.0f), DisplayUtil.dpToPx(this.activity, 50.0f), null, 0);
                } else {
                    resolverHolder2.avatar.setTag(null);
                    resolverHolder2.avatar.setImageDrawable(null);
                }
                if (!(feedItem.author.name == null || feedItem.author.name.equals(""))) {
                    resolverHolder2.nameText.setText(feedItem.author.name);
                } else {
                    resolverHolder2.nameText.setText("");
                }
                if (!(feedItem.time == null || feedItem.time.equals(""))) {
                    resolverHolder2.subtitle.setText(feedItem.time);
                } else {
                    resolverHolder2.subtitle.setText("");
                }
                // The action label is set without the empty check the other text fields get.
                resolverHolder2.summaryText.setText(feedItem.action.label);
                // The badge is VISIBLE (0) only when hasBadge is true, and GONE otherwise.
                if (true == feedItem.action.hasBadge) {
                    resolverHolder2.badge.setVisibility(0);
                } else {
                    resolverHolder2.badge.setVisibility(8);
                }
                // The action bar opens action.link, not body.link.
                resolverHolder2.actionBar.setOnClickListener(new FeedActionClickListener(this, feedItem));
                // Any non-null image list, even an empty one, shows the gallery, and each URL is
                // wrapped in a SourceItem in order; two URLs give the gallery two SourceItems.
                if (feedItem.action.images != null) {
                    resolverHolder2.gallery.setVisibility(0);
                    List mImages = new ArrayList();
                    for (int i = 0; i < feedItem.action.images.size(); i++) {
                        SourceItem item = new SourceItem();
                        item.url = (String) feedItem.action.images.get(i);
                        mImages.add(item);
                    }
                    resolverHolder2.gallery.setImageResource(this.activity, mImages);
                    return convertView;
                }
                // A null image list hides the gallery, so a recycled row does not show the
                // previous entry's images.
                resolverHolder2.gallery.setVisibility(8);
                return convertView;
            default:
                return convertView;
        }
    }
}
