/*
 * Layout that inflates option_list into itself and gives the found list view to the activity with
 * 1-pixel dividers. It then calls OptionListActivity.initList, so listView is already set when
 * initList runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;

public final class OptionListLayout extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    activity.listView = ((ListView)findViewById(R.id.option_listview));
    activity.listView.setDividerHeight(1);
    OptionListActivity.initList(activity);
  }
}
