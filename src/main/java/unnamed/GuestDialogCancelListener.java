/*
 * Adds nothing to DialogCancelListener and passes the logout click listener up to it.
 */
package unnamed;

final class GuestDialogCancelListener extends DialogCancelListener {
	GuestDialogCancelListener(LogoutClickListener clicker) {
		super(clicker);
	}
}
