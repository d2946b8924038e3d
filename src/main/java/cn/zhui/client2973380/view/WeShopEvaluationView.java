/*
 * Writes an evaluation of an item: a score, some text and photos, then sends it. bind creates an
 * "evaluation" folder in the cache directory, binds the photo grid to the items list and registers
 * this view as the activity's resultCallback. Because of that registration, the picker's answer
 * arrives in onActivityResult. There each photo is copied, added to items and given a
 * PhotoUploadTask with its position. SubmitTask gathers the ids of the successful entries in
 * photos and posts the evaluation; on success the activity finishes.
 */
package cn.zhui.client2973380.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiHelper;
import unnamed.CommentPageResult;
import unnamed.PhotoAdapter;
import unnamed.PhotoItem;
import unnamed.PhotoUploadTask;
import unnamed.UploadResult;

/**
 * Writing an evaluation of an item: a score, the text and photos. Each photo picked is copied to
 * the photo folder and uploads at once, showing its progress; a failed one uploads again when
 * tapped. Submit sends the evaluation with the uploaded photos.
 */
public class WeShopEvaluationView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener, ActivityResultCallback {
	/**
	 * The request code passed to the picker and checked in onActivityResult.
	 */
	private static final int PICK_PHOTO = 1;
	private BaseActivity activity;
	private ActionItem item;
	private Handler handler = new Handler();
	/**
	 * Holds one PhotoItem per picked photo. Its position is the grid position and the number in
	 * the photo's file name.
	 */
	private ArrayList items = new ArrayList();
	private PhotoAdapter adapter;
	/** the answers of the uploads, as they end */
	private ArrayList photos = new ArrayList();
	private File folder;

	public WeShopEvaluationView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.ws_evaluation, this);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		folder = new File(activity.getCacheDir(), "evaluation");
		// mkdirs does nothing when the folder already exists.
		folder.mkdirs();
		adapter = new PhotoAdapter(this, items);
		GridView grid = (GridView) findViewById(R.id.evaluation_photos);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.evaluation_add_photo).setOnClickListener(this);
		findViewById(R.id.evaluation_submit).setOnClickListener(this);
		activity.resultCallback = this;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.evaluation_add_photo)
			activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
		else
			new SubmitTask().execute();
	}

	/**
	 * A picked photo is copied to the photo folder and uploaded.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results of other requests, cancelled picks and answers without a URI are ignored.
		if (requestCode != PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
			return;
		// The name is taken before the add, so the first photo is "photo0.jpg" and the next
		// "photo1.jpg". Names do not repeat, because items only grows.
		String name = "photo" + items.size() + ".jpg";
		try {
			InputStream in = activity.getContentResolver().openInputStream(data.getData());
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			byte[] buffer = new byte[8192];
			int n;
			// The loop stops when read returns -1 at the end of the stream.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			out.close();
		} catch (Exception e) {
			// A failed copy is only logged; the photo is still added and its upload still starts.
			ApiHelper.logWarning("WeShopEvaluationView", e.toString());
		}
		PhotoItem photo = new PhotoItem();
		photo.path = name;
		items.add(photo);
		// items.size() - 1 is the position of the item just added.
		new PhotoUploadTask(this, items.size() - 1).execute();
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A tap starts a new upload only for an item whose state is 1; other taps do nothing.
		if (adapter.getPhotoItem(position).state == 1)
			new PhotoUploadTask(this, position).execute();
	}

	/**
	 * Sends the evaluation with the photos uploaded so far.
	 */
	private final class SubmitTask extends AsyncTask {
		/**
		 * These initialisers run when the task is built in onClick, on the UI thread, so text and
		 * score are captured before the background work starts.
		 */
		private String text = ((EditText) findViewById(R.id.evaluation_text)).getText().toString();
		/**
		 * The cast drops the fraction, so a rating of 3.5 is sent as 3.
		 */
		private int score = (int) ((RatingBar) findViewById(R.id.evaluation_score)).getRating();

		protected Object doInBackground(Object[] params) {
			// Joins the ids of successful uploads with commas, for example "12,15". Null entries
			// and failed uploads are skipped.
			String ids = "";
			for (int i = 0; i < photos.size(); i++)
				if (photos.get(i) != null && ((UploadResult) photos.get(i)).status.success)
					ids += (ids.length() > 0 ? "," : "") + ((UploadResult) photos.get(i)).id;
			try {
				// A missing ShopID becomes 0 through param. A non-numeric one makes parseInt
				// throw; that is caught below and the method returns null.
				return ApiHelper.postComment(activity, param("ItemID"), text, 0, 0, Integer.parseInt(param("ShopID")),
						ids, String.valueOf(score));
			} catch (Exception e) {
				ApiHelper.logWarning("WeShopEvaluationView", e.toString());
				return null;
			}
		}

		protected void onPostExecute(Object answer) {
			CommentPageResult result = (CommentPageResult) answer;
			// A null answer means the request threw, and it is reported as load_failed.
			if (result == null)
				ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
			else if (!result.status.success)
				ActionLauncher.showError(activity, result.status.message, result.status);
			else {
				Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		}
	}

	/**
	 * The value of key in the action's parameters ("&ItemID=1&ShopID=1"), "0" if missing.
	 */
	private String param(String key) {
		// The leading "&" gives an empty first part, which matches nothing. The first pair that
		// starts with key and "=" wins. Example: "&ItemID=7&ShopID=3" with key ShopID returns "3",
		// and "ItemIDX=5" does not match ItemID.
		for (String pair : item.actionParam.split("&"))
			if (pair.startsWith(key + "="))
				return pair.substring(key.length() + 1);
		return "0";
	}

	public static PhotoAdapter getAdapter(WeShopEvaluationView view) {
		return view.adapter;
	}

	public static ArrayList getPhotos(WeShopEvaluationView view) {
		return view.photos;
	}

	/**
	 * The file of a photo named path in the photo folder.
	 */
	public static String getPhotoPath(WeShopEvaluationView view, String path) {
		// Resolves a name stored in PhotoItem.path against the folder made in bind.
		return new File(view.folder, path).getPath();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}
}
