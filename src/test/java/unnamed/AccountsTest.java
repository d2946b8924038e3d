/*
 * Drives the app under Robolectric through a shared Host harness that starts it against a local
 * Backend, whose stored JSON lists the tests read back to check what the screens sent. Before
 * every test, start() waits for the home and taps "OK". Each test then launches or taps into the
 * account screens, types into fields by resource id and compares toasts, dialog texts, the "login"
 * shared preferences and the backend's Users list. Tests that stop the Backend start it again in a
 * finally block, so later tests find it running. The settings screen and the check service are
 * built directly with Robolectric controllers instead of through the home.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client2973380.AlarmAlert;
import cn.zhui.client2973380.ChangePasswordActivity;
import cn.zhui.client2973380.ChangeUsernameActivity;
import cn.zhui.client2973380.CheckNewService;
import cn.zhui.client2973380.Host;
import cn.zhui.client2973380.LocalSettingsActivity;
import cn.zhui.client2973380.LoginActivity;
import cn.zhui.client2973380.OptionListActivity;
import cn.zhui.client2973380.R;
import cn.zhui.client2973380.RegActivity;
import cn.zhui.client2973380.UserInfoActivity;
import cn.zhui.client2973380.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts, the options list, local settings, update check, background check and alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private Host host;

	/**
	 * Every test begins only after the home lists its "News" entry and the "OK" prompt shown with
	 * it has been tapped.
	 */
	@Before
	public void start() throws Exception {
		host = Host.start();
		host.waitFor(() -> host.texts().contains("News"));
		host.tap("OK");
	}

	/**
	 * Sets the text straight on the top activity's view, with no key events; the cast fails if the
	 * id is not an EditText.
	 */
	private void type(int id, String text) {
		((EditText) host.top().findViewById(id)).setText(text);
	}

	/**
	 * Looks the user up by UserName in the backend's "start" Users list; it gives null once the
	 * name is gone, which the rename test relies on.
	 */
	private JSONObject user(String name) throws Exception {
		return Backend.find(Backend.list("start", "Users"), "UserName", name);
	}

	/**
	 * Mode 0 is MODE_PRIVATE; this file holds the loginstr, username and password keys the tests
	 * read.
	 */
	private SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	@Test
	public void moreOpensTheOptions() throws Exception {
		host.tap("More");
		assertTrue(host.top() instanceof OptionListActivity);
		String texts = host.texts();
		// Each row is checked as a substring of all the screen's texts, and the row name is the
		// failure message.
		for (String row : new String[] { "User info", "Manage account", "Local settings", "Check update", "Log out" })
			assertTrue(row, texts.contains(row));
	}

	@Test
	public void loginNeedsBothFieldsAndTheRightPassword() throws Exception {
		// A tap with only the name must leave LoginActivity on top, a wrong password gives a
		// toast, and the right one closes the screen.
		host.launch(new Intent(host.top(), LoginActivity.class));
		type(R.id.loginUncEditText, "demo");
		host.tap("Log in");
		assertTrue(host.top() instanceof LoginActivity);
		type(R.id.loginPswEditText, "nope");
		host.tap("Log in");
		host.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
		type(R.id.loginPswEditText, "demo123");
		host.tap("Log in");
		// Either the login screen finishing or the stack back at depth 1 counts as a finished
		// login.
		host.waitFor(() -> host.top().isFinishing() || host.depth() == 1);
		// The new login string must agree in three places: the backend row, the saved preferences
		// and the static UrlBuilder.loginString.
		assertEquals(user("demo").getString("LoginStr"), login().getString("loginstr", ""));
		assertEquals(UrlBuilder.loginString, login().getString("loginstr", ""));
	}

	@Test
	public void loginPromptOfTheStartOpensLoginThenStartsTheCheckService() throws Exception {
		// Clearing the started services first means the peek below can only see a service started
		// by this login.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		// Wraps the startup runnable for the current main activity in the login prompt and posts
		// it on main's handler; settle() runs it, so the prompt's "Log in" is on screen.
		main.getHandler().post(new LoginPromptRunnable(new StartupRunnable((main) host.top())));
		host.settle();
		host.tap("Log in");
		assertTrue(host.top() instanceof LoginActivity);
		type(R.id.loginUncEditText, "demo");
		type(R.id.loginPswEditText, "demo123");
		host.tap("Log in");
		host.waitFor(() -> host.depth() == 1);
		assertEquals(user("demo").getString("LoginStr"), UrlBuilder.loginString);
		// The service can start after the stack is already back at depth 1, so this waits for it
		// separately.
		host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void registerRefusesATakenName() throws Exception {
		host.launch(new Intent(host.top(), RegActivity.class));
		type(R.id.register_user_name, "demo");
		host.tap("Register");
		// A tap with no password must not add a second "demo" row.
		assertEquals(1, count("demo"));
		// With a password the taken name is still refused, and RegActivity stays open.
		type(R.id.register_user_pwd, "pw");
		host.tap("Register");
		host.settle();
		assertTrue(host.top() instanceof RegActivity);
		type(R.id.register_user_name, "newbie");
		// The field with id register_user_tel is what the backend stores as Email.
		type(R.id.register_user_tel, "n@example.com");
		host.tap("Register");
		host.waitFor(() -> host.depth() == 1);
		assertEquals("n@example.com", user("newbie").getString("Email"));
		// A successful registration also logs the new user in, so its LoginStr lands in the
		// preferences.
		assertEquals(user("newbie").getString("LoginStr"), login().getString("loginstr", ""));
	}

	@Test
	public void registerTellsWhyItFailed() throws Exception {
		host.launch(new Intent(host.top(), RegActivity.class));
		type(R.id.register_user_name, "demo");
		type(R.id.register_user_pwd, "pw");
		host.tap("Register");
		host.waitFor(() -> "The user name demo is taken".equals(ShadowToast.getTextOfLatestToast()));
		type(R.id.register_user_name, "newbie");
		// Stopping the backend turns the next tap into a connection failure; finally starts it
		// again even if the wait times out.
		Backend.stop();
		try {
			host.tap("Register");
			host.waitFor(() -> "Cannot connect to the server".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			Backend.start();
		}
		assertTrue(host.top() instanceof RegActivity);
	}

	/**
	 * Counts the Users rows whose UserName equals the name exactly; for "demo" this is 1.
	 */
	private int count(String name) throws Exception {
		int n = 0;
		for (int i = 0; i < Backend.list("start", "Users").length(); i++)
			if (Backend.list("start", "Users").getJSONObject(i).getString("UserName").equals(name))
				n++;
		return n;
	}

	@Test
	public void renameAndNewPasswordNeedTheCurrentPassword() throws Exception {
		// The name and password of the user the app starts logged in as come from the login
		// preferences.
		String me = login().getString("username", "");
		String password = login().getString("password", "");
		host.launch(new Intent(host.top(), ChangeUsernameActivity.class));
		type(R.id.pswEditText, "wrong");
		type(R.id.uncEditText, "renamed");
		host.tap("Save");
		host.waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		type(R.id.pswEditText, password);
		host.tap("Save");
		host.waitFor(() -> host.depth() == 1);
		// After the rename the old name has no backend row, and the preferences hold the new name.
		assertNull(user(me));
		assertEquals("renamed", login().getString("username", ""));
		// The password change then acts on the row now named "renamed".
		host.launch(new Intent(host.top(), ChangePasswordActivity.class));
		type(R.id.oldPWDEditText, "wrong");
		type(R.id.newPWDEditText, "secret");
		host.tap("Save");
		host.waitFor(() -> "Wrong current password".equals(ShadowToast.getTextOfLatestToast()));
		type(R.id.oldPWDEditText, password);
		host.tap("Save");
		host.waitFor(() -> host.depth() == 1);
		assertEquals("secret", user("renamed").getString("PassWord"));
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		host.tap("More");
		host.tap("Manage account");
		// The second tap is on a "Manage account" entry shown on the screen the first tap opened;
		// that brings up the four rows.
		host.tap("Manage account");
		String[] rows = { "Change user name", "Change password", "Log in again", "User info" };
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		// rows[i] and screens[i] pair by index, and "Back" returns to the list before the next row
		// is tapped.
		for (int i = 0; i < rows.length; i++) {
			host.tap(rows[i]);
			assertEquals(screens[i], host.top().getClass());
			host.tap("Back");
		}
	}

	@Test
	public void userInfoLogsOutLocally() throws Exception {
		host.tap("More");
		host.tap("User info");
		// The label uses a full-width colon, so the text must match it character for character.
		assertTrue(host.texts(), host.texts().contains("User name：" + login().getString("username", "")));
		host.tap("Log out");
		host.tap("OK");
		// The default "x" proves the key was written empty, not removed; the static loginString is
		// cleared as well.
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", UrlBuilder.loginString);
		host.launch(new Intent(host.top(), UserInfoActivity.class));
		// Logged out, "Log in" asks whether to log in or register, and "Register" must open
		// RegActivity.
		host.tap("Log in");
		assertTrue(host.texts().contains("You are not logged in. Log in or register?"));
		host.tap("Register");
		assertTrue(host.top().getClass() + host.texts(), host.top() instanceof RegActivity);
	}

	@Test
	public void logoutOnTheBackendFromTheOptions() throws Exception {
		// Logging out from the options clears main.loggedIn and the backend row's LoginStr, then
		// shows a toast.
		String me = login().getString("username", "");
		host.tap("More");
		host.tap("Log out");
		host.tap("OK");
		host.waitFor(() -> host.depth() == 1);
		assertFalse(main.loggedIn);
		assertEquals("", user(me).getString("LoginStr"));
		assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
		// a second log out: the backend no longer knows the login
		host.tap("More");
		host.tap("Log out");
		host.tap("OK");
		host.waitFor(() -> "Log out failed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void logoutWithoutTheBackendSaysItFailed() throws Exception {
		host.tap("More");
		host.tap("Log out");
		// The backend stops after the confirm dialog is open, so only the logout request itself
		// fails.
		Backend.stop();
		try {
			host.tap("OK");
			host.waitFor(() -> "Log out failed".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			Backend.start();
		}
		// On failure the dialog is gone and the options list stays on top.
		assertNull(host.dialog());
		assertTrue(host.top() instanceof OptionListActivity);
	}

	@Test
	public void localSettingsStartAndStopTheCheckService() throws Exception {
		// The change listeners are called directly, not through clicks, so only their effects are
		// checked: summaries, the service stopped or started, and saved values.
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, false);
		assertEquals("Off", notification.getSummary());
		assertEquals(CheckNewService.class.getName(),
				shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, true);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(settings).getNextStartedService().getComponent().getClassName());
		ListPreference interval = (ListPreference) settings.findPreference("interval");
		// The value "60" is shown as "1 hour".
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		assertEquals("1 hour", interval.getSummary());
		ListPreference end = (ListPreference) settings.findPreference("endtime");
		// The value "24" is shown as "24:00" and stored as a string in the default preferences
		// file, named after the package plus "_preferences".
		end.getOnPreferenceChangeListener().onPreferenceChange(end, "24");
		assertEquals("24:00", end.getSummary());
		assertEquals("24", settings.getSharedPreferences("cn.zhui.client2973380_preferences", 0).getString("endtime", ""));
	}

	@Test
	public void vibrateSettingIsSaved() throws Exception {
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, false);
		assertEquals("Off", vibrate.getSummary());
		// The default passed is true, so reading false proves the listener wrote the value.
		assertFalse(settings.getSharedPreferences("cn.zhui.client2973380_preferences", 0).getBoolean("vibrate", true));
	}

	@Test
	public void updateCheckOffersANewerVersionOnly() throws Exception {
		host.tap("More");
		host.tap("Check update");
		// The backend offers 1.1, so the dialog shows it, and "Download" starts an activity whose
		// data is the package URL.
		host.waitFor(() -> host.texts().contains("Latest version：1.1"));
		host.tap("Download");
		String apk = shadowOf(host.top()).getNextStartedActivity().getDataString();
		assertEquals("http://127.0.0.1:8642/files/client-1.1.apk", apk);
		// Reads the file over HTTP to check that the backend really serves what the link points
		// at.
		assertEquals("Client 1.1 package stand-in\n", new String(new java.net.URL(apk).openStream().readAllBytes(), "UTF-8"));
		// Lowering the offered version to 1.0 makes the same check report that there is nothing
		// newer.
		Backend.data().getJSONObject("accounts").getJSONObject("Update").put("Version", "1.0");
		host.tap("Check update");
		host.waitFor(() -> host.texts().contains("You have the newest version"));
	}

	@Test
	public void backgroundCheckTellsOfANewItemThatOpensInMain() throws Exception {
		// Starting the app has already started CheckNewService once.
		assertEquals(CheckNewService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		SharedPreferences prefs = host.top().getSharedPreferences("cn.zhui.client2973380_preferences", 0);
		// A start of 0 and an end of 24 make the allowed hours cover the whole day, whatever the
		// clock says.
		prefs.edit().putString("starttime", "0").putString("endtime", "24").commit();
		// startCommand(0, 1) passes no flags and start id 1.
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		host.waitFor(() -> shadowOf(manager).size() == 1);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("News: the new season has started", shadowOf(notification).getContentText());
		// The check stores the ID of the newest item, here 201, under NewLastID.
		assertEquals(201, prefs.getLong("NewLastID", 0));
		// The notification's tap intent opens AlarmAlert, whose "Open" starts main with ZhuiID
		// 101.
		Intent alarm = shadowOf(notification.contentIntent).getSavedIntent();
		host.launch(alarm);
		assertTrue(host.top() instanceof AlarmAlert);
		host.tap("Open");
		// main, started with the item, opens it once the home is loaded
		host.waitFor(() -> host.top().getIntent().getIntExtra("ZhuiID", 0) == 101 || host.texts().contains("Back\nNews"));
		// The wait succeeds once the item's own screen, starting with "Back" and "News", is on
		// top.
		host.waitFor(() -> host.texts().startsWith("Back\nNews"));
		// The service was built outside the host, so the test destroys it itself.
		service.onDestroy();
	}
}
