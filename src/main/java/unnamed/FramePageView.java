/*
 * Page view for a frame module. It inflates the frame page layout into itself and exposes that
 * layout's FrameImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.FrameImageView;
import cn.zhui.client2973380.component.ModulePageLayout;

public final class FramePageView extends LinearLayout {
	public FrameImageView frameView;

	public FramePageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.viewer_module_page_frame, this);
		// The lookup must follow the inflation, because the image view exists only inside the
		// inflated layout.
		this.frameView = (FrameImageView) this
				.findViewById(R.id.module_frame_image);
	}
}
