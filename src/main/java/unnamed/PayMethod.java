/*
 * Holds one payment option's display name and its numeric type, which picks both its icon and its
 * payment path.
 */
package unnamed;

import cn.zhui.client2973380.WeShopPayActivity;

public final class PayMethod {
	String name;

	int type;

	public PayMethod(WeShopPayActivity activity, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
