package unnamed;

import android.view.View;

/**
 * A form field's input view with its definition.
 */
public final class FormField {
	public View view;
	public FormFieldDefinition definition;

	public FormField(View view, FormFieldDefinition definition) {
		this.view = view;
		this.definition = definition;
	}
}
