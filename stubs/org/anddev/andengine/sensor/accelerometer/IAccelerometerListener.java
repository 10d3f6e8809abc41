/* Stand-in for AndEngine (not the real engine): receives accelerometer readings. */
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
