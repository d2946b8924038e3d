/*
 * Click handler that puts the id of the first item, at index 0, into the given intent as SourceID
 * and starts that intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.LayoutImageView;

import java.util.List;

public final class SingleSourceClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private Intent intent;
    private List items;

    public SingleSourceClickListener(LayoutImageView layoutImageView, Intent intent,
                                       List new_sources, BaseActivity contextt) {
        this.intent = intent;
        this.items = new_sources;
        this.activity = contextt;
    }

    @Override
    public final void onClick(View v) {
        // An empty list makes List.get throw. The extra goes into the intent object passed in,
        // overwriting any earlier SourceID.
        this.intent.putExtra("SourceID", ((SourceItem) this.items.get(0)).id);
        this.activity.startActivity(this.intent);
    }
}
