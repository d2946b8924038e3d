/*
 * Records in the layout's first-item list whether the owning gallery has position 0 selected. It
 * writes at the slot index the owner registered.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.component.ModulePageLayout;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	private GalleryPageView owner;

	GallerySelectionListener(GalleryPageView v, ModulePageLayout layout) {
		this.owner = v;
	}

	@Override
	public final void onItemSelected(AdapterView<?> av, View view, int pos,
			long id) {
		// Any other position, for example 3, stores false. When the selection is cleared, the
		// stored value stays as it was.
		if (pos == 0) {
			ModulePageLayout.galleryAtStartStates(this.owner.layout).set(this.owner.index, true);
		} else {
			ModulePageLayout.galleryAtStartStates(this.owner.layout).set(this.owner.index, false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> av) {
	}
}
