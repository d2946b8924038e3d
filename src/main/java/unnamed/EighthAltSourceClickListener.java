package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.component.LayoutImageView;

import java.util.List;

/**
 * Despite the name, this reads index 7, so the list needs at least eight items.
 */
public final class EighthAltSourceClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private Intent intent;
    private List items;

    public EighthAltSourceClickListener(LayoutImageView layoutImageView, Intent intent,
                                        List new_sources, BaseActivity contextt) {
        this.intent = intent;
        this.items = new_sources;
        this.activity = contextt;
    }

    @Override
    public final void onClick(View v) {
        // SourceID is overwritten on the shared intent each click.
        this.intent.putExtra("SourceID", ((SourceItem) this.items.get(7)).id);
        this.activity.startActivity(this.intent);
    }
}
