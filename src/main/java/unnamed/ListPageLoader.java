package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one page of a list off the UI thread, then hands it to the list on the UI thread.
 */
public final class ListPageLoader implements Runnable {
	/** a list that shows the pages it loads */
	public interface Target {
		void onPageLoaded(ListResult result, Exception error);
	}

	private Context context;
	private Target target;
	private ListSource source;
	private int page;
	private String params;
	private ListResult result;
	private Exception error;
	private boolean loaded;

	public ListPageLoader(Context context, Target target, ListSource source, int page, String params) {
		this.context = context;
		this.target = target;
		this.source = source;
		this.page = page;
		this.params = params;
	}

	@Override
	public final void run() {
		if (loaded) {
			target.onPageLoaded(result, error);
			return;
		}
		try {
			result = ApiHelper.fetchList(context, source, "", page, 0, params);
		} catch (Exception e) {
			error = e;
		}
		loaded = true;
		new Handler(Looper.getMainLooper()).post(this);
	}
}
