/*
 * Exercises the form screen opened from the home's "Feedback" entry, where an ActionView is
 * installed as the BaseActivity's resultCallback. Fields are found through
 * ActionView.getFormFields by each definition's fieldName, and sending posts to the Backend, whose
 * "forms" lists (Submissions, Uploads, Forms) the tests read back. Photo and attachment steps play
 * the camera and the file picker themselves: a JPEG is written where the capture intent points and
 * the result is fed back, and a text file is written to external storage and chosen in
 * FileListActivity. Tests that stop the Backend start it again afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.FileListActivity;
import cn.zhui.client2973380.Host;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.view.ActionView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Action forms: open a form from the home, fill it in (fields, photo, attachment) and send it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionFormsTest {
	private Host host;

	/**
	 * Every test starts on the open Feedback form.
	 */
	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("Feedback"));
		host.tap("OK");
		host.tap("Feedback");
	}

	/**
	 * The ActionView is the activity's resultCallback, so it is also what receives the camera's
	 * result.
	 */
	private ActionView form() {
		return (ActionView) ((BaseActivity) host.top()).resultCallback;
	}

	/**
	 * Returns the view of the first field whose definition name matches, or null; callers that
	 * cast and use it would then fail.
	 */
	private static View field(ActionView form, String name) {
		for (Object field : ActionView.getFormFields(form))
			if (((FormField) field).definition.fieldName.equals(name))
				return ((FormField) field).view;
		return null;
	}

	private void type(String name, String text) {
		((EditText) field(form(), name)).setText(text);
	}

	private JSONArray stored(String key) throws Exception {
		return Backend.list("forms", key);
	}

	/**
	 * External storage must read as mounted, or the form shows an alert instead of starting the
	 * camera.
	 */
	private void takePhoto() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		host.tap("Take photo");
		Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// the camera writes its photo where the form asked
		File photo = new File(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(photo);
		// An 8×8 bitmap compressed to JPEG at quality 90 gives a real image file for the preview
		// and the upload.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result carries no data intent, because the photo is the file at the EXTRA_OUTPUT
		// path.
		shadowOf(host.top()).receiveResult(capture, Activity.RESULT_OK, null);
	}

	private void attach(String name) throws Exception {
		// "minutes of the meeting" is 22 bytes in UTF-8, which is the Size the upload must report.
		FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
		out.write("minutes of the meeting".getBytes("UTF-8"));
		out.close();
		host.tap("Choose file");
		assertTrue(host.top() instanceof FileListActivity);
		host.tap(name);
	}

	@Test
	public void formFromTheHomeIsSentWithItsPhotoAndAttachment() throws Exception {
		assertEquals("Your feedback", ((TextView) host.top().findViewById(R.id.titleText)).getText().toString());
		assertTrue(host.texts(), host.texts().contains("Your name *") && host.texts().contains("Take photo"));
		type("Name", "Ann");
		type("Phone", "5550100");
		type("Text", "More maps, please");
		((Spinner) field(form(), "Topic")).setSelection(1);
		// "News" is ticked, "Maps" is ticked, then "News" is unticked, leaving "maps," with its
		// trailing comma.
		host.tap("News");
		host.tap("Maps");
		host.tap("News");
		takePhoto();
		assertEquals(View.VISIBLE, ActionView.getImagePreview(form()).getVisibility());
		assertEquals(View.GONE, ActionView.getPickImageButton(form()).getVisibility());
		attach("notes.txt");
		assertTrue(host.top() instanceof BaseActivity);
		assertTrue(host.texts(), host.texts().contains("notes.txt"));
		host.tap("Send");
		host.waitFor(() -> stored("Submissions").length() == 1);
		JSONObject values = stored("Submissions").getJSONObject(0).getJSONObject("Values");
		assertEquals("Ann", values.getString("Name"));
		assertEquals("shop", values.getString("Topic"));
		assertEquals("maps,", values.getString("Likes"));
		// Photo and File hold upload IDs, which are looked up in Uploads to check the name and the
		// size.
		assertEquals("camera.jpg", Backend.find(stored("Uploads"), "ID", values.getString("Photo")).getString("Name"));
		assertEquals(22, Backend.find(stored("Uploads"), "ID", values.getString("File")).getInt("Size"));
		assertEquals("Thank you, your feedback was saved", ShadowToast.getTextOfLatestToast());
		// then the form's target opens
		host.waitFor(() -> "About us".equals(((TextView) host.top().findViewById(R.id.titleText)).getText().toString()));
	}

	@Test
	public void checkedValuesThatContainOneAnotherStayApart() throws Exception {
		// Adds a "weeklynews" option to the fourth field of form 601, then reopens the form so
		// that it loads the new option.
		Backend.find(stored("Forms"), "ActionID", 601).getJSONArray("Fields").getJSONObject(3).getJSONArray("Options")
				.put(new JSONObject().put("Value", "weeklynews").put("Text", "Weekly news"));
		host.tap("Back");
		host.tap("Feedback");
		host.tap("Weekly news");
		host.tap("News");
		FieldValue likes = (FieldValue) ActionView.getCheckedValues(form()).get(0);
		// Ticking "news" appends it after "weeklynews"; unticking it must remove only that exact
		// entry, not the "news" inside "weeklynews".
		assertEquals("weeklynews,news,", likes.values);
		host.tap("News");
		assertEquals("weeklynews,", likes.values);
	}

	@Test
	public void unknownFormOrNoBackendShowsAMessage() throws Exception {
		host.tap("Back");
		// An item of type 6 with ID 999, which no stored form has.
		ActionItem item = new ActionItem();
		item.type = 6;
		item.actionId = 999;
		ActionLauncher.launch(host.top(), item, null);
		host.waitFor(() -> host.texts().contains("No such form"));
		host.tap("OK");
		// With the backend stopped, the same launch shows the load error instead.
		Backend.stop();
		ActionLauncher.launch(host.top(), item, null);
		host.waitFor(() -> host.texts().contains("The content could not be loaded"));
		Backend.start();
		// Neither failure opens a form screen.
		assertFalse(host.top() instanceof BaseActivity);
	}

	@Test
	public void refusedSubmissionShowsWhyAndStoresNothing() throws Exception {
		// An empty form is refused for the required name, then a phone with a dash is refused,
		// then the backend is down; none of these stores a submission.
		host.tap("Send");
		host.waitFor(() -> host.texts().contains("Your name is required"));
		host.tap("OK");
		type("Name", "Ann");
		type("Text", "Hello");
		type("Phone", "555-0100");
		host.tap("Send");
		host.waitFor(() -> host.texts().contains("Phone must be a number"));
		host.tap("OK");
		Backend.stop();
		type("Phone", "5550100");
		host.tap("Send");
		host.waitFor(() -> host.texts().contains("Cannot connect to the server"));
		Backend.start();
		assertEquals(0, stored("Submissions").length());
		// no storage card: no photo, the alert says why
		host.tap("OK");
		// With the card removed, the alert names the storage state "removed".
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		host.tap("Take photo");
		assertTrue(host.texts(), host.texts().contains("No storage card for the photo: removed"));
	}

	@Test
	public void clearedPhotoAndAttachmentAreNotSent() throws Exception {
		type("Name", "Ann");
		type("Text", "Hello");
		takePhoto();
		attach("notes.txt");
		// The first delete button found clears the photo and brings back the pick button; the next
		// one hides the attachment.
		host.tap(host.top().getString(R.string.del));
		assertEquals(View.VISIBLE, ActionView.getPickImageButton(form()).getVisibility());
		host.tap(host.top().getString(R.string.del));
		assertEquals(View.GONE, ActionView.getAttachmentHolder(form()).container.getVisibility());
		host.tap("Send");
		host.waitFor(() -> stored("Submissions").length() == 1);
		// Nothing was uploaded, and the values carry no Photo key.
		assertEquals(0, stored("Uploads").length());
		assertFalse(stored("Submissions").getJSONObject(0).getJSONObject("Values").has("Photo"));
	}

	@Test
	public void textAndSelectFieldsSurviveARestart() throws Exception {
		// A second BaseActivity built from the same intent can be recreated by its controller.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, host.top().getIntent())
				.setup();
		ActionView form = (ActionView) controller.get().resultCallback;
		((EditText) field(form, "Name")).setText("Ann");
		((Spinner) field(form, "Topic")).setSelection(2);
		controller.recreate();
		// Recreating builds a new ActionView, so the form is read again before the restored values
		// are checked.
		form = (ActionView) controller.get().resultCallback;
		assertEquals("Ann", ((EditText) field(form, "Name")).getText().toString());
		assertEquals(2, ((Spinner) field(form, "Topic")).getSelectedItemPosition());
	}
}
