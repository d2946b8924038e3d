package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the handler when a load returns success false, showing the server's status message.
 */
final class GalleryLoadSuccessTask implements Runnable {
	private ActionGroup item;
	private String title;
	private GalleryLoadTask task;
	
	GalleryLoadSuccessTask(GalleryLoadTask loadTask, ActionGroup msg, String msgtext) {
		task = loadTask;
		item = msg;
		title = msgtext;
	}
	
	@Override
	public final void run() {
		task.gallery.showMessage(CListGalleryView.getActivity(task.gallery), item);
		ArrayList features = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", title);
        features.add(item);
	}
}
