package unnamed;

import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.main;

/**
 * Shows the loaded home content: one cell per group (its first item), the list form for
 * template 26, else the grid with the "more" cell last; then the module page, the server's notice
 * and the end of the splash.
 */
public final class HomeShowRunnable implements Runnable {
	private main activity;

	public HomeShowRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		PageData page = main.getPageData(activity);
		MyApplication.unreadCount = page.unreadCount;
		ArrayList items = new ArrayList();
		ArrayList groups = main.getHomeData(activity).groups;
		for (int i = 0; i < groups.size(); i++) {
			ItemGroup group = (ItemGroup) groups.get(i);
			if (group.items.size() > 0)
				items.add(group.items.get(0));
		}
		AbsListView list = (AbsListView) activity.findViewById(R.id.homeList);
		AbsListView grid = (AbsListView) main.getHomeGrid(activity);
		if (MyApplication.templateId == 26) {
			grid.setVisibility(View.GONE);
		} else {
			// the last cell becomes "more"
			items.add(new ActionItem());
			list.setVisibility(View.GONE);
			list = grid;
		}
		list.setAdapter(new ItemAdapter(activity, activity, items));
		list.setVisibility(page.module.pageUrl.equals("") ? View.VISIBLE : View.GONE);
		main.getContentView(activity).setVisibility(View.VISIBLE);
		main.getHandler().post(new ModulePageLoader(activity));
		if (!page.noticeId.equals("") && !page.noticeId.equals(main.getSettings(activity).getString("NotifyLastID")))
			main.getHandler().post(new NotifyDialog(activity, page.noticeUrl, page.noticeMessage, page.noticeId,
					page.noticeDate));
		main.getHandler().postDelayed(main.getSplashRunnable(activity), main.isSplashLoaded(activity) ? 2000 : 0);
		main.openPushed(activity, activity.getIntent());
	}
}
