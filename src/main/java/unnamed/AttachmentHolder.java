package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The chosen attachment on a form: its picture, its name and the row holding them.
 */
public final class AttachmentHolder {
	public ImageView image;
	public TextView name;
	public View container;
}
