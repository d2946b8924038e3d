/*
 * Handles an item click in an adapter view by starting the album activity with the product's
 * picture URLs and the isExtends flag set to true. The clicked position and id are never read, so
 * every item opens the same album.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.AlbumActivity;
import cn.zhui.client2973380.view.WeShopDetailPageView;

public final class AlbumOpenListener implements android.widget.AdapterView.OnItemClickListener {

	private WeShopDetailPageView view;

	public AlbumOpenListener(WeShopDetailPageView weshopdetailpageview) {
		super();
		view = weshopdetailpageview;
	}

	public final void onItemClick(AdapterView adapterview, View view1, int i, long l) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// Extras accept arrays, not lists, so the URLs are copied into a String array.
		intent.putExtra(
			"piclist", 
			(String[]) WeShopDetailPageView.getProductInfo(view).item.pictureUrls.toArray(new String[0])
		);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
