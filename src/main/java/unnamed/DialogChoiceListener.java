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

    public DialogChoiceListener(WeiboDetailPageView weibodetailpageview, ResponseData responsedata, Context context, CharSequence acharsequence[])
    {
        mView = weibodetailpageview;
        mMenu = responsedata;
        mContext = context;
        mChoices = acharsequence;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Indexes below the action count launch that action. The next index runs the extra task
        // only while the menu is not done; higher indexes launch nothing.
        if(i < mMenu.actions.size())
        {
            ActionLauncher.launch(mContext, (ActionItem)mMenu.actions.get(i), null);
        } else
        if(i == mMenu.actions.size() && !mMenu.done)
        {
            // The entry right after the actions runs the view's extra task
            (new Thread(WeiboDetailPageView.getExtraActionTask(mView))).start();
        } else
        {
            CharSequence[] choices = mChoices;
        }
    }

    private CharSequence mChoices[];
    private Context mContext;
    private ResponseData mMenu;
    private WeiboDetailPageView mView;
}
