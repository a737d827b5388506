/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	void onAccelerometerChanged(final AccelerometerData pAccelerometerData);
}
