/*
 * Drives engine time with Host.run on a 240 x 432 px screen. The first test runs the particle
 * systems for a minute and checks their bounds, counts, velocities and scale. The second goes to
 * the twenty-minute end, where the scene stops, the song stays stopped and two texts in layer 6
 * open the store page. The helpers fetch each particle system by its layer and check that every
 * live particle lies inside a box.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import com.zaldaren.newyearfree.entity.Rectangle;
import com.zaldaren.newyearfree.utils.ScreenConstantsHelper;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Engine time through Engine.onUpdate; started with the ldpi art above 320 px (240 x 432). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h576dp-ldpi")
public class TimeTest {
	private final ChristmasNewYearTimeLiveWallpaper wallpaper = Host.start();
	private final Scene scene = wallpaper.getEngine().getScene();

	/** Smoke in layer 1 (after the note), distant snow in layer 2, snowflakes in layer 5. */
	private ParticleSystem system(int layer) {
		// The note is entity 0 of layer 1, so smoke is entity 1 there; the other layers hold their
		// system at index 0.
		return (ParticleSystem) scene.getLayer(layer).getEntity(layer == 1 ? 1 : 0);
	}

	private static void assertInside(ParticleSystem system, float minX, float maxX, float minY, float maxY) {
		for (Particle particle : system.getParticles()) {
			// Both bounds are inclusive, and a system with no particles passes.
			assertTrue(particle.getX() >= minX && particle.getX() <= maxX);
			assertTrue(particle.getY() >= minY && particle.getY() <= maxY);
		}
	}

	@Test
	public void snowFallsInsideItsBoxAndSmokeRisesShrinksAndExpires() {
		// One second is 10 steps; the range of 8 to 12 distant flakes allows for the random rate.
		Host.run(wallpaper, 1);
		int distant = system(2).getParticles().size();
		assertTrue(distant >= 8 && distant <= 12);
		Host.run(wallpaper, 60);

		// Distant snow stays at or below its maximum of 80 but above 60, so it has nearly filled.
		assertTrue(system(2).getParticles().size() <= 80 && system(2).getParticles().size() > 60);
		// x from −240 to 480 spans one screen width on either side of the 240 px screen; distant
		// snow stays at least 50 px above the 432 px bottom, while flakes may reach it.
		assertInside(system(2), -240, 480, -2, 432 - 50);
		assertInside(system(5), -240, 480, -2, 432);

		boolean shrunk = false;
		// get(0) needs at least one smoke particle alive after 61 s.
		float firstVelocityY = system(1).getParticles().get(0).getVelocityY();
		boolean velocitiesDiffer = false;
		for (Particle smoke : system(1).getParticles()) {
			// No smoke particle lives past 11 s.
			assertTrue(smoke.getLifeTime() <= 11);
			// A negative y velocity, from −7.5 to −6.5, moves smoke up the screen.
			assertTrue(smoke.getVelocityY() >= -7.5f && smoke.getVelocityY() <= -6.5f);
			velocitiesDiffer |= smoke.getVelocityY() != firstVelocityY;
			if (smoke.getLifeTime() > 6) {
				// After 6 s the scale falls linearly: at 10 s it is 1 − 4 / 14 ≈ 0.714, and at 11
				// s it is 1 − 5 / 14 ≈ 0.643.
				assertEquals(1 - (smoke.getLifeTime() - 6) / 14, smoke.getScale(), 1e-4);
				shrunk = true;
			}
		}
		assertTrue(shrunk);
		assertTrue(velocitiesDiffer);
	}

	@Test
	public void afterTwentyMinutesEverythingStopsAndThePromptLeadsToTheStore() {
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		Music song = wallpaper.getEngine().getMusicManager().getMusics().get(0);
		Rectangle moon = ScreenConstantsHelper.getInstance().getMoonRectangle();
		// The song is started first so that the test can see the end stop it.
		Host.tapCentre(engine, moon);

		// After 11990 steps, one second short of 1200 s, layer 6 is still empty and smoke still
		// spawns.
		Host.run(wallpaper, 1199);
		assertEquals(0, scene.getLayer(6).getEntityCount());
		assertTrue(system(1).isParticlesSpawnEnabled());
		// Eleven more steps cross 1200 s.
		Host.run(wallpaper, 1.1f);

		// Smoke, distant snow and flakes all stop spawning, are hidden and skip their updates.
		for (int layer : new int[] { 1, 2, 5 }) {
			assertFalse(system(layer).isParticlesSpawnEnabled());
			assertFalse(system(layer).isVisible());
			assertTrue(system(layer).isIgnoreUpdate());
		}
		assertFalse(song.isPlaying());
		assertFalse(scene.getLayer(1).getEntity(0).isVisible());
		Text prompt = (Text) scene.getLayer(6).getEntity(0);
		Text here = (Text) scene.getLayer(6).getEntity(1);
		assertEquals("here", here.getText());
		assertTrue(here.getFont().getPaint().isUnderlineText());
		assertTrue(here.getFont().getPaint().isAntiAlias());
		// The prompt is centred on the 240 px screen at 120 minus half its width, and its y is 432
		// / 3.3 ≈ 130.9.
		assertEquals(120 - prompt.getWidth() / 2, prompt.getX(), 1e-3);
		assertEquals(432 / 3.3f, prompt.getY(), 1e-3);
		// The underlined text starts right where the prompt ends vertically.
		assertEquals(prompt.getY() + prompt.getHeight(), here.getY(), 1e-3);

		for (Text text : new Text[] { here, prompt }) {
			Host.tap(engine, text.getX() + text.getWidth() / 2, text.getY() + text.getHeight() / 2);
			// getNextStartedActivity takes the oldest started intent off the list, so each tap is
			// checked on its own.
			Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.zaldaren.newyear", store.getDataString());
			// Strict equality means FLAG_ACTIVITY_NEW_TASK and no other flag.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
		}
		// After the end, a tap on the moon neither restarts the song nor starts an activity.
		Host.tapCentre(engine, moon);
		assertFalse(song.isPlaying());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
