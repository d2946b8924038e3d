package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2973380.MyApplication;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.ShareActivity;

/**
 * This class acts as the click handler for the share buttons in our grid
 * view.
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * A reference to the outer {@link ShareActivity}.
     */
    final ShareActivity activity;

    /**
     * Create a new {@link ShareItemClickListener} instance.
     *
     * @param act
     * A reference to the outer {@link ShareActivity}
     * to add to this object.
     */
    public ShareItemClickListener(final ShareActivity act) {
        this.activity = act;
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public final void onItemClick(
                    final AdapterView parent,
                    final View view,
                    final int position,
                    final long id) {
        // Types 1 and 2 need the WeChat app installed. Put out a
        // message if we're missing it.
        //
        if ((((ShareItem) ShareActivity.getItems(this.activity).get(position)).type == 1
                                      || ((ShareItem) ShareActivity
                                      .getItems(this.activity).get(position)).type
                                      == 2)
                        && (MyApplication.wxApi != null
                                      && !MyApplication.wxApi
                                      .isWXAppInstalled())) {
            ShareActivity.showMessage(this.activity, this.activity,
                                          this.activity.getString(R
                                                          .string.not_installed_wechat));
        } else if (!ShareActivity.isBusy(this.activity)) {
            // Because this is a thread, pass the activity and
            // index in so it can access whatever it needs
            // internally.
            //
            // Taps come on the UI thread only, so the busy check
            // and set here let one share run at a time.
            ShareActivity.setBusy(this.activity, true);
            ShareActivity.setDialog(this.activity, LoadingDialog
                              .create(this.activity));
            ShareActivity.getDialog(this.activity).show();
            new Thread(new ShareRequestTask(this, position))
            .start();
        }
    }
}
