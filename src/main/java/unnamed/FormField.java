package unnamed;

import android.view.View;

/**
 * A form field's input view with its definition.
 */
public final class FormField {
	public View view;
	public OptionItem2 definition;

	public FormField(View view, OptionItem2 definition) {
		this.view = view;
		this.definition = definition;
	}
}
