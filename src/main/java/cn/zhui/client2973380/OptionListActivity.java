package cn.zhui.client2973380;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListLayout;

/**
 * The options: user info, manage account (unless "HideAccount"), local settings, update check,
 * home, about, log out. Opened from the user page ("isFromUserInfo"), a log out returns 10099.
 */
public class OptionListActivity extends BaseActivity {
	public ListView listView;
	/** the account row is hidden, so rows after the first skip its icon */
	public boolean altIcons;
	public boolean fromUserInfo;
	public Handler handler = new Handler();
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		altIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		dialog = LoadingDialog.create(this);
		showTitle(getString(R.string.options), null);
		showView(new OptionListLayout(this, this));
	}

	public static Dialog getDialog(OptionListActivity activity) {
		return activity.dialog;
	}

	public static void initList(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.userinfopage), 4));
		if (!activity.altIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.manageaccounts), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.localsettings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.checkupdate), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.backhome), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.about), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.logout), 7));
		activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
	}
}
