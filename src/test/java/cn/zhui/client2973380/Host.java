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

	public Activity top() {
		return stack.get(stack.size() - 1);
	}

	/**
	 * Runs the main looper until the app is quiet: no task due, started activities created,
	 * finished ones closed with their result handed back.
	 */
	public void settle() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 15000;
		while (System.currentTimeMillis() < end) {
			boolean busy = false;
			// the app's clock runs ten times faster than the real one
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Activity top = top();
			org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(top)
					.getNextStartedActivityForResult();
			Intent next = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
			if (forResult != null) // each start is logged twice: with a request code and without
				shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				Activity activity = Robolectric.buildActivity(type, next).setup().get();
				stack.add(activity);
				requestCodes.add(forResult != null ? forResult.requestCode : -1);
				busy = true;
			}
			if (stack.size() > 1 && top.isFinishing()) {
				int code = requestCodes.remove(stack.size() - 1);
				stack.remove(stack.size() - 1);
				if (code >= 0)
					shadowOf(top()).receiveResult(new Intent(top.getIntent()), shadowOf(top).getResultCode(),
							shadowOf(top).getResultIntent());
				busy = true;
			}
			if (busy || !shadowOf(Looper.getMainLooper()).isIdle())
				quietSince = System.currentTimeMillis();
			if (System.currentTimeMillis() - quietSince > 400)
				return;
			Thread.sleep(10);
		}
	}

	/**
	 * Waits until condition holds, running the app meanwhile.
	 */
	public void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out; screen:\n" + texts());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
		if (view == null)
			throw new AssertionError("no \"" + label + "\" on the screen:\n" + texts());
		click(view);
		settle();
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

	private static View find(View view, String label) {
		if (!view.isShown())
			return null;
		if (view instanceof TextView && label.equals(String.valueOf(((TextView) view).getText()).trim()))
			return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), label);
				if (found != null)
					return found;
			}
		}
		return null;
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

	private static void collect(View view, StringBuilder out) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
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
}
