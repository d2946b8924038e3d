/*
 * Shows products two to a row. The backing list holds ProductPair entries. getView fills the left
 * and right cells of a recycled product_pair_row, with its child views cached in a PairHolder in
 * the view tag. Each cell's image is sized to half the panel width less 15dp and loaded at that
 * size. A click on a cell opens that product's link and sets the view's waiting-login flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ProductPairAdapter extends BaseAdapter {
    final WeShopPersonalCenterView view;
    /**
     * Holds ProductPair entries; PersonalCenterProductsUpdateTask replaces it with freshly built
     * pairs before calling notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public ProductPairAdapter(WeShopPersonalCenterView view, BaseActivity context, ArrayList items) {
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

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Both products are read before binding; right may be null when a row has a single
        // product.
        ProductItem left = ((ProductPair) this.items.get(position)).left;
        ProductItem right = ((ProductPair) this.items.get(position)).right;
        PairHolder holder;
        if (convertView == null) {
            holder = new PairHolder(this.view);
            convertView = this.inflater.inflate(R.layout.product_pair_row, null);
            holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.left_cell);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_image);
            holder.leftName = (TextView) convertView.findViewById(R.id.left_title);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.left_price);
            holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.right_cell);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_image);
            holder.rightName = (TextView) convertView.findViewById(R.id.right_title);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.right_price);
            convertView.setTag(holder);
        } else {
            holder = (PairHolder) convertView.getTag();
        }
        if (left == null) {
            return null;
        }
        LayoutParams params = (LayoutParams) holder.leftImage.getLayoutParams();
        // Image side is (panelWidth - 15dp) / 2 with integer division. For a 1080 px panel at
        // density 3.0, 15dp is 45 px and the side is 1035 / 2 = 517 px; the same value is used as
        // the URL width and the load size.
        params.height = (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2;
        holder.leftImage.setLayoutParams(params);
        // images.get(0) needs at least one image URL for each product.
        this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, (String) left.images.get(0), (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, 0), holder.leftImage,
                (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, null, 0);
        holder.leftName.setText(left.title);
        holder.leftPrice.setText(left.price.format());
        // A fresh listener on each bind ties the cell to the product it now shows.
        holder.leftContainer.setOnClickListener(new PairLeftClickListener(this, left));
        if (right == null) {
            // INVISIBLE (4) keeps the right cell's space, so the left cell stays at half width.
            holder.rightContainer.setVisibility(4);
            return convertView;
        }
        // Reset to VISIBLE because a recycled row may have hidden its right cell.
        holder.rightContainer.setVisibility(0);
        LayoutParams paramsright = (LayoutParams) holder.rightImage.getLayoutParams();
        paramsright.height = (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2;
        holder.rightImage.setLayoutParams(paramsright);
        this.activity.imageLoader.loadImage(this.activity, ApiHelper.buildImageUrl(this.activity, (String) right.images.get(0), (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, 0), holder.rightImage,
                (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getPanelWidth(this.view) - DisplayUtil.dpToPx(this.activity, 15.0f)) / 2, null, 0);
        holder.rightName.setText(right.title);
        holder.rightPrice.setText(right.price.format());
        holder.rightContainer.setOnClickListener(new PairRightClickListener(this, right));
        return convertView;
    }
}
