package unnamed;

import cn.zhui.client2973380.WeShopPayActivity;

public final class PayMethod {
	String name;

	int type;

	public PayMethod(WeShopPayActivity activity, String name2, int type2) {
		name = name2;
		type = type2;
	}
}
