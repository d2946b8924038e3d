/*
 * Saves the ActionView's form into a Bundle keyed by field name. EditText fields store their text,
 * Spinner fields their selected position, and other views are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2973380.view.ActionView;

import java.util.ArrayList;

public final class FormStateSaver implements StateSaver {
    private ActionView view;

    public FormStateSaver(ActionView view) {
        this.view = view;
    }

    @Override
    public final void saveState(Bundle outState) {
        // Two fields with the same name share one key, so the later field in the list overwrites
        // the earlier one.
        for (final FormField entry : (ArrayList<FormField>) ActionView.getFormFields(view)) {
            if (entry.view instanceof EditText) {
                outState.putString(entry.definition.fieldName, ((EditText) entry.view).getText().toString());
            } else if (entry.view instanceof Spinner) {
                outState.putInt(entry.definition.fieldName, ((Spinner) entry.view).getSelectedItemPosition());
            }
        }
    }
}
