package unnamed;

import cn.zhui.client2973380.HtmlModeActivity;

/**
 * The HTML mode screen, for the classes that work on it.
 */
public final class ActivityHolder {
	public final HtmlModeActivity activity;

	public ActivityHolder(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
