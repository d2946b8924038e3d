/*
 * Shows whether an order went through, read from the boolean extra "buyok", and offers three
 * buttons whose listeners each receive this view. It also installs a close callback and a key-down
 * callback on the activity. Those listeners get back to the activity through the static
 * getActivity.
 */
package cn.zhui.client2973380.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.FinishListener;
import unnamed.FinishOrdersClickListener;
import unnamed.MainClickListener;
import unnamed.ResultCodeListener;

/**
 * The end of an order (type 200003, extras "buyok", "toUID"): whether it went through, then home
 * or the user's orders. Leaving it reports result 1 to the screen before.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		LayoutInflater.from(activity).inflate(R.layout.ws_finish, this);
		// A missing "buyok" extra reads as false, so the unpaid text shows.
		boolean ok = activity.getIntent().getBooleanExtra("buyok", false);
		activity.showTitle(activity.getString(R.string.finish_title), null);
		((TextView) findViewById(R.id.finish_text)).setText(ok ? R.string.finish_ok : R.string.finish_unpaid);
		findViewById(R.id.finish_home).setOnClickListener(new MainClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FinishOrdersClickListener(this));
		// The seller's id comes from "toUID" and is 0 when that extra is absent.
		findViewById(R.id.finish_seller).setOnClickListener(
				new unnamed.UserClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		activity.closeCallback = new FinishListener(this);
		activity.keyDownCallback = new ResultCodeListener(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
