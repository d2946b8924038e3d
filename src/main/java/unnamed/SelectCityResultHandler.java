/*
 * For request 60234, result 10000 passes the returned data on to this view's caller with the same
 * code and finishes; result 10001 finishes without setting a result; anything else is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2973380.view.WeShopSelectCityView;

/**
 * 选择城市视图的活动返回结果处理器
 *
 */
public final class SelectCityResultHandler implements ActivityResultCallback {
	private WeShopSelectCityView view;
	
	public SelectCityResultHandler(WeShopSelectCityView view){
		this.view = view;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234&&resultCode == 10000){
			// setResult is called before finish so the caller receives the returned data.
			WeShopSelectCityView.getActivity(view).setResult(10000, data);
			WeShopSelectCityView.getActivity(view).finish();
		}else if(requestCode == 60234&&resultCode == 10001){
			WeShopSelectCityView.getActivity(view).finish();
		}
	}
}
