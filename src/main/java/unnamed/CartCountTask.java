/*
 * Background task that fetches a short cart list from the shop server and publishes the item
 * count. doInBackground builds the URL and parses the reply into a CartCountResult. On the UI
 * thread, onPostExecute then stores the count in MyApplication.cartCount and either updates the
 * badge view or refreshes the given adapter. If the fetch failed, it shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2973380.MyApplication;
import unnamed.R;

public final class CartCountTask extends AsyncTask
{

    private Context context;
    private ItemAdapter adapter;
    private CartCountResult cartResult;
    private TextView countView;
    
    @Override
    protected final Object doInBackground(Object params[])
    {
    	try{
	    	String url = (new StringBuilder(String.valueOf(UrlBuilder.getBaseUrl(context, "")))).append("/weshop/order/WsShopCartListSimple.").append(UrlBuilder.pageExtension).append("?").append(UrlBuilder.getCommonParams(context)).toString();
		    // Any exception is only printed, which leaves cartResult null; onPostExecute reports
		    // that as a connection error.
		    cartResult = new CartCountResult(HttpClient.request(context, url, 0, true, false));
    	}
    	catch(Exception e)
    	{
	          e.printStackTrace();
    	}
    	return cartResult;
    	
    }

    @Override
    protected final void onPostExecute(Object resultObject)
    {
        CartCountResult result;
        result = (CartCountResult)resultObject;
        if(result != null)
        {
            if(result.status.success)
            {
				MyApplication.cartCount = cartResult.count;
                // The badge is only touched when no adapter was given; with an adapter, only
                // notifyDataSetChanged runs.
                if(countView != null && adapter == null)
                {
	               	// A count of zero or less hides the badge without keeping its space; a count
	               	// of 3 shows the text 3.
	               	if(cartResult.count > 0)
	               	{
                  		countView.setVisibility(View.VISIBLE);
                  		countView.setText((new StringBuilder("")).append(cartResult.count).toString());
	               	} else
	               	{
		               	countView.setVisibility(View.GONE);
	               	}
                }
                if(adapter != null)
                   adapter.notifyDataSetChanged();
            } else
            {
				// A reply marked unsuccessful shows the server's message with its status, while a
				// null result gets the generic connection error.
				ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
            }
        } else
        {
            ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_connect), null);
        }
        super.onPostExecute(resultObject);
    }

    public CartCountTask(Context context, TextView countview, ItemAdapter adapter)
    {
        this.context = context;
        this.countView = countview;
        this.adapter = adapter;
    }
}
