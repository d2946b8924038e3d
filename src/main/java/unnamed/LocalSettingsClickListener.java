/*
 * Click handler for the local settings row of the option list. It opens LocalSettingsActivity from
 * the adapter's activity, with no extras or flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.LocalSettingsActivity;

final class LocalSettingsClickListener
  implements View.OnClickListener
{
  private OptionAdapter adapter;

  LocalSettingsClickListener(OptionAdapter optionAdapter)
  {
    adapter = optionAdapter;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
    adapter.activity.startActivity(intent);
  }
}
