/*
 * Background task that fetches order confirmation data and then shows it. The constructor shows a
 * loading dialog at once. doInBackground builds the WsOrderConfirm URL from the action's
 * parameters and parses the reply into an OrderConfirmResult. On the UI thread, onPostExecute
 * either launches BaseActivity with the result and the action's details as extras, or adds a
 * WeShopOrderSubmitView to the given container. It reports failures through
 * ActionLauncher.showError and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import unnamed.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.WeShopOrderSubmitView;

public final class OrderConfirmTask extends AsyncTask
{

    private ActionItem actionItem;
    private Context context;
    private LoadingDialog loadingDialog;
    private OrderConfirmResult orderResult;
    /**
     * A negative value embeds the view in container, 0 starts the activity and 1 starts it for a
     * result; any other non-negative value builds the intent but starts nothing.
     */
    private int launchType;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    
    @Override
    protected final Object doInBackground(Object params[])
    {
    	try{
			// actionParam is appended straight after the page extension, and the common params
			// straight after it, with no '?' or '&' inserted, so any separators must come from
			// actionParam itself.
			String url = (new StringBuilder(String.valueOf(UrlBuilder.getBaseUrl(context, "")))).append("/weshop/order/WsOrderConfirm.").append(UrlBuilder.pageExtension).append(actionItem.actionParam).append(UrlBuilder.getCommonParams(context)).toString();
		    // Exceptions are only printed; orderResult then stays null and onPostExecute shows the
		    // connection error.
		    orderResult = new OrderConfirmResult(HttpClient.request(context, url, 0, true, false));
    	}
    	catch(Exception e)
    	{
	          e.printStackTrace();
    	}
    	return orderResult;
    	
    }

    @Override
    protected final void onPostExecute(Object resultObject)
    {
		WeShopOrderSubmitView v;
		OrderConfirmResult result = (OrderConfirmResult)resultObject;
        if(result != null)
        {
            if(result.status.success)
            {
                if(launchType >= 0)
                {
                	this.intent = new Intent(context, BaseActivity.class);
                	// The whole result object goes into the intent, which Intent.putExtra only
                	// accepts for a Serializable or Parcelable type.
                	this.intent.putExtra("WsOrderInfo", orderResult);
		            this.intent.putExtra("ActionItem", actionItem);
		            this.intent.putExtra("ZID", actionItem.zid);
		            this.intent.putExtra("ActionID", actionItem.actionId);
		            this.intent.putExtra("SourceID", actionItem.sourceId);
		            this.intent.putExtra("ActionParam", actionItem.actionParam);
		            this.intent.putExtra("InnerItem", innerItem);
		            // Keep the opened screen out of the history unless the action allows it
		            if(!actionItem.keepHistory)
		                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		            // Launch type 1 needs the context to be an Activity and uses request code
		            // 60234, the same code PayRedirectTask and ShopCartLoadTask use.
		            if(this.launchType == 0)
		            	this.context.startActivity(this.intent);
		            else
		            if(this.launchType == 1)
		            {
		            	((Activity)this.context).startActivityForResult(this.intent, 60234);
		            }
            	} 
                else
                {
                    // On the embedded path the context must be a BaseActivity, because
                    // setOrderInfo receives it cast to one.
                    v = new WeShopOrderSubmitView(this.context);
		            v.setLayoutParams(layoutParams);
		            v.setOrderInfo((BaseActivity)this.context, orderResult);
		            this.container.addView(v);
                } 
            } else
            {
				ActionLauncher.showError((Activity)this.context, ((OrderConfirmResult)resultObject).status.message, ((OrderConfirmResult)resultObject).status);
            }
        } else
        {
            ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_connect), null);
        }
        // The loading dialog is dismissed on every path, after the result or error has been
        // handled.
        this.loadingDialog.dismiss();
        super.onPostExecute(resultObject);
    }

    public OrderConfirmTask(Context context, ActionItem ActionItem, int launchType , InnerItem InnerItem , LayoutRelative container1, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        actionItem = ActionItem;
        this.launchType = launchType;
        this.innerItem = InnerItem;
		this.container = container1;
		this.layoutParams = layoutParams;
        
        // The dialog is shown inside the constructor, so the task has to be created on the UI
        // thread.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }
}
