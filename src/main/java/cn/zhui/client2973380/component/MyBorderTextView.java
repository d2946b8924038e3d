package cn.zhui.client2973380.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import cn.zhui.client2973380.R;

/**
 * An option of a product's specification: a framed label, the frame bold and red while checked,
 * the label grey while disabled. Whoever checks it redraws it.
 */
public class MyBorderTextView extends TextView {
	private boolean checked;
	private Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
		int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
		setPadding(2 * pad, pad, 2 * pad, pad);
		setTextColor(0xFF000000);
		paint.setStyle(Paint.Style.STROKE);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? 0xFF000000 : 0xFFBDBDBD);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(getResources().getColor(checked ? R.color.border_checked : R.color.border_normal));
		paint.setStrokeWidth(checked ? 4 : 2);
		canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
	}
}
