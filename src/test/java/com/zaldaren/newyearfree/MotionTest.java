/*
 * Feeds accelerometer events and wallpaper offset changes through Robolectric's shadows and checks
 * their effect on the scene. Tilt is judged only on newborn particles, found by comparing each
 * system's list before and after one 0.1 s update. This way only the velocities set at birth are
 * checked. Scrolling is judged through the camera's position. The prompt check first runs the
 * clock past twenty minutes, so that layer 6 holds the prompt.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;

/** Tilt and scrolling as Android delivers them; started at hdpi (480 x 705). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class MotionTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own wallpaper and scene.
	 */
	private final ChristmasNewYearTimeLiveWallpaper wallpaper = Host.start();
	private final Scene scene = wallpaper.getEngine().getScene();

	private void tilt(float x) {
		SensorManager sensors = Host.sensorManager();
		// Only x varies; y stays 0 and z holds gravity, 9.8.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).setTimestamp(1).build());
	}

	/** Lets three seconds pass and checks the velocity that each particle born in them starts with. */
	private void assertBornWith(int layer, int index, float minX, float maxX, float minY, float maxY) {
		ParticleSystem system = (ParticleSystem) scene.getLayer(layer).getEntity(index);
		int born = 0;
		// Runs thirty steps of 0.1 s; a particle counts as newborn if it was not in the list
		// copied before the step.
		for (int step = 0; step < 30; step++) {
			// The copy is needed because getParticles returns the live list, which the update
			// changes.
			ArrayList<Particle> before = new ArrayList<Particle>(system.getParticles());
			wallpaper.getEngine().onUpdate(0.1f);
			for (Particle particle : system.getParticles()) {
				if (!before.contains(particle)) {
					born++;
					// Both bounds are inclusive, with a 1e-3 allowance for float rounding.
					assertTrue(particle.getVelocityX() >= minX - 1e-3 && particle.getVelocityX() <= maxX + 1e-3);
					assertTrue(particle.getVelocityY() >= minY - 1e-3 && particle.getVelocityY() <= maxY + 1e-3);
				}
			}
		}
		// Stops the check from passing when nothing was born, for example when a system is already
		// full.
		assertTrue(born > 0);
	}

	@Test
	public void tiltSteersNewSnowAndSmoke() {
		// Distant snow first: it lives longer than it takes to fill its 80, and then none is born.
		tilt(0);
		// At tilt 0, distant snow starts with an x velocity of −5 to 5 and a y velocity of 10 to
		// 20.
		assertBornWith(2, 0, -5, 5, 10, 20);
		tilt(2);
		// Tilt 2 shifts that x range by 10, to 5 to 15, and leaves y alone; snowflakes in layer 5
		// fall faster, at 40 to 60.
		assertBornWith(2, 0, 5, 15, 10, 20);
		assertBornWith(5, 0, 5, 15, 40, 60);
		// Smoke's x velocity is born between 1.9 × 3 = 5.7 and 2.1 × 3 = 6.3, and its y velocity
		// between −15 and −13, so it rises.
		assertBornWith(1, 1, 1.9f * 3, 2.1f * 3, -15, -13);
	}

	@Test
	public void scrollingPansAcrossTheBackgroundAndThePromptFollows() {
		// onCreateEngine gives the Android-side engine that receives the offsets; getEngine gives
		// the one that holds the camera and scene.
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		Camera camera = wallpaper.getEngine().getCamera();
		// The background's scaled width is the right edge that the camera may reach.
		float backgroundRight = ((Sprite) scene.getLayer(0).getEntity(0)).getWidthScaled();
		// Offset 0 puts the camera at the left edge, so min x is 0.
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(0, camera.getMinX(), 1e-3);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		// Offset 1 puts the camera's right side, min x + 480, on the background's right edge.
		assertEquals(backgroundRight, camera.getMinX() + 480, 1e-2);
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		// Offset 0.5 centres the camera; a 960 px wide background, for example, would give a
		// centre x of 480.
		assertEquals(backgroundRight / 2, camera.getCenterX(), 1e-2);

		// 12001 steps take the clock past 1200 s, when the prompt appears in layer 6.
		Host.run(wallpaper, 1200.1f);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		Text prompt = (Text) scene.getLayer(6).getEntity(0);
		// After the scroll the prompt is centred on the camera: min x + 240, half the 480 px
		// width, minus half the text's width.
		assertEquals(camera.getMinX() + 240 - prompt.getWidth() / 2, prompt.getX(), 1e-2);
	}
}
