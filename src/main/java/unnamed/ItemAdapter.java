/*
 * Backs the home item list with ActionItems and reuses row views through an ItemHolder kept as
 * each row's tag. For each row it rewrites the icon URL for the screen density, loads the icon and
 * binds a click listener. Outside template 26, the last position becomes a fixed "more" row that
 * opens the full option list. In template 26 every row is a normal item, and type-250 rows can
 * show the unread count.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

import java.util.ArrayList;

/**
 * 首页条目列表的适配器类
 */
public final class ItemAdapter extends BaseAdapter {
	/**
	 * 环境实例
	 */
	Context context;
	final main activity;
	private LayoutInflater inflater;
	private ArrayList items;

	/**
	 * 构成本类的必要参数
	 * @param context 环境实例
	 * @param items ITEM列表
	 */
	public ItemAdapter(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		// The inflater is fetched once here and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		ItemHolder holder;
		// A recycled row is reused only when its tag is an ItemHolder. Otherwise a fresh main_item
		// layout is inflated and its child views are cached in a new holder.
		if (convertView != null && convertView.getTag() != null&& convertView.getTag() instanceof ItemHolder) {
			holder = (ItemHolder) convertView.getTag();
		} else {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(R.layout.main_item, null);
			convertView.findViewById(R.id.main_item_frame);
			holder.icon = (ImageView) convertView.findViewById(R.id.main_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.main_item_title);
			holder.count = (TextView) convertView.findViewById(R.id.main_item_count);
			convertView.setTag(holder);
		}
		// Display metrics are read again for every row that is bound.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		String imageUrl = item.iconUrl;
		// Icon URLs carry "32x32", which is swapped for a size that suits the density. At density
		// 1.5, ".../32x32/a.png" becomes ".../96x96/a.png". Densities not listed, such as 3, fall
		// back to 64x64.
		if (dm.density == 0.75) {
			imageUrl = imageUrl.replace("32x32", "48x48");
		} else if (dm.density == 1) {
			imageUrl = imageUrl.replace("32x32", "64x64");
		} else if (dm.density == 1.5) {
			imageUrl = imageUrl.replace("32x32", "96x96");
		} else if (dm.density == 2) {
			imageUrl = imageUrl.replace("32x32", "128x128");
		} else {
			imageUrl = imageUrl.replace("32x32", "64x64");
		}
		holder.title.setText(item.name);
		// Outside template 26, the item at the final position is not shown: its title is
		// overwritten with the "more" text and its icon with icon_more.
		if (MyApplication.templateId != 26) {
			if (position != items.size() - 1) {
				activity.imageLoader.loadImage(context, ApiHelper.buildImageUrl(context, imageUrl, 0, 0),holder.icon, null, 0, 0, null, 0);
				convertView.setOnClickListener(new ListItemClickListener(this, item));
			} else {
				holder.icon.setImageResource(R.drawable.icon_more);
				holder.title.setText(activity.getResources().getString(R.string.more));
				convertView.setOnClickListener(new MoreOptionsClickListener(this));
			}
		} else {
			activity.imageLoader.loadImage(context, ApiHelper.buildImageUrl(context, imageUrl, 0, 0),holder.icon, null, 0, 0, null, 0);
			// The badge is set visible or gone on every bind, because a recycled row may still
			// carry an earlier row's badge.
			if (main.showsUnreadCount(activity) && item.type == 250&& MyApplication.unreadCount > 0) {
				holder.count.setVisibility(View.VISIBLE);
				holder.count.setText(MyApplication.unreadCount + "");
			} else {
				holder.count.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new ListItemClickListener(this, item));
		}
		return convertView;
	}
}
