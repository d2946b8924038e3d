/*
 * Shows products two per row for the shop home view, where each ShopGridRow holds a left product
 * and an optional right one. getView reuses a holder kept in the row's tag and sizes each image
 * box from the home view's width. It then loads the product's first image and binds the title,
 * price and a click listener. setRows swaps in another list; the adapter keeps the caller's list
 * reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopGridAdapter extends BaseAdapter
{

    public ShopGridAdapter(WeShopShopHomeView weshopshophomeview, BaseActivity baseactivity, ArrayList arraylist)
    {
        super();
        homeView = weshopshophomeview;
        // The fresh list is replaced at once by the caller's reference.
        rows = new ArrayList();
        rows = arraylist;
        activity = baseactivity;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount()
    { 
        return rows.size();
    }

    public final Object getItem(int i)
    {
        return rows.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        // Both products are read before any view work, so a position outside the list throws here.
        ProductItem left = ((ShopGridRow)rows.get(position)).left;
        ProductItem right = ((ShopGridRow)rows.get(position)).right;
        ShopGridViewHolder holder;
        View view1;
        // With no view passed in, the row is inflated and all ten child views are looked up once
        // into the holder; otherwise the tag supplies them.
        if(view == null) 
        {
            holder = new ShopGridViewHolder(homeView);
            view1 = inflater.inflate(R.layout.shop_grid_row, null);
            holder.leftContainer = (LinearLayout)view1.findViewById(R.id.left_cell);
            holder.leftImage = (ImageView)view1.findViewById(R.id.left_image);
            holder.leftTitle = (TextView)view1.findViewById(R.id.left_title);
            holder.leftPrice = (TextView)view1.findViewById(R.id.left_price);
            holder.leftImageBox = (RelativeLayout)view1.findViewById(R.id.left_image_box);
            holder.rightImageBox = (RelativeLayout)view1.findViewById(R.id.right_image_box);
            holder.rightContainer = (LinearLayout)view1.findViewById(R.id.right_cell);
            holder.rightImage = (ImageView)view1.findViewById(R.id.right_image);
            holder.rightTitle = (TextView)view1.findViewById(R.id.right_title);
            holder.rightPrice = (TextView)view1.findViewById(R.id.right_price);
            view1.setTag(holder);
        } else 
        {
            holder = (ShopGridViewHolder)view.getTag();
            view1 = view;
        }
        // A row without a left product yields no view
        if(left == null) {
            view1 = null;
        } else {
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams)holder.leftImageBox.getLayoutParams();
            // The image height is half of the width less 30 dp. If the width is 720 and dip2px
            // gives 60 for 30, the height is (720 - 60) / 2 = 330.
            layoutparams.height = (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
            layoutparams1.height = (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
            // The changed params are set back on both views so the new heights take effect.
            holder.leftImageBox.setLayoutParams(layoutparams1);
            holder.leftImage.setLayoutParams(layoutparams);
            // Only the first image is used, requested and shown at half of the width less 15 dp.
            // With a width of 720 and 30 for 15 dp, that is (720 - 30) / 2 = 345. An empty images
            // list throws.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String)left.images.get(0), (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), holder.leftImage, (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
             
            holder.leftTitle.setText(left.title);
            holder.leftPrice.setText(left.price.format());
            // A new listener on every bind ties the reused cell to the product it now shows.
            holder.leftContainer.setOnClickListener(new LeftProductClickListener(this, left)); 

            // With no right product, the right cell is INVISIBLE rather than GONE, so it still
            // takes its share of the row.
            if(right == null) { 
                holder.rightContainer.setVisibility(View.INVISIBLE);
            } else {
                // The cell is made visible again because a reused row may have hidden it for an
                // earlier one-product row.
                holder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutparams2 = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams layoutparams3 = (LinearLayout.LayoutParams)holder.rightImageBox.getLayoutParams();
                // Sizing and loading repeat the left cell's numbers: 30 dp for the height and 15
                // dp for the image request.
                layoutparams2.height = (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
                layoutparams3.height = (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 30F)) / 2;
                holder.rightImageBox.setLayoutParams(layoutparams3);
                holder.rightImage.setLayoutParams(layoutparams2);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String)right.images.get(0), (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2), holder.rightImage, (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, (WeShopShopHomeView.getViewWidth(homeView) - DensityUtil.dip2px(activity, 15F)) / 2, null, 0);
                holder.rightTitle.setText(right.title);
                holder.rightPrice.setText(right.price.format());
                holder.rightContainer.setOnClickListener(new RightProductClickListener(this, right)); 
            }
        }
        return view1;
    }

    /**
     * Only the reference is replaced; this method does not notify the list, so it redraws when
     * something else signals the change.
     */
    public final void setRows(ArrayList arraylist)
    {
        rows = arraylist;
    }

    /**
     * Supplies the image loader and the context for dp conversion; unlike the other fields, it is
     * package-visible.
     */
    BaseActivity activity;
    private WeShopShopHomeView homeView;
    private LayoutInflater inflater;
    private ArrayList rows;
}
