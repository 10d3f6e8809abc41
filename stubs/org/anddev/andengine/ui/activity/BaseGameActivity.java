/*
 * Stand-in for AndEngine (not the real engine): an Activity that builds an Engine, loads the game
 * on its first resume and runs the engine loop while resumed. Its content is a plain View (nothing
 * is drawn) whose touches go to the engine.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	private boolean mGameLoaded;
	private IAccelerometerListener mAccelerometerListener;
	private boolean mAccelerometerRegistered;
	private final SensorEventListener mAccelerometerSensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(final SensorEvent pEvent) {
			BaseGameActivity.this.mAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values[0], pEvent.values[1], pEvent.values[2]));
		}

		@Override
		public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
		}
	};

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	/** Called on every resume, after the game is loaded and before the loop starts. */
	public void onResumeGame() {
	}

	/** Called on every pause, before the loop stops. */
	public void onPauseGame() {
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		final View surface = new View(this);
		surface.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				BaseGameActivity.this.mEngine.onTouch(pMotionEvent);
				return true;
			}
		});
		this.setContentView(surface);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!this.mGameLoaded) {
			this.mGameLoaded = true;
			this.onLoadResources();
			final Scene scene = this.onLoadScene();
			this.mEngine.setScene(scene);
			this.onLoadComplete();
		}
		this.onResumeGame();
		this.registerAccelerometer();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
		this.mEngine.stop();
		this.unregisterAccelerometer();
	}

	/** Sends each reading of the accelerometer (SENSOR_DELAY_GAME) to the listener while the activity is resumed. */
	public void enableAccelerometerSensor(final IAccelerometerListener pAccelerometerListener) {
		this.mAccelerometerListener = pAccelerometerListener;
		this.registerAccelerometer();
	}

	private void registerAccelerometer() {
		if(this.mAccelerometerListener == null || this.mAccelerometerRegistered) {
			return;
		}
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		this.mAccelerometerRegistered = sensorManager.registerListener(this.mAccelerometerSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	private void unregisterAccelerometer() {
		if(!this.mAccelerometerRegistered) {
			return;
		}
		this.mAccelerometerRegistered = false;
		((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.mAccelerometerSensorListener);
	}
}
