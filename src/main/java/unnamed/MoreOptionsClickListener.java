/*
 * Starts OptionListActivity to show the full list, passing isExtends true and the home data's
 * hideAccount flag as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.main;

/**
 * 显示全部支线的点击事件
 */
final class MoreOptionsClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	/**
	 * 本类点击事件必须绑定的对象
	 * @param adapter ITEM适配器
	 */
	MoreOptionsClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent mInent = new Intent(adapter.activity, OptionListActivity.class);
		mInent.putExtra("isExtends", true);
		mInent.putExtra("HideAccount", main.getHomeData(adapter.activity).hideAccount);
		// startActivity is used here, not startActivityForResult, so main gets no result back.
		adapter.activity.startActivity(mInent);
	}
}
