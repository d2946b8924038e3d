/*
 * Starts the camera to write a photo to a fixed camera.jpg under the app's external Android/data
 * files folder. When external storage is not mounted, it instead shows the storage state in a
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView view;
	
	public CameraClickListener(ActionView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			String myJpgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
			File file = new File(myJpgPath);
			try {
				// The file and its parent folders are created first. A creation failure is only
				// logged, and the intent is still sent.
				if(!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e) {
				ApiHelper.error("LumenDebug", "Could not create file.", e);
			}
			ApiHelper.log("LumenDebug", myJpgPath);
			// Uri.fromFile gives a file URI for EXTRA_OUTPUT, so the camera writes the full photo
			// to that path instead of returning a thumbnail.
			Uri uriForFile = Uri.fromFile(file);
			
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
			// The result returns to the ActionView's activity under request code 1.
			ActionView.getActivity(view).startActivityForResult(intent,1);
		} else {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActionView.getActivity(view)).setMessage(ActionView.getActivity(view)
					.getString(R.string.action_storage_unavailable) + state).setCancelable(true);
			alertBuilder.create().show();
		}
	}
}
