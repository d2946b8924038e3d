package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * Handles a choice from the dialog of a failed status: its actions plus retry and close.
 */
public final class DialogChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    public DialogChoiceListener(WeiboDetailPageView weibodetailpageview, ActionGroup group, Context context, CharSequence acharsequence[])
    {
        mView = weibodetailpageview;
        mGroup = group;
        mContext = context;
        mChoices = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        // Indexes below the action count launch that action. The next index loads the post again
        // unless retry is hidden; higher indexes launch nothing.
        if(which < mGroup.actions.size())
        {
            ActionLauncher.launch(mContext, (ActionItem)mGroup.actions.get(which), null);
        } else
        if(which == mGroup.actions.size() && !mGroup.hideRetry)
        {
            // The entry right after the actions loads the post again
            (new Thread(WeiboDetailPageView.getHtmlLoader(mView))).start();
        } else
        {
            CharSequence[] choices = mChoices;
        }
    }

    private CharSequence mChoices[];
    private Context mContext;
    private ActionGroup mGroup;
    private WeiboDetailPageView mView;
}
