package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.ShareActivity;

import java.util.List;

/**
 * This adapter class configures each of the share buttons suitable for use
 * in a grid view.
 */
public final class ShareGridAdapter extends BaseAdapter {
    /**
     * A reference to the outer {@link ShareActivity} object.
     */
    private ShareActivity activity;

    /**
     * The current {@link Context}.
     */
    private Context context;

    /**
     * The collection of {@link ShareItem}s that our adapter will wrap
     * around the grid.
     */
    private List items;

    /**
     * The {@link LayoutInflater} to associate with this class instance.
     */
    private LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param activ
     * The current {@link ShareActivity}.
     * @param ctx
     * The current {@link Context}.
     * @param itms
     * The collection of {@link ShareItem}s to display.
     */
    public ShareGridAdapter(final ShareActivity activ,
                    final Context ctx, final List itms) {
        super();
        this.activity = activ;
        this.context = ctx;
        this.items = itms;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final int getCount() {
        return this.items.size();
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final Object getItem(final int position) {
        final Object res = items.get(position);
        return res;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final View getView(
                    final int position,
                    final View convertView,
                    final ViewGroup parent) {
        View currView = convertView;
        ShareItemViewHolder holder;

        if (currView == null) {
            // Create a holder for the label and image
            holder = new ShareItemViewHolder(this.activity);

            // Assign the view for the share item
            currView = inflater.inflate(R.layout.layout_share_item, null);

            // Get a reference to the holder
            holder.icon = (ImageView) currView.findViewById(R.id.share_item_image);
            holder.label = (TextView) currView.findViewById(R.id.share_item_text);

            // Tag the holder with this item
            currView.setTag(holder);
        } else {
            // Pull out an existing holder as part of this view
            holder = (ShareItemViewHolder) currView.getTag();
        }

        // Setting the image resource and title
        holder.icon.setImageResource(
            ((ShareItem) items.get(
                position)).iconRes);
        holder.label.setText(((ShareItem) this.items.
                          get(position)).label);

        return currView;
    }
}
