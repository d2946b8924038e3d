/*
 * AsyncTask that opens a module page for an action. The constructor shows a loading dialog, and
 * the background step loads the module through ApiHelper. onPostExecute then starts BaseActivity
 * with the page, embeds a ModulePageView into the given layout, or shows an error, and finally
 * dismisses the dialog. Mode 0 starts the activity, 1 starts it for a result, and negative values
 * embed the page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.component.LayoutRelative;
import cn.zhui.client2973380.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask
{
    private ActionItem item;
    private Context context;
    private LoadingDialog dialog;
    private String params;
    private Intent intent;
    /**
     * Set by loadModule; stays null when loading throws.
     */
    private ModuleInfo result;
    /**
     * Selects how a loaded page is shown, as laid out in onPostExecute.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;

    protected final Object doInBackground(Object[] args)
    {
        return loadModule();
    }

    protected final void onPostExecute(Object object)
    {
        // A null result means the load threw; it is reported with a generic failure message.
        if (result != null)
        {
            // A result whose status is unsuccessful shows the server's message and status instead.
            if (result.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // With FLAG_ACTIVITY_NO_HISTORY the page leaves no back-stack
                    // entry once the user navigates away.
                    if (!item.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Mode 1 needs the context to be an Activity and uses request code 60234.
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                }
                else
                {
                    // a negative mode embeds the page into the given layout
                    ModulePageView modulePageView = new ModulePageView(context);
                    modulePageView.setLayoutParams(layoutParams);
                    // Embedding casts the context to BaseActivity, so negative modes need one.
                    modulePageView.setup((BaseActivity)context, item, result);
                    layout.addView(modulePageView);
                }
            }
            else
                ActionLauncher.showError((Activity)context, result.status.message, result.status);
        }
        else
            ActionLauncher.showError((Activity)context, context.getString(R.string.card_module_load_failed), null);
        // The dialog is dismissed after the page or error is shown, whichever path ran.
        dialog.dismiss();
        super.onPostExecute(object);
    }

    public ModuleOpenTask(Context context, ActionItem item, String params, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.params = params;
        // The dialog is created and shown in the constructor, so the task has to be built on the
        // UI thread.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ModuleInfo loadModule() {
        try {
            // The action parameter and extra params are joined by plain concatenation, e.g. "a=1"
            // and "&b=2" give "a=1&b=2".
            result = ApiHelper.loadModulePage(this.context, item.moduleKey, item.actionParam + params);
        } catch (Exception exception)
        {
            // The exception is only printed, and the method returns the result field unchanged.
            exception.printStackTrace();
        }
        return result;
    }
}
