/*
 * Refresh callback that resumes the shared Baidu map view, reached statically, not through the
 * constructor argument.
 */
package unnamed;

import cn.zhui.client2973380.view.CListMapView;

public final class MapResumeCallback implements RefreshCallback {
	public MapResumeCallback(CListMapView mapView) {
		
	}
	
	@Override
	public final void onRefresh() {
		CListMapView.getMapView().onResume();
	}
}
