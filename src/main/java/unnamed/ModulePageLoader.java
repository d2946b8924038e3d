/*
 * Shows the main screen's module page from already-loaded page data, which must be non-null. It
 * applies a nonzero background color, starts a background image task when a module URL is present,
 * then asks the page loader to load the module. Only when loadPage returns true does it reveal the
 * content view, swap the back and title views for more and refresh, mark the page ready and clear
 * the loading flag. Otherwise loading stays flagged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

public final class ModulePageLoader implements Runnable {
	private main activity;

	public ModulePageLoader(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		// Zero means no color was given, so the existing background is kept.
		if (main.getPageData(activity).module.backgroundColor != 0)
			main.getContentView(activity).setBackgroundColor(main.getPageData(activity).module.backgroundColor);

		// Both a null and an empty URL skip the background task.
		if ((main.getPageData(activity).module.moduleUrl != null)
				&& (!main.getPageData(activity).module.moduleUrl.equals("")))
			new PageBackgroundLoadTask(this.activity,main.getContentView(activity),
					main.getPageData(activity).module.moduleUrl).execute();

		ApiHelper
				.log("addModulePage          1");
		if (main.getPageLoader(this.activity).loadPage(main.getPageData(activity).module, null)) {
			
			main.getContentView(activity).setVisibility(View.VISIBLE);
			this.activity.findViewById(R.id.imageViewBack).setVisibility(
					View.GONE);
			this.activity.findViewById(R.id.textViewTitle).setVisibility(
					View.GONE);

			this.activity.findViewById(R.id.imageViewMore).setVisibility(
					View.VISIBLE);
			this.activity.findViewById(R.id.imageViewRefresh).setVisibility(
					View.VISIBLE);

			main.setPageReady(true);
			main.setContentLoading(activity, false);
		}

	}
}
