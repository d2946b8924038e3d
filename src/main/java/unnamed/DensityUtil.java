package unnamed;

import android.content.Context;

/**
 * Density conversions; hands on to DisplayUtil.
 */
public final class DensityUtil {
	public static int dip2px(Context context, float dip) {
		return DisplayUtil.dpToPx(context, dip);
	}
}
