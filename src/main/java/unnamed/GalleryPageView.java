/*
 * Wraps a gallery in a page view and registers it with the ModulePageLayout. The layout can then
 * track, per gallery, whether it is being touched and whether it shows its first item. Both
 * attached listeners write those states at this view's index.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.ModulePageLayout;
import cn.zhui.client2973380.component.MyGallery;

public final class GalleryPageView extends LinearLayout {
	public MyGallery gallery;
	final ModulePageLayout layout;
	private RelativeLayout controls;
	int index;
	boolean enabled;

	public GalleryPageView(ModulePageLayout layout, Context context) {
		super(context);

		this.enabled = true;
		this.layout = layout;

		inflate(context, R.layout.viewer_module_page_gallery, this);
		this.gallery = (MyGallery) this.findViewById(R.id.module_page_gallery);
		this.controls = (RelativeLayout) this
				.findViewById(R.id.module_page_controls);

		this.controls.setVisibility(GONE);

		gallery.setSpacing(-1);

		// register this gallery's touch and first-item state slots
		ModulePageLayout.galleryTouchStates(layout).add(false);
		ModulePageLayout.galleryAtStartStates(layout).add(true);
		// The index is taken after both adds, so it points at the new slot. For example, the third
		// gallery built gets index 2. This holds only while both lists grow together.
		this.index = ModulePageLayout.galleryTouchStates(layout).size() - 1;

		this.gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		this.gallery
				.setOnItemSelectedListener(new GallerySelectionListener(this,
						layout));

	}
}
