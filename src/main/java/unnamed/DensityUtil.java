package unnamed;

import android.content.Context;

/**
 * Density conversions; hands on to DisplayUtil.
 */
public final class DensityUtil {
	public static int dip2px(Context context, float dip) {
		return DisplayUtil.dpToPx(context, dip);
	}

	/**
	 * The bitmap as JPEG; unless keepSize, first scaled down to 800 pixels on its longer side.
	 */
	public static byte[] compressBitmap(android.graphics.Bitmap bitmap, boolean keepSize) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (!keepSize && longer > 800)
			bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 800 / longer,
					bitmap.getHeight() * 800 / longer, true);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}
}
