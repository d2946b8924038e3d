package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ActionView;

/**
 * Sends an action's form: uploads the photo and the attachment, then the fields with the files'
 * ids. Accepted: the backend's answer as a toast, then the form's target; refused: its message.
 */
public final class ActionSubmitTask extends AsyncTask {
	private ActionView view;
	private BaseActivity activity;
	private String params;
	private LoadingDialog loadingDialog;

	/**
	 * Reads the fields and shows the loading dialog, so it must be called on the UI thread.
	 */
	public ActionSubmitTask(ActionView view) {
		this.view = view;
		this.activity = ActionView.getActivity(view);
		this.params = ActionView.getSubmitParams(view);
		this.loadingDialog = LoadingDialog.create(activity);
		this.loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			ActionGroup refused = upload(ActionView.getImageUri(view), ActionView.getPhotoField(view));
			if (refused == null)
				refused = upload(ActionView.getAttachmentUri(view), ActionView.getFileField(view));
			if (refused != null)
				return refused;
			return ApiHelper.submitAction(activity, ActionView.getItem(view), params);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uploads the file at uri and adds its id to the fields as field; returns a refusal, else null.
	 */
	private ActionGroup upload(Uri uri, String field) throws Exception {
		if (uri == null || field == null)
			return null;
		byte[] data = ApiHelper.readAll(activity.getContentResolver().openInputStream(uri));
		ActionResponse response = ApiHelper.uploadFile(activity, uri.getLastPathSegment(), data);
		if (!response.info.success)
			return response.info;
		params += "&" + field + "=" + response.data;
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		loadingDialog.dismiss();
		ActionGroup status = (ActionGroup) result;
		if (status == null) {
			ActionLauncher.showError(activity, activity.getString(R.string.error_connect), null);
		} else if (!status.success) {
			ActionLauncher.showError(activity, status.message, status);
		} else {
			Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show();
			ActionView.getCallback(view).onRefresh();
		}
	}
}
