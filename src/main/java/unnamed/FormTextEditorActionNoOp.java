/*
 * Editor-action listener for text fields that handles nothing; returning false keeps the
 * TextView's default action.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2973380.view.ActionView;

public final class FormTextEditorActionNoOp implements TextView.OnEditorActionListener {
	public FormTextEditorActionNoOp(ActionView view) {}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
