/*
 * Returns to the main activity. CLEAR_TOP finishes the activities above an existing main instance,
 * and SINGLE_TOP delivers the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.main;

final class MainActivityClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  MainActivityClickListener(ImageAdapter imageAdapter)
  {
    adapter = imageAdapter;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    adapter.context.startActivity(intent);
  }
}
