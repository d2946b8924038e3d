/*
 * Thumbnail view for a frame module. It inflates the same layout as the frame page and exposes its
 * FrameImageView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.FrameImageView;
import cn.zhui.client2973380.component.ModulePageLayout;

public final class FrameThumbView extends LinearLayout {
	public FrameImageView frameView;

	public FrameThumbView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.viewer_module_page_frame, this);
		// The lookup must come after inflate, since the image view is created by it.
		this.frameView = (FrameImageView) this
				.findViewById(R.id.module_frame_image);
	}
}
