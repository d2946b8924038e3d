/*
 * Runnable posted when the server reports an unsuccessful load; it has the gallery show the
 * returned status group as a message in its activity.
 */
package unnamed;

import cn.zhui.client2973380.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryLoadRefusedTask implements Runnable {
	private ActionGroup status;
	private String message;
	private GalleryLoadTask task;
	
	GalleryLoadRefusedTask(GalleryLoadTask loadTask, ActionGroup msg, String msgtext) {
		task = loadTask;
		status = msg;
		message = msgtext;
	}
	
	@Override
	public final void run() {
		task.gallery.showMessage(CListGalleryView.getActivity(task.gallery), status);
		ArrayList features = new ArrayList();
        HashMap item = new HashMap();
        item.put("text", message);
        features.add(item);
	}
}
