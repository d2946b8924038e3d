package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2973380.ShareActivity;

/**
 * This class holds the {@link ImageView} and {@link TextView} for
 * convenience using the ViewHolder pattern in our grid view.
 *
 */
public final class ShareItemViewHolder {
    /**
     * The {@link ImageView} instance where the icon of a given
     * {@link ShareItem} will be displayed.
     */
    ImageView icon;

    /**
     * The {@link TextView} instance where the label of a given
     * {@link ShareItem} will be displayed.
     */
    TextView label;

    /**
     * Constructor.
     *
     * @param act
     * A reference to the outer {@link ShareActivity}
     * to associate with this instance.
     */
    ShareItemViewHolder(final ShareActivity act) {
        // Nothing to initialize.
    }
}
