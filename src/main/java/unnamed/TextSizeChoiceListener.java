package unnamed;

import android.content.DialogInterface;

/**
 * The chosen text size (small, medium, large) is kept as its text appearance style in "htmlshow"
 * and the content shown again in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] STYLES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private ContentShowTextSizeListener owner;

	TextSizeChoiceListener(ContentShowTextSizeListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.view.context.getSharedPreferences("htmlshow", 0).edit().putInt("txtSize", STYLES[which]).commit();
		dialog.dismiss();
		new ContentShowLoadDataRunnable(owner.view).run();
	}
}
