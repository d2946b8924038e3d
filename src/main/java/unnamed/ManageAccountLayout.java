/*
 * Builds the account-management screen. It inflates R.layout.manage_account and stores its list
 * view on the activity. It fills the list with four labels through a simple_list_item_1
 * ArrayAdapter, attaches ManageAccountItemClickListener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.ManageAccountActivity;
import cn.zhui.client2973380.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity manageaccountactivity, Context context) {
		super(context);
		activity = manageaccountactivity;
		
		this.inflate(context, R.layout.manage_account, this);
		
		manageaccountactivity.listView = (ListView)findViewById(R.id.user_manage_listview);
		manageaccountactivity.listView.setDividerHeight(1);
		
		// Order matters here: ManageAccountItemClickListener picks the target screen by row
		// position, so reordering these labels means changing its switch as well.
		String[] value = {
			manageaccountactivity.getString(R.string.changeuserusername),
			manageaccountactivity.getString(R.string.changepwd),
			manageaccountactivity.getString(R.string.relogin),
			manageaccountactivity.getString(R.string.userinfopage)
		};
		
		ArrayAdapter adapter = new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, value);
		manageaccountactivity.listView.setAdapter(adapter);
		manageaccountactivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
		
		String title = getResources().getString(R.string.manageaccounts);
		manageaccountactivity.showTitle(title, null);
	}
}
