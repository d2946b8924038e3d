/*
 * Opens AlbumActivity when the detail page's main image is tapped. The Intent carries the detail
 * view's picture array under "piclist" and isExtends set to true, both read through the
 * DetailUpdateRunnable that installed the listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.AlbumActivity;
import cn.zhui.client2973380.view.CommodityDetailPageView;

final class DetailAlbumClickListener
        implements View.OnClickListener {
    private DetailUpdateRunnable outer;

    DetailAlbumClickListener(DetailUpdateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.outer.detailView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.outer.detailView));
        CommodityDetailPageView.getActivity(this.outer.detailView).startActivity(intent);
    }
}
