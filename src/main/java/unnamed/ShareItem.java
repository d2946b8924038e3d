package unnamed;

import cn.zhui.client2973380.ShareActivity;

/**
 * This class represents a single share item to display in the share
 * activity.
 *
 */
public final class ShareItem {
    /**
     * The image resource to associate with this item.
     */
    Integer iconRes;

    /**
     * The text label to display with this item.
     */
    String label;

    /**
     * The type of share to associate with this item.
     */
    int type;

    /**
     * Constructor.
     *
     * @param act A reference to the outer {@link ShareActivity}
     * to associate with this instance.
     * @param aIconRes The image resource.
     * @param aLabel The text label.
     * @param aType The type of share.
     */
    public ShareItem(final ShareActivity act,
                    final Integer aIconRes,
                    final String aLabel,
                    final int aType) {
        this.iconRes = aIconRes;
        this.label = aLabel;
        this.type = aType;
    }
}
