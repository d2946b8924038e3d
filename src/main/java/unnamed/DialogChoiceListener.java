package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2973380.view.WeiboDetailPageView;

/**
 * Handles a choice from a dialog built from a menu's actions plus extra entries.
 */
public final class DialogChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    public DialogChoiceListener(WeiboDetailPageView weibodetailpageview, ActionGroup responsedata, Context context, CharSequence acharsequence[])
    {
        mView = weibodetailpageview;
        mMenu = responsedata;
        mContext = context;
        mChoices = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Indexes below the action count launch that action. The next index loads the post again
        // unless retry is hidden; higher indexes launch nothing.
        if(i < mMenu.actions.size())
        {
            ActionLauncher.launch(mContext, (ActionItem)mMenu.actions.get(i), null);
        } else
        if(i == mMenu.actions.size() && !mMenu.hideRetry)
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
    private ActionGroup mMenu;
    private WeiboDetailPageView mView;
}
