/*
 * Reports shakes to a ShakeViewStarter. start registers this listener for the default
 * accelerometer at UI rate and stop removes it. Each reading is checked against LIMIT and a
 * one-second gap. Calling start when already started, or on a device without an accelerometer,
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Watches the accelerometer while started: a push of more than twice gravity is a shake, and
 * starts the shake view's search; shakes closer than a second count once.
 */
public final class ShakeSensor implements SensorEventListener {
	private static final float LIMIT = 2 * SensorManager.GRAVITY_EARTH;
	private SensorManager sensorManager;
	private ShakeViewStarter starter;
	private boolean started;
	private long lastShake;

	public ShakeSensor(Context context, ShakeViewStarter starter) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.starter = starter;
	}

	public final void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// started takes registerListener's result, so a failed registration leaves it false and a
		// later start tries again.
		if (!started && sensor != null)
			started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
		started = false;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = SystemClock.elapsedRealtime();
		// The magnitude includes gravity, about 9.81 at rest. Example: readings (0, 9.81, 19.0)
		// give about 21.4, above a LIMIT of about 19.6. That counts as a shake if lastShake is 0
		// or more than 1000 ms old.
		if (Math.sqrt(x * x + y * y + z * z) > LIMIT && (lastShake == 0 || now - lastShake > 1000)) {
			lastShake = now;
			starter.triggerShake();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
