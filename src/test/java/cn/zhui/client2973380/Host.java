package cn.zhui.client2973380;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import unnamed.UrlBuilder;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the start and the tests: runs the app's activities as Android would
 * (starting what they start, returning results), waits for its threads, reads and taps the
 * screen, and draws it.
 */
public final class Host {
	private final List<Activity> stack = new ArrayList<Activity>();
	private final List<Integer> requestCodes = new ArrayList<Integer>();

	/**
	 * A fresh backend state and app state, then main started.
	 */
	public static Host start() throws Exception {
		Backend.start();
		Backend.reset();
		return restart();
	}

	/**
	 * main started again as after a new process: the app's memory is reset, its preferences and the
	 * backend's state stay.
	 */
	public static Host restart() throws Exception {
		resetApp();
		Host host = new Host();
		host.launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
		return host;
	}

	static void resetApp() {
		main.loggedIn = false;
		main.pushToken = "";
		UrlBuilder.loginString = "";
		UrlBuilder.coordinates = "";
		MyApplication.appState.clear();
		MyApplication.templateId = 0;
	}

	public Activity launch(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		stack.add(activity);
		requestCodes.add(-1);
		settle();
		return activity;
	}

	public int depth() {
		return stack.size();
	}

	public Activity top() {
		return stack.get(stack.size() - 1);
	}

	/**
	 * Runs the main looper until the app is quiet: no task due, started activities created,
	 * finished ones closed with their result handed back.
	 */
	public void settle() throws Exception {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 15000;
		while (System.currentTimeMillis() < end) {
			if (step())
				quietSince = System.currentTimeMillis();
			if (System.currentTimeMillis() - quietSince > 400)
				return;
			Thread.sleep(10);
		}
	}

	/**
	 * One turn of the host: runs the looper (the app's clock ten times faster than the real one),
	 * creates a started activity, closes finished ones; true if anything happened.
	 */
	private boolean step() throws Exception {
		boolean busy = false;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Activity top = top();
		// every start is logged twice, with and without its request code: both are taken
		Application app = RuntimeEnvironment.getApplication();
		Intent next = shadowOf(app).peekNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			shadowOf(app).getNextStartedActivity();
			org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(top)
					.getNextStartedActivityForResult();
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			stack.add(activity);
			requestCodes.add(forResult != null ? forResult.requestCode : -1);
			busy = true;
		}
		for (int i = stack.size() - 1; i > 0; i--) {
			Activity done = stack.get(i);
			if (!done.isFinishing())
				continue;
			stack.remove(i);
			int code = requestCodes.remove(i);
			if (code >= 0)
				shadowOf(stack.get(i - 1)).receiveResult(new Intent(done.getIntent()), shadowOf(done).getResultCode(),
						shadowOf(done).getResultIntent());
			busy = true;
		}
		return busy || !shadowOf(Looper.getMainLooper()).isIdle() || tasksRunning();
	}

	/**
	 * Waits until condition holds, running the app meanwhile.
	 */
	public void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out; screen:\n" + texts());
			step();
			Thread.sleep(10);
		}
		settle();
	}

	/**
	 * The dialog in front, or null.
	 */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Taps the visible view whose text is label (the dialog in front first).
	 */
	public void tap(String label) throws Exception {
		View view = null;
		if (dialog() != null)
			view = find(dialog().getWindow().getDecorView(), label);
		if (view == null)
			view = find(top().getWindow().getDecorView(), label);
		if (view == null && scrollTo(top().getWindow().getDecorView(), label)) {
			settle();
			view = find(top().getWindow().getDecorView(), label);
		}
		if (view == null)
			throw new AssertionError("no \"" + label + "\" on the screen:\n" + texts());
		click(view);
		settle();
	}

	/**
	 * Scrolls the list that holds label out of sight to it, as a user would.
	 */
	private static boolean scrollTo(View view, String label) {
		if (!view.isShown())
			return false;
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				List<View> found = new ArrayList<View>();
				collect(list.getAdapter().getView(i, null, list), label, found);
				if (!found.isEmpty()) {
					list.setSelection(i);
					return true;
				}
			}
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (scrollTo(((ViewGroup) view).getChildAt(i), label))
					return true;
		return false;
	}

	private static void click(View view) {
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
				AdapterView parent = (AdapterView) v.getParent();
				int position = parent.getPositionForView(v);
				parent.performItemClick(v, position, parent.getItemIdAtPosition(position));
				return;
			}
			if (v.isClickable() || v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
		}
		view.performClick();
	}

	/**
	 * The view showing label, one that takes taps first.
	 */
	private static View find(View view, String label) {
		List<View> found = new ArrayList<View>();
		collect(view, label, found);
		for (View v : found)
			for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
				if (p.isClickable() || p.hasOnClickListeners() || p.getParent() instanceof AdapterView)
					return v;
		return found.isEmpty() ? null : found.get(0);
	}

	private static void collect(View view, String label, List<View> found) {
		if (view.getVisibility() != View.VISIBLE || view.isAttachedToWindow() && !view.isShown())
			return;
		if (view instanceof TextView && label.equals(String.valueOf(((TextView) view).getText()).trim()))
			found.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), label, found);
	}

	/**
	 * The texts on the screen, one per line: the top activity, then the dialog in front.
	 */
	public String texts() {
		StringBuilder out = new StringBuilder();
		collect(top().getWindow().getDecorView(), out);
		if (dialog() != null) {
			out.append("[dialog]\n");
			collect(dialog().getWindow().getDecorView(), out);
		}
		return out.toString();
	}

	/**
	 * The texts of view; a list gives all its rows, those scrolled out of sight too.
	 */
	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE || view.isAttachedToWindow() && !view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				int shown = i - list.getFirstVisiblePosition();
				collect(shown >= 0 && shown < list.getChildCount() ? list.getChildAt(shown)
						: list.getAdapter().getView(i, null, list), out);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), out);
		}
	}

	/**
	 * Draws the screen (and the dialog in front over it) into a PNG file.
	 */
	public void shot(File file) throws Exception {
		View root = top().getWindow().getDecorView();
		int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (dialog() != null) {
			View window = dialog().getWindow().getDecorView();
			canvas.save();
			canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
			window.draw(canvas);
			canvas.restore();
		}
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * An AsyncTask at work: the app's tasks run one after another, so a screen's load may wait
	 * behind the images of the one before.
	 */
	private static boolean tasksRunning() {
		return ((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
	}
}
