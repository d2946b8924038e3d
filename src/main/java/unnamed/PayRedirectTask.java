/*
 * Opens the payment screen for an action. It picks TID or toUID out of the action's '&'-separated
 * parameters and starts WeShopPayActivity for a result. A loading dialog is shown from
 * construction until onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.WeShopPayActivity;

public final class PayRedirectTask extends AsyncTask
{

    private Context context;
    private LoadingDialog loadingDialog;
    private ActionItem payParams;

    @Override
    protected final Object doInBackground(Object params[])
    {
        long tid = 0L;
        // For example, TID=42&x=1 gives tid 42 and toUid 0, toUID=7 gives tid 0 and toUid 7, and a
        // string with neither key leaves both at 0.
        String pairs[] = payParams.actionParam.split("&");
        int i = 0;
        long toUid;
        // Only the first TID or toUID pair found is used
        while(true)
        {
            if(i >= pairs.length)
            {
                toUid = 0L;
                break;
            }
            // Keys are matched as substrings, the TID test comes first within each pair, and the
            // first pair that matches ends the loop.
            if(pairs[i].indexOf("TID") >= 0)
            {
                // Parses the text after the first '=' as a long.
                tid = Long.parseLong(pairs[i].split("=")[1]);
                toUid = 0L;
                break;
            }
            if(pairs[i].indexOf("toUID") >= 0)
            {
                toUid = Long.parseLong(pairs[i].split("=")[1]);
                break;
            }
            i++;
        }
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", payParams.payTypeList);
        // ResultCode 60235 travels as an extra, apart from the request code 60234 passed to
        // startActivityForResult.
        intent.putExtra("ResultCode", 60235);
        ((android.app.Activity)context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    public PayRedirectTask(Context context, ActionItem actionItem)
    {
        this.context = context;
        payParams = actionItem;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }
}
