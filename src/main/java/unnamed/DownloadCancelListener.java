/*
 * Adds nothing to its parent; a click only dismisses the dialog.
 */
package unnamed;

final class DownloadCancelListener extends DialogCancelListener {
	DownloadCancelListener(Object owner) {
		super(owner);
	}
}
