/*
 * Hands the logout click listener to DialogCancelListener; adds nothing else.
 */
package unnamed;

final class LogoutDialogCancelListener extends DialogCancelListener {
	LogoutDialogCancelListener(LogoutClickListener clicker) {
		super(clicker);
	}
}
