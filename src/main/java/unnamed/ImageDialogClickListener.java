/*
 * On click, opens the image viewer with the dialog's source id passed as the SourceID extra, then
 * finishes the dialog activity so it is removed from the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.ImageViewDialogActivity;
import cn.zhui.client2973380.ImageViewerActivity;

public final class ImageDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageDialogClickListener(ImageViewDialogActivity dialogActivity)
  {
    activity = dialogActivity;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
    activity.startActivity(intent);
    activity.finish();
  }
}
