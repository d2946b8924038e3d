package unnamed;

import cn.zhui.client2973380.view.ActionView;

/**
 * The checked values of one check field, each followed by a comma.
 */
public final class FieldValue {
	public String fieldName;
	public String values;

	public FieldValue(ActionView view, String fieldName, String values) {
		this.fieldName = fieldName;
		this.values = values;
	}
}
