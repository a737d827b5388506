/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.extension.ui.livewallpaper;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/** Loads the engine, resources and scene when the service is created; its wallpaper engine hands touches on. */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onGamePaused();

	public abstract void onGameResumed();

	@Override
	public void onCreate() {
		super.onCreate();
		this.mEngine = this.onLoadEngine();
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	@Override
	public void onDestroy() {
		this.onUnloadResources();
		super.onDestroy();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return this.mEngine;
	}

	/** Returns false when the device has no accelerometer. */
	protected boolean enableAccelerometerSensor(final IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		return sensor != null && sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		}, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Only passes touches and visibility on and draws nothing, unlike AndEngine, whose wallpaper
	 * engine renders the scene through OpenGL.
	 */
	protected class BaseWallpaperGLEngine extends WallpaperService.Engine {
		@Override
		public void onTouchEvent(final MotionEvent pMotionEvent) {
			BaseLiveWallpaperService.this.mEngine.onTouch(pMotionEvent);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible) {
			if (pVisible) {
				BaseLiveWallpaperService.this.onGameResumed();
			} else {
				BaseLiveWallpaperService.this.onGamePaused();
			}
		}
	}
}
