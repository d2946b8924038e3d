/*
 * Keeps the ActionView's list of FieldValue entries, each a field name with its checked values, in
 * step with one checkbox. Checking adds the box's tag value to the field's entry, or creates the
 * entry. Unchecking removes that value from the entry.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2973380.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private FormFieldDefinition item;

	public CheckedChangeListener(ActionView view, FormFieldDefinition item) {
		this.view = view;
		this.item = item;
	}

	/**
	 * Each field's checked values are one comma-terminated string: checking "a" then "b" gives
	 * "a,b,", and unchecking "a" leaves "b,". Values are matched whole, between commas.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button's tag supplies the value written into or removed from the field's string.
		ItemTag tag = (ItemTag) buttonView.getTag();
		if (isChecked) {
			boolean found = false;
			if (ActionView.getCheckedValues(view) != null && ActionView.getCheckedValues(view).size() > 0) {
				for (int fieldProerptyIndex = 0; fieldProerptyIndex < ActionView.getCheckedValues(view).size(); fieldProerptyIndex++) {
					if (((FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex)).fieldName
							.equals(item.fieldName)) {
						// The loop does not stop at the first match, so every entry with this
						// field name gets the value.
						found = true;
						// A leading comma lets the first value match too. For values "a,b," and
						// tag "a", ",a,b," contains ",a,". For values "ab," and tag "a", ",ab,"
						// does not, so "a" is appended.
						if (("," + ((FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex))
								.values).indexOf("," + tag.value + ",") < 0) {
							((FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex))
									.values += tag.value + ",";
						}
					}
				}
			}
			if (!found) {
				// A field without an entry yet gets one with its first checked value.
				ActionView.getCheckedValues(view).add(
						new FieldValue(view, item.fieldName, tag.value + ","));
			}
		} else {
			for (int fieldProerptyIndex = 0; fieldProerptyIndex < ActionView.getCheckedValues(view).size(); fieldProerptyIndex++) {
				if (((FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex))
						.fieldName.equals(item.fieldName)) {
					// This is only a substring test. For values "ab," and tag "a" it passes, but
					// the whole-value replace below changes nothing.
					if (((FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex))
							.values.indexOf(tag.value) >= 0) {
						FieldValue fieldValue = (FieldValue) ActionView.getCheckedValues(view).get(fieldProerptyIndex);
						// With values "b,a,c," and tag "a", ",b,a,c," becomes ",b,c,", and
						// substring(1) drops the added comma to leave "b,c,".
						fieldValue.values = ("," + fieldValue.values).replace("," + tag.value + ",", ",").substring(1);
					}
				}
			}
		}
	}
}
