/*
 * Robolectric tests of the map and shake screens, each starting from a fresh backend and app
 * through Host. Each test reaches its screen from the start page by label, then acts on it by
 * dispatching touches, tapping map places found by projecting coordinates to pixels, setting the
 * GPS last known fix, or sending accelerometer events. The Backend's JSON lists are edited in
 * place to change or break what the app loads. Checks read the screen texts, the started intents,
 * "launch type" log lines, the map camera and the backend's records.
 */
package cn.zhui.client2973380;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import cn.zhui.client2973380.view.CListGMapView;
import cn.zhui.client2973380.view.CListMapView;
import cn.zhui.client2973380.view.CShakeView;
import unnamed.UrlBuilder;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsShakeTest {
	/**
	 * Depth-first and pre-order: the view is tested before its children, so the outermost match in
	 * child order wins; null when no view in the subtree has the type. The loop condition rechecks
	 * ViewGroup, so a leaf view runs it zero times.
	 */
	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void touch(View view, float x, float y) {
		// Both events share one down time, and the up is stamped 50 ms after it, so receivers see
		// one gesture at one point; the last argument is the meta state.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** a tap on the marker at a place of the Baidu map (its pin stands above the place) */
	private static void tapPlace(Host host, double latitude, double longitude) throws Exception {
		// Degrees are scaled by 1E6 and truncated by the int cast into the integer microdegrees
		// GeoPoint takes.
		android.graphics.Point at = CListMapView.getMapView().getProjection()
				.toPixels(new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6)), null);
		// Screen y grows downward, so subtracting 10 moves the touch up onto the pin; settle lets
		// the popup or started screen appear before the caller reads the screen.
		touch(CListMapView.getMapView(), at.x, at.y - 10);
		host.settle();
	}

	/**
	 * Matches only a whole message equal to "launch type " plus line; callers clear ShadowLog
	 * before the tap, so launches logged earlier cannot match.
	 */
	private static boolean launched(String line) {
		for (ShadowLog.LogItem log : ShadowLog.getLogs())
			if (log.msg.equals("launch type " + line))
				return true;
		return false;
	}

	private static void locateAt(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// The fix is stamped with the current time and stored as the GPS provider's last known
		// location, which the Locate button reads later.
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	private static Host open(String label) throws Exception {
		Host host = Host.start();
		// The start page fills in after its load finishes, so tapping before the label shows would
		// find no view.
		host.waitFor(() -> host.texts().contains(label));
		host.tap(label);
		return host;
	}

	@Test
	public void teaMapShowsTitlesThenRunsActionsOpensCardsAndLocates() throws Exception {
		Host host = open("Tea map");
		host.waitFor(() -> CListMapView.getPopupView() != null);
		BaseActivity mapScreen = (BaseActivity) host.top();
		CListMapView view = find(mapScreen.getWindow().getDecorView(), CListMapView.class);
		// the online shop has no place: three markers of four items
		assertEquals(3, CListMapView.getOverlayItems(view).size());
		// the market comes after the skipped shop: its own title, then its default action
		tapPlace(host, 31.2290, 121.4820);
		assertTrue(host.texts(), host.texts().contains("Tea market"));
		// Cleared here so the check after the second tap sees only that tap's launch.
		ShadowLog.clear();
		tapPlace(host, 31.2290, 121.4820);
		assertTrue(launched("0 About ArticleID=3"));
		// The action opens another screen; finishing it and settling lets Host pop it and bring
		// the map back on top.
		host.waitFor(() -> host.top() != mapScreen);
		host.top().finish();
		host.settle();
		// the tea house's card: its map picture, details, and the call dials its phone
		tapPlace(host, 31.2350, 121.4740);
		assertTrue(host.texts().contains("Nanjing Road tea house"));
		tapPlace(host, 31.2350, 121.4740);
		host.waitFor(() -> host.top() instanceof MapCardActivity);
		String card = host.texts();
		assertTrue(card, card.contains("120 Nanjing Road, Shanghai") && card.contains("Daily 9:00 to 21:00")
				&& card.contains("021-63210001"));
		// Both sides are built by UrlBuilder.getBaseUrl from the same relative path, so the check
		// does not depend on the base address.
		assertEquals(UrlBuilder.getBaseUrl(host.top(), "/images/mapcard_nanjing.png?Lat=31.235&Lng=121.474&Zoom=16"),
				host.top().findViewById(R.id.photoView).getTag());
		host.tap("Call");
		// Host.step only takes started intents that name a component; the dial intent names none,
		// so it is still here to read.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-63210001", dial.getDataString());
		host.top().finish();
		host.settle();
		// locate: the map follows the device's fix until turned off
		locateAt(31.2400, 121.4800);
		host.tap("Locate");
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		// After Locate, the fix projects to the map view's centre (integer halves of width and
		// height), which shows the map is centred on it.
		android.graphics.Point at = CListMapView.getMapView().getProjection().toPixels(new GeoPoint(31240000, 121480000), null);
		assertEquals(CListMapView.getMapView().getWidth() / 2, at.x);
		assertEquals(CListMapView.getMapView().getHeight() / 2, at.y);
		host.tap("Locate");
		assertFalse(CListMapView.getLocationClient(view).isStarted());
	}

	@Test
	public void teaMapWhoseFirstItemHasNoPlaceCentresOnTheNextOne() throws Exception {
		Host host = Host.start();
		// Edited before the map screen is opened, so its list load already sees entry 5001 with
		// blank coordinates: two markers, and the centre on the market's point.
		Backend.find(Backend.list("lists", "Entries"), "ID", 5001).getJSONObject("Detail").getJSONObject("Location")
				.put("Latitude", "").put("Longitude", "");
		host.waitFor(() -> host.texts().contains("Tea map"));
		host.tap("Tea map");
		host.waitFor(() -> CListMapView.getPopupView() != null);
		CListMapView view = find(host.top().getWindow().getDecorView(), CListMapView.class);
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		android.graphics.Point at = CListMapView.getMapView().getProjection().toPixels(new GeoPoint(31229000, 121482000), null);
		assertEquals(CListMapView.getMapView().getWidth() / 2, at.x);
		assertEquals(CListMapView.getMapView().getHeight() / 2, at.y);
	}

	@Test
	public void googleMapInfoWindowRefreshLocateAndClose() throws Exception {
		Host host = open("Google map");
		host.waitFor(() -> host.top() instanceof CListGMapView);
		CListGMapView screen = (CListGMapView) host.top();
		com.google.android.gms.maps.MapView map = find(screen.getWindow().getDecorView(),
				com.google.android.gms.maps.MapView.class);
		// the camera is on the first place: a tap there shows its title, a tap elsewhere hides it
		touch(map, map.getWidth() / 2, map.getHeight() / 2);
		host.settle();
		assertTrue(host.texts(), host.texts().contains("Nanjing Road tea house"));
		touch(map, 10, 10);
		assertFalse(host.texts().contains("Nanjing Road tea house"));
		// refresh shows the list as it is now; without the backend it says so
		JSONObject entry = Backend.find(Backend.list("lists", "Entries"), "ID", 5101);
		// The title is changed only in the backend; it can reach the info window only through the
		// Refresh load.
		entry.getJSONObject("Detail").getJSONObject("Location").put("Title", "Tea house, new floor");
		host.tap("Refresh");
		touch(map, map.getWidth() / 2, map.getHeight() / 2);
		host.settle();
		assertTrue(host.texts(), host.texts().contains("Tea house, new floor"));
		// The backend is stopped so Refresh fails; the finally block starts it again even when an
		// assertion fails.
		Backend.stop();
		try {
			host.tap("Refresh");
			assertTrue(host.texts(), host.texts().contains("The server could not be reached; try again later"));
			host.dialog().dismiss();
		} finally {
			Backend.start();
		}
		// with location off, locate opens the location settings; on, it moves to the fix
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, Locate starts the location settings intent, which has no
		// component, so Host leaves it for getNextStartedActivity.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		host.tap("Locate");
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		host.tap("Locate");
		// on without a fix yet the camera stays
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		host.tap("Locate");
		// Without any fix the camera target keeps the first place's latitude, 31.235, within 1E-9.
		assertEquals(31.235, CListGMapView.getMap(screen).getCameraPosition().target.latitude, 1E-9);
		host.tap("Locate");
		locateAt(31.2400, 121.4800);
		host.tap("Locate");
		LatLng target = CListGMapView.getMap(screen).getCameraPosition().target;
		assertEquals(31.24, target.latitude, 1E-9);
		assertEquals(121.48, target.longitude, 1E-9);
		// isFinishing is checked because the tap's settle has already removed the finished screen
		// from Host's stack.
		host.tap("Close");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shakeShowsResultsInTurnAndOffersAnotherAfterAFailure() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is registered before the app starts, so the shake screen finds one
		// when it registers its listener.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Host host = open("Shake");
		host.waitFor(() -> host.top() instanceof BaseActivity
				&& find(host.top().getWindow().getDecorView(), CShakeView.class) != null);
		float[] shake = { 25, 4, 9.8f };
		// Delivered at once to the listeners registered at this moment; the reading has x = 25.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
		host.waitFor(() -> host.texts().contains("Spring green tea"));
		assertTrue(host.texts().contains("Price: 25.00"));
		ShadowLog.clear();
		host.tap("Spring green tea");
		assertTrue(launched("220 View ItemID=1"));
		host.waitFor(() -> !(host.top() instanceof BaseActivity) || find(host.top().getWindow().getDecorView(), CShakeView.class) == null);
		host.top().finish();
		host.settle();
		// a gentle move is no shake, and shakes within a second count once
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 1, 9.8f }).build());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
		host.waitFor(() -> host.texts().contains("Picked the first leaves today"));
		assertTrue(host.texts().contains("Li Ming:"));
		// Count 2 on the backend's first shake record: one for the first shake, one for the pair
		// of shakes just sent, counted once.
		assertEquals(2, Backend.list("maps", "Shakes").getJSONObject(0).getInt("Count"));
		// far from every result: the backend finds nothing, the next shake asks again
		UrlBuilder.coordinates = "0,0";
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
		host.waitFor(() -> host.dialog() != null);
		assertTrue(host.texts().contains("Nothing found this time; shake again to retry"));
		assertFalse(host.texts().contains("Picked the first leaves today"));
		host.tap("Cancel");
		// Coordinates put back near the results before the next shake, which must find something
		// again.
		UrlBuilder.coordinates = "31.23,121.47";
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
		host.waitFor(() -> host.texts().contains("Wang Fang"));
		// the screen left, the phone's shakes are no longer watched
		new android.app.Instrumentation().callActivityOnPause(host.top());
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void mapStartUpErrorsToastAndAreRecorded() throws Exception {
		// No Host.start here: MyApplication.instance comes from the application Robolectric
		// created for the test, whose start already ran.
		MyApplication app = MyApplication.instance;
		// no map key is given here: refused at the start
		assertFalse(app.permissionGranted);
		assertTrue(ShadowToast.showedToast("The map could not start: check the network and the map key"));
		// without a network the start reports it too
		ShadowToast.reset();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline; onCreate is run a second time by
		// hand, and the count covers only toasts since the reset.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app.onCreate();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
