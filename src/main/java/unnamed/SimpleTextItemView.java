/*
 * Inflates tm_text_item into itself and exposes its indicator view and text label as public fields
 * for the caller to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;

public final class SimpleTextItemView extends LinearLayout {
	public View indicator;
	public TextView label;
	
	public SimpleTextItemView(BaseActivity actv, Context context) {
		super(context);
		
		this.inflate(context, R.layout.tm_text_item, this);
		this.indicator = findViewById(R.id.indicator);
		this.label = (TextView)findViewById(R.id.text);
	}
}
