/*
 * Adapter for the list rows of a module page. Each row shows an optional image, title and summary
 * from a ListItem. The icon size is fixed once in the constructor and used as the requested image
 * width, with zero height given to both the url builder and the loader. Each getView call sets the
 * visibility of the image, title and summary again, so a recycled row's earlier choices are
 * replaced.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private ModulePageLayout layout;
	private ModuleConfig config;
	private int itemSize;
	private LayoutInflater inflater;

	public ModuleListAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));

		this.config = config;

		// Size 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, each converted
		// to pixels by DisplayUtil.dpToPx.
		switch (config.iconSize) {
		case 1:
			this.itemSize = DisplayUtil.dpToPx(this.context, 32.0F);
			break;
		case 2:
			this.itemSize = DisplayUtil.dpToPx(this.context, 64.0F);
			break;
		case 3:
			this.itemSize = DisplayUtil.dpToPx(this.context, 96.0F);
			break;
		default:
			this.itemSize = DisplayUtil.dpToPx(this.context, 96.0F);
		}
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

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);

		ItemViewHolder holder;
		// A convertView without a tag is not reused. A new row is inflated in its place.
		if ((convertView != null) && (convertView.getTag() != null)) {
			holder = (ItemViewHolder) convertView.getTag();
		} else {
			holder = new ItemViewHolder(this);
			convertView = this.inflater.inflate(
					R.layout.viewer_list_module_content_item, null);
			holder.title = ((TextView) convertView
					.findViewById(R.id.list_module_content_item_title));
			holder.summary = ((TextView) convertView
					.findViewById(R.id.list_module_content_item_text));
			holder.image = ((ImageView) convertView
					.findViewById(R.id.list_module_content_item_image));
			convertView.setTag(holder);
		}
		// A non-empty imageUrl shows the image view before loading into it, since a recycled row
		// may have hidden it.
		if (!item.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			ModulePageLayout.imageLoader(this.layout).loadImage(
					this.context,
					ApiHelper.buildImageUrl(this.context, item.imageUrl,
							this.itemSize, 0), holder.image,
					ModulePageLayout.defaultImage(this.layout), this.itemSize, 0, null, 0);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// A null or empty title hides the title view. Otherwise the text and the configured title
		// color are applied, and the summary below follows the same rule with textColor.
		if ((item.title == null) || (item.title.equals(""))) {

			holder.title.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);

			holder.title.setTextColor(this.config.titleColor);
		}
		if ((item.summary == null) || (item.summary.equals(""))) {
			holder.summary.setVisibility(View.GONE);
		} else {
			holder.summary.setVisibility(View.VISIBLE);
			holder.summary.setText(item.summary);

			holder.summary.setTextColor(this.config.textColor);
		}
		return convertView;
	}

}
