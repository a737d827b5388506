/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float mX;

	/**
	 * Only the first value is kept, as X; AndEngine's class also gives Y and Z.
	 */
	public AccelerometerData(final float[] pValues) {
		this.mX = pValues[0];
	}

	public float getX() {
		return this.mX;
	}
}
