/*
 * One option row: its display text and a type code that selects its click action.
 */
package unnamed;

import cn.zhui.client2973380.OptionListActivity;

public final class OptionItem
{
  String text = "";
  int type = 0;

  public OptionItem(OptionListActivity activity, String itemText, int itemType)
  {
    text = itemText;
    type = itemType;
  }
}
