package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.OptionListActivity;

public final class OptionListLayout extends RelativeLayout
{
  /**
   * Inflates the layout into this view and stores its list view on the activity before initList
   * runs.
   */
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, 2130903137, this);
    activity.listView = ((ListView)findViewById(2131362126));
    activity.listView.setDividerHeight(1);
    OptionListActivity.initList(activity);
  }
}
