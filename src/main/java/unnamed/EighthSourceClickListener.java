/*
 * Starts an activity from a given intent after tagging that intent with the id of one source item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.LayoutImageView;

import java.util.List;

/**
 * Opens the shared intent for the item at index 7. The list needs at least eight items.
 */
public final class EighthSourceClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private Intent intent;
    private List items;

    public EighthSourceClickListener(LayoutImageView layoutImageView, Intent intent,
                                        List new_sources, BaseActivity contextt) {
        this.intent = intent;
        this.items = new_sources;
        this.activity = contextt;
    }

    @Override
    public final void onClick(View v) {
        // The extra is written into the intent object that was passed in, so each click overwrites
        // any earlier SourceID on it. An element that is not a SourceItem fails the cast.
        this.intent.putExtra("SourceID", ((SourceItem) this.items.get(7)).id);
        this.activity.startActivity(this.intent);
    }
}
