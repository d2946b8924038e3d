/*
 * Adapter that fills grid cells of a module page from a list of ListItem objects. The constructor
 * fixes one cell size for all cells from the page width, the column count and the configured image
 * ratio. getView applies that size to each newly inflated cell, then loads the item's image
 * through the layout's image loader at that size. Recycled cells keep their holder, so the size
 * and title visibility set at inflation carry over.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {
	private ArrayList items;
	private Context context;
	private int mode;
	private LayoutInflater inflater;
	private ModulePageLayout layout;
	private ModuleConfig config;
	private int itemWidth;
	private int itemHeight;

	public ModuleGridAdapter(ModulePageLayout layout, Context context,
			ArrayList items, int mode, ModuleConfig config) {
		this.mode = 0;
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));

		this.config = config;

		// With zero or negative columns, one cell spans the whole page. For example, a 720-pixel
		// page with 3 columns gives 240-pixel cells.
		if (config.columns > 0)
			this.itemWidth = (ModulePageLayout.pageWidth(layout) / config.columns);
		else {
			this.itemWidth = ModulePageLayout.pageWidth(layout);
		}
		switch (config.imageRatio) {
		case 0:
		case 5:
			// Integer math truncates. A 240-pixel cell gives 240*1000/1618 = 148 here, 135 for
			// ratio 4, and 180 for ratio 2 or any unlisted ratio.
			this.itemHeight = (this.itemWidth * 1000 / 1618);
			break;
		case 2:
			this.itemHeight = (this.itemWidth * 3 / 4);
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 7:
			this.itemHeight = (this.itemWidth / 3);
			break;
		case 3:
			this.itemHeight = (this.itemWidth / 2);
			break;
		case 6:
			this.itemHeight = (this.itemWidth / 6);
			break;
		case 4:
			this.itemHeight = (this.itemWidth * 9 / 16);
			break;
		default:
			this.itemHeight = (this.itemWidth * 3 / 4);
		}

		this.mode = mode;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return this.itemWidth;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);

		GridViewHolder holder;
		if (convertView == null) {
			holder = new GridViewHolder(this);

			convertView = this.inflater.inflate(
					R.layout.viewer_grid_content_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.grid_content_item_image);
			holder.image.getLayoutParams().width = this.itemWidth;
			holder.image.getLayoutParams().height = this.itemHeight;
			holder.text = ((TextView) convertView
					.findViewById(R.id.grid_content_item_text));

			// Title visibility is set only when a cell is first inflated. For modes 0, 1 and 3 it
			// follows hideTitle, mode 2 hides it, and other modes keep the layout default.
			switch (this.mode) {
			case 1:
			case 3:
			case 0:
				if (!this.config.hideTitle) {
					holder.text.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams lp = holder.text.getLayoutParams();
					lp.width = this.itemWidth;
					break;
				}
				holder.text.setVisibility(View.GONE);
				break;

			case 2:
				holder.text.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		String tempUrl = "";

		// items without an own image fall back to the linked target's image
		if ((item.link.type == 2) && (item.link.target != null)
				&& (item.imageUrl.equals(""))) {
			// A cover with an empty url leaves tempUrl empty, even if the target has its own
			// imageUrl. Without a cover, the target's imageUrl is used.
			if (item.link.target.cover != null) {
				if (!item.link.target.cover.url.equals(""))
					tempUrl = item.link.target.cover.url;
			} else if (!item.link.target.imageUrl.equals("")) {
				tempUrl = item.link.target.imageUrl;
			}
		} else {
			tempUrl = item.imageUrl;
		}

		// An empty url skips the loader call for this cell.
		if (!tempUrl.equals("")) {
			ModulePageLayout.imageLoader(this.layout).loadImage(
					this.context,
					ApiHelper.buildImageUrl(this.context, tempUrl, this.itemWidth,
							this.itemHeight), holder.image,
					ModulePageLayout.defaultImage(this.layout),
					this.itemWidth, this.itemHeight, null, 0);
		}

		// Only modes 0 and 1 set the title text per item. An empty title hides the text view for
		// that item.
		if ((this.mode <= 1) && (!this.config.hideTitle)) {
			if (!item.title.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			} else {
				holder.text.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
