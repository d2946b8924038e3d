/*
 * Builds the cells of a commodity detail page's grid. The item list is taken from the detail view
 * once, in the constructor. Each cell shows an item's image and title, and clicking it launches
 * that item through DetailGridItemClickListener. Inflated cells are reused through a
 * CommodityGridViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityDetailAdapter extends BaseAdapter {
	 private LayoutInflater inflater;
     private ArrayList items;
     BaseActivity context;
     public CommodityDetailAdapter(CommodityDetailPageView detailView,
    		 BaseActivity context){
    	 this.context = context;
    	 inflater = (LayoutInflater) this.context.
        		 getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	 // This list reference is what getCount, getItem and getView read on every call.
    	 items = CommodityDetailPageView.getGridItems(detailView);
     }
	 @Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every position reports id 0, so item ids do not tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GridItem item = (GridItem) items.get(position);
		// A null entry returns convertView as passed, which is null when no view was given to
		// reuse.
		if (item != null) {
			CommodityGridViewHolder holder;
			// A reused view with no holder tag is treated like no view, and a fresh cell is
			// inflated.
			if (convertView == null || convertView.getTag() == null) {
				holder = new CommodityGridViewHolder(this, (byte)0);
				convertView = inflater.inflate(R.layout.commoditydetailgriditemview, null);
				holder.image = ((ImageView) convertView.findViewById(R.id.image));
				holder.title = ((TextView) convertView.findViewById(R.id.title));
				convertView.setTag(holder);
			} else {
				holder = (CommodityGridViewHolder) convertView.getTag();
			}
			// An empty URL skips the load, and the ImageView keeps whatever it currently shows.
			if (!item.imageUrl.equals("")) {
				// The 96dp size in pixels is used both for the size requested in the image URL and
				// for the loader's target size.
				int size = DisplayUtil.dpToPx(context, 96F);
				context.imageLoader.loadImage(context,
						ApiHelper.buildImageUrl(context, item.imageUrl, size, size),
						holder.image, context.defaultImage, size, size, null, 0);
			}
			if (!item.title.equals(""))
				holder.title.setText(item.title);
			// A new listener is bound on each call, so a reused cell launches the item now at its
			// position.
			convertView.setOnClickListener(new DetailGridItemClickListener(this,
					item));
		}
		return convertView;
	}
}
