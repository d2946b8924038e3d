/*
 * When run, creates and shows a prepared alert dialog, so the showing can be posted as a Runnable.
 */
package unnamed;

import cn.zhui.client2973380.view.ContentShowView;

public final class ContentShowDialogRunnable implements Runnable {
		private android.app.AlertDialog.Builder builder;
		public ContentShowDialogRunnable(ContentShowView view,
				android.app.AlertDialog.Builder builder) {
			this.builder = builder;
		}

		@Override
		public final void run() {
			builder.create().show();
		}

	}
