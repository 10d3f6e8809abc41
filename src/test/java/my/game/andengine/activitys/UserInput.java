package my.game.andengine.activitys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.IEntity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives an activity as a user would: touches on its content view, keys, tilts of the device's
 * accelerometer and time on the main Looper.
 */
final class UserInput {
	private UserInput() {
	}

	static void touch(Activity activity, int action, float x, float y) {
		View view = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** A tap on the centre of the entity, in scene coordinates. */
	static void tapCentre(Activity activity, IEntity entity) {
		float[] centre = entity.getSceneCenterCoordinates();
		tap(activity, centre[0], centre[1]);
	}

	/** A finger put down at (x, y), moved by (dx, dy) in the given number of steps, and lifted. */
	static void drag(Activity activity, float x, float y, float dx, float dy, int steps) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= steps; i++) {
			touch(activity, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(activity, MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** A key pressed and let go. */
	static void press(Activity activity, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** Gives the device an accelerometer, which the games listen to. */
	static void addAccelerometer() {
		shadowOf(sensors(RuntimeEnvironment.getApplication())).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** An accelerometer reading (x, y, 0) from the device. */
	static void tilt(Activity activity, float x, float y) {
		SensorManager sensors = sensors(activity);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, 0 }).build());
	}

	private static SensorManager sensors(Context context) {
		return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets time pass 50 ms at a time until the condition holds; fails past maxMillis. */
	static void waitUntil(BooleanSupplier condition, int maxMillis) {
		for (int waited = 0; !condition.getAsBoolean(); waited += 50) {
			assertTrue("not within " + maxMillis + " ms", waited < maxMillis);
			wait(50);
		}
	}
}
