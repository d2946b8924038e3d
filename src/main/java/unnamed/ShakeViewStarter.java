/*
 * Shakes the shaker that CShakeView.getShaker returns for the held view.
 */
package unnamed;

import cn.zhui.client2973380.view.CShakeView;

public class ShakeViewStarter {
	public final CShakeView shakeView;
	
	public ShakeViewStarter(CShakeView shakeview) {
		shakeView = shakeview;
	}
	
	public void triggerShake() {
		CShakeView.getShaker(shakeView).shake();
	}
}
