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
    // setFlags replaces all flags, so it must come before addFlags, which adds the second flag.
    intent.setFlags(67108864);
    intent.addFlags(536870912);
    adapter.context.startActivity(intent);
  }
}
