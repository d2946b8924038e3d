/*
 * Handles taps in a list dialog whose positions index the actions of an ActionGroup.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {
    public ModulePageItemClickListener(ModulePageView modulePageView, ActionGroup actionGroup, Context context, CharSequence[] items) {
        this.view = modulePageView;
        this.result = actionGroup;
        this.context = context;
        this.items = items;
    }

    private ActionGroup result;
    private ModulePageView view;
    private Context context;
    private CharSequence[] items;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Positions 0 to size-1 launch the matching ActionItem. For example, with 3 actions,
        // position 3 starts the reload task on a new thread unless hideRetry is set, and any later
        // position does nothing.
        if (which < result.actions.size())
            ActionLauncher.launch(context, (ActionItem) result.actions.get(which), null);
        // The entry after the items reloads while the group is incomplete
        else if (which == result.actions.size() && !result.hideRetry)
            new Thread(ModulePageView.getReloadTask(view)).start();
    }
}
