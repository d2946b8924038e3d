/*
 * Handles a pick in a choice dialog whose first entries are the group's actions. An index inside
 * the action list launches that ActionItem, and the index just after it restarts loading on a new
 * thread unless the group hides retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.CListGridView;

public final class ChoiceClickListener implements DialogInterface.OnClickListener
{
    private ActionGroup result;
    private Context context;
    private CListGridView view;
    private CharSequence[] sequences;

    public ChoiceClickListener(CListGridView c,ActionGroup actiongroup, Context c2, CharSequence acharsequence[])
    {
        view = c;
    	result = actiongroup;
        context = c2;
        sequences = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // With three actions, choices 0 to 2 launch actions and choice 3 is the retry entry.
        if(i < result.actions.size())
        {
            ActionLauncher.launch(context, (ActionItem)result.actions.get(i),null);
        } else
        if(i == result.actions.size() && !result.hideRetry)
        {
            (new Thread(CListGridView.getLoadRunnable(view))).start();
        } else
        {
            CharSequence acharsequence[] = sequences;
        }
    }
};
