/*
 * Loads the detail content for one ActionItem in the background while a loading dialog shows. It
 * then either opens a BaseActivity with the loaded page or builds a detail view in place.
 * loadContent picks the fetch call by item type and keeps the result in a field, which
 * onPostExecute reads afterwards. The mode picks the outcome: 0 starts an activity, 1 starts it
 * for a result, and a negative mode adds a view to the given container. The dialog is created and
 * shown in the constructor, and onPostExecute dismisses it after handling the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.CommodityDetailPageView;
import cn.zhui.client2973380.view.ContentShowView;
import cn.zhui.client2973380.view.PersonDetailPageView;
import cn.zhui.client2973380.view.WeiboDetailPageView;

public final class DetailLoadTask extends AsyncTask {

    private ActionItem item;
    private int mode;
    private LoadingDialog progressDialog;
    /**
     * Filled by loadContent on the worker thread and read back in onPostExecute; it stays null
     * when the fetch throws, which leads to the generic load-failed error.
     */
    private ActionGroupHolder result;
    /**
     * The container and layout params are used only in the in-place branch, when mode is negative.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    /**
     * Suffix appended to the item's own actionParam on every fetch: item param X and suffix Y send
     * XY.
     */
    private String ActionParam;
    private InnerItem innerItem;

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ActionGroupHolder actiongroupholder = (ActionGroupHolder) obj;
        if (result != null) {
            if (result.group.success) {                
                if (mode >= 0) {                    
                    Intent intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", result); 
                    intent.putExtra("ActionItem", item); 
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // An item that does not keep history gets the extra launch flag.
                    if (!item.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Mode 0 needs only a Context, while mode 1 casts it to Activity to start for
                    // a result with request code 60234, which the caller's onActivityResult
                    // receives.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                    
                } else {
                    // Type 0 and any unlisted type get a ContentShowView set up with init; types
                    // 2, 3 and 301 get their own detail views set up with bind. Each view takes
                    // the supplied layout params and is added to the container. The casts mean
                    // this branch needs a BaseActivity context.
                    switch (item.type) {
                    default:
                        ContentShowView contentshowview2 = new ContentShowView(context);
                        contentshowview2.setLayoutParams(layoutParams);
                        contentshowview2.init((BaseActivity)context, item, result);
                        container.addView(contentshowview2);
                        break;                        
                    case 0: 
                        ContentShowView contentshowview = new ContentShowView(context);
                        contentshowview.setLayoutParams(layoutParams);
                        contentshowview.init((BaseActivity) context, item, result);
                        container.addView(contentshowview);
                        break;
                    case 2:
                        CommodityDetailPageView commoditydetailpageview = new CommodityDetailPageView(context);
                        commoditydetailpageview.setLayoutParams(layoutParams);
                        commoditydetailpageview.bind((BaseActivity) context, item, result);
                        container.addView(commoditydetailpageview);
                        break;
                    case 3:
                        WeiboDetailPageView weibodetailpageview = new WeiboDetailPageView(context);
                        weibodetailpageview.setLayoutParams(layoutParams);
                        weibodetailpageview.bind((BaseActivity) context, item, result);
                        container.addView(weibodetailpageview);
                        break;
                    case 301:
                        PersonDetailPageView persondetailpageview = new PersonDetailPageView(context);
                        persondetailpageview.setLayoutParams(layoutParams);
                        persondetailpageview.bind((BaseActivity) context, item, result);
                        container.addView(persondetailpageview);
                    }                    
                }
            } else { 
                
                // A fetched but unsuccessful group shows its own message and passes the group
                // along.
                ActionLauncher.showError((Activity) context, result.group.message, result.group);
            }
        } else { 
            
            // A null result means the fetch threw or returned nothing, so a generic load-failed
            // text is shown.
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Dismissed only after the result is handled, so the dialog stays up while the views are
        // built.
        progressDialog.dismiss();
        
        super.onPostExecute(actiongroupholder);
    }

    /**
     * Because the dialog is shown here, the task has to be constructed on the UI thread.
     */
    public DetailLoadTask(Context context1, ActionItem actionitem, String ActionParam, int mode, InnerItem innerItem,
            LayoutRelative v, RelativeLayout.LayoutParams layoutParams) {
        context = context1;
        item = actionitem;
        this.mode = mode;
        this.innerItem = innerItem;
        container = v;
        this.layoutParams = layoutParams;
        this.ActionParam=ActionParam;
        progressDialog = LoadingDialog.create(context1);
        progressDialog.show();        
    }

    /**
     * Runs on the worker thread. Types 3 and 301 share the weibo fetch, and type 2 uses
     * fetchDetail with width 200. Other types send the screen width less 40, the stored NoOptimize
     * flag and the item's sourceId. Any exception is printed and swallowed, leaving result as it
     * was, which is null for a fresh task.
     */
    private ActionGroupHolder loadContent() {
        try {
            switch (item.type) {                 
                // Falls through to case 301.
                case 3: 
                   
                case 301:                    
                    result = ApiHelper.fetchWeiboDetail(context, item.zid, item.actionId, "", item.actionParam+ActionParam, 1, 0, "", "", 200, item, true);
                    break;
                case 2:                   
                    result = ApiHelper.fetchDetail(context, item.zid, item.actionId, "", item.actionParam+ActionParam, 1, 0, "", "", 200, item, true);
                    break;
                default:                    
                                      
                    // Reading the display metrics casts the context to Activity, so the default
                    // branch needs an Activity context.
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    // Screen width minus a 40-pixel margin, e.g. 720 gives 680; a width of exactly
                    // 40 would give 0, which is replaced by 280.
                    int i = displaymetrics.widthPixels - 40;
                    if (i == 0) i = 280;
                    
                   // Read from the "htmlshow" preferences, defaulting to 0 when it was never
                   // stored.
                   int NoOptimize =  context.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0);                   
                    result = ApiHelper.fetchDetail(context, item.zid, item.actionId, item.sourceId, item.actionParam+ActionParam, 1, NoOptimize , "", "",i, item, false);
                    
                    break;  
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();            
        }
        return result;
    }
}
