/*
 * Opens the goods preview for the message whose goods icon was tapped. It looks in the list view's
 * goods list for the item whose id matches the message's goodsId, and makes the preview image a
 * square three fifths of the screen width. It loads the image at that size, fills in the name and
 * detail, and slides the panel down from above the screen over 500 ms. The arrow animation
 * listener runs during the slide, and the close view gets a HidePreviewClickListener that slides
 * the panel back.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client2973380.view.WeShopMessageHistroyListView;

/**
 * 在聊天界面点击商品图标，显示商品预览
 * 
 * 
 */
final class ImagePreviewClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private MessageItem message;

	ImagePreviewClickListener(MessageAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	public final void onClick(View v) {
		// With no goods list loaded, the tap does nothing.
		if (WeShopMessageHistroyListView.getGoodsList(this.adapter.listView) == null) {
			return;
		}
		for (Object obj : WeShopMessageHistroyListView
				.getGoodsList(this.adapter.listView)) {
			GoodsItem goods = (GoodsItem) obj;
			if (goods.id == this.message.goodsId) {
				// Example: a 1080 px wide screen gives a 648 px square.
				int size = this.adapter.activity.screenWidth * 3 / 5;
				WeShopMessageHistroyListView.getPreviewImage(
						this.adapter.listView).getLayoutParams().width = size;
				WeShopMessageHistroyListView.getPreviewImage(
						this.adapter.listView).getLayoutParams().height = size;
				WeShopMessageHistroyListView.getPreviewImage(
						this.adapter.listView).setScaleType(
						ImageView.ScaleType.FIT_XY);

				this.adapter.activity.imageLoader.loadImage(
						this.adapter.activity,
						ApiHelper.buildImageUrl(this.adapter.activity,
								goods.image, size, size),
						WeShopMessageHistroyListView.getPreviewImage(
								this.adapter.listView),
						this.adapter.activity.defaultImage, size, size, null, 0);
				WeShopMessageHistroyListView.getPreviewName(
						this.adapter.listView).setText(goods.name);
				WeShopMessageHistroyListView.getPreviewDetail(
						this.adapter.listView).setText(goods.detail.getText());
				WeShopMessageHistroyListView.getPreviewPanel(
						this.adapter.listView).setVisibility(View.VISIBLE);
				TranslateAnimation t = new TranslateAnimation(0, 0,
						this.adapter.activity.screenHeight * -1, 0);
				t.setAnimationListener(new ArrowRotateAnimationListener(this));
				t.setDuration(500);
				WeShopMessageHistroyListView.getPreviewPanel(
						this.adapter.listView).startAnimation(t);
				WeShopMessageHistroyListView.getCloseView(
						this.adapter.listView).setOnClickListener(
						new HidePreviewClickListener(this));
				// Only the first matching goods item is shown.
				break;
			}
		}
	}
}
