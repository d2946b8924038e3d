/*
 * Touch callback that first forwards each touch to the activity's handleTouch. It then lets the
 * activity's touch layout take touches only while ModulePageLayout.isGalleryTouched reports false.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.ModulePageLayout;

public final class ModuleTouchHandler implements TouchCallback {
	private ModulePageLayout layout;
	private BaseActivity activity;

	public ModuleTouchHandler(ModulePageLayout layout,
			BaseActivity baseActivity) {
		this.layout = layout;
		this.activity = baseActivity;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		this.activity.handleTouch();
		if (ModulePageLayout.isGalleryTouched(layout))
			this.activity.touchLayout.setTouchable(false);
		else
			this.activity.touchLayout.setTouchable(true);
	}
}
