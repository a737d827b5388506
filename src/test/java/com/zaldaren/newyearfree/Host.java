/*
 * Supplies the Android side of every test. start() fakes the song's length and an accelerometer,
 * then builds the service. run() drives engine time in fixed steps. The touch helpers send
 * MotionEvents, in screen pixels, to an engine from onCreateEngine. start() comes before the rest,
 * since it alone creates the wallpaper.
 */
package com.zaldaren.newyearfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.zaldaren.newyearfree.entity.Rectangle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** The host's part in the tests: what Android gives the wallpaper and how it calls it. */
final class Host {
	/** The length of the song as the media player reports it. */
	static final int SONG_MS = 3000;

	private Host() {
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** A device with an accelerometer and a playable song; the service created as Android does. */
	static ChristmasNewYearTimeLiveWallpaper start() {
		// Every data source reports SONG_MS of length and no preparation delay, so the song can
		// finish once the main looper idles past that length.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
		// Without this sensor, getDefaultSensor for the accelerometer gives null, and tilt events
		// would have no sensor to carry.
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// create() runs the service's onCreate, as Android would, before the instance is returned.
		return Robolectric.buildService(ChristmasNewYearTimeLiveWallpaper.class).create().get();
	}

	/** The engine's loop: engine time passes in steps of a tenth of a second. */
	static void run(ChristmasNewYearTimeLiveWallpaper wallpaper, float seconds) {
		// The step count is rounded: 1200.1 s gives 12001 steps and 0.6 s gives 6, so the time
		// that passes is always a multiple of 0.1 s.
		for (int i = Math.round(seconds * 10); i > 0; i--) {
			wallpaper.getEngine().onUpdate(0.1f);
		}
	}

	static void touch(WallpaperService.Engine engine, int action, float x, float y) {
		// Down time, event time and meta state are all 0; x and y are in screen pixels.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		engine.onTouchEvent(event);
		// The event goes back to the pool once the engine has handled it.
		event.recycle();
	}

	static void tap(WallpaperService.Engine engine, float x, float y) {
		// A tap sends only ACTION_DOWN, with no up after it; TouchTest checks that an up alone
		// changes nothing.
		touch(engine, MotionEvent.ACTION_DOWN, x, y);
	}

	static void tapCentre(WallpaperService.Engine engine, Rectangle area) {
		tap(engine, area.getX() + area.getWidth() / 2, area.getY() + area.getHeight() / 2);
	}
}
