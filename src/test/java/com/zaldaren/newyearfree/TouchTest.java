/*
 * Sends touches through the Android-side engine and checks what each scene object does. The house
 * toggles smoke spawning on a down event only. The moon plays and pauses the song while the note
 * sprite animates. Each toy swaps its dimmed and colour sprites. Song completion comes from idling
 * the main looper, not from engine time, so it is the looper that ends the note's animation.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.zaldaren.newyearfree.entity.Rectangle;
import com.zaldaren.newyearfree.utils.ScreenConstantsHelper;

import java.time.Duration;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touches as Android delivers them to the wallpaper engine. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {
	private final ChristmasNewYearTimeLiveWallpaper wallpaper = Host.start();
	private final WallpaperService.Engine engine = wallpaper.onCreateEngine();

	private Entity entity(int layer, int index) {
		return wallpaper.getEngine().getScene().getLayer(layer).getEntity(index);
	}

	@Test
	public void houseTogglesSmokeOnTouchDownOnly() {
		ParticleSystem smoke = (ParticleSystem) entity(1, 1);
		Rectangle house = ScreenConstantsHelper.getInstance().getHouseRectangle();
		// A down event at the house's centre switches smoke off.
		Host.tapCentre(engine, house);
		assertFalse(smoke.isParticlesSpawnEnabled());
		// An up event inside the house, 1 px from its corner, leaves smoke off, because only down
		// toggles it.
		Host.touch(engine, MotionEvent.ACTION_UP, house.getX() + 1, house.getY() + 1);
		assertFalse(smoke.isParticlesSpawnEnabled());
		// A second down switches smoke back on.
		Host.tapCentre(engine, house);
		assertTrue(smoke.isParticlesSpawnEnabled());
	}

	@Test
	public void moonPlaysAndPausesTheSongAndTheNote() {
		Music song = wallpaper.getEngine().getMusicManager().getMusics().get(0);
		AnimatedSprite note = (AnimatedSprite) entity(1, 0);
		Rectangle moon = ScreenConstantsHelper.getInstance().getMoonRectangle();

		Host.tapCentre(engine, moon);
		assertTrue(song.isPlaying());
		// Six steps after play the note shows tile 1; six more bring tile 0 back.
		Host.run(wallpaper, 0.6f);
		assertEquals(1, note.getCurrentTileIndex());
		Host.run(wallpaper, 0.6f);
		assertEquals(0, note.getCurrentTileIndex());

		Host.run(wallpaper, 0.6f);
		// Pausing while the animation runs resets the note to tile 0, and it stays there through
		// 12 more steps.
		Host.tapCentre(engine, moon);
		assertFalse(song.isPlaying());
		assertEquals(0, note.getCurrentTileIndex());
		Host.run(wallpaper, 1.2f);
		assertEquals(0, note.getCurrentTileIndex());

		// Playing again restarts the note's animation.
		Host.tapCentre(engine, moon);
		assertTrue(note.isAnimationRunning());
		// Idling the main looper for 3100 ms, past Host.SONG_MS, lets the shadow player complete
		// the song, and completion stops the animation without any engine time passing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.SONG_MS + 100));
		assertFalse(song.isPlaying());
		assertFalse(note.isAnimationRunning());
	}

	@Test
	public void toysLightUpAndDimBackWhileTheSkyChangesNothing() {
		// Each toy is a dimmed sprite followed by its colour sprite: the first is a blue ball, the last the star.
		for (int index : new int[] { 0, 12 }) {
			// Dimmed sprites sit at even indices and each colour sprite at the next odd one, so 0
			// and 12 give the first and last toy.
			Sprite dimmed = (Sprite) entity(4, index);
			Sprite colour = (Sprite) entity(4, index + 1);
			// Tapping the colour sprite's centre lights the toy; a tap on the dimmed sprite's
			// centre then dims it back.
			Host.tap(engine, colour.getX() + colour.getWidth() / 2, colour.getY() + colour.getHeight() / 2);
			assertTrue(colour.isVisible());
			assertFalse(dimmed.isVisible());
			Host.tap(engine, dimmed.getX() + dimmed.getWidth() / 2, dimmed.getY() + dimmed.getHeight() / 2);
			assertFalse(colour.isVisible());
			assertTrue(dimmed.isVisible());
		}

		// The point 300, 5 is near the top of the screen, on the sky, and the test checks that the
		// smoke, the song and the toys stay unchanged.
		Host.tap(engine, 300, 5);
		assertTrue(((ParticleSystem) entity(1, 1)).isParticlesSpawnEnabled());
		assertFalse(wallpaper.getEngine().getMusicManager().getMusics().get(0).isPlaying());
		// All seven pairs are back to dimmed.
		for (int i = 0; i < 14; i += 2) {
			assertTrue(entity(4, i).isVisible());
			assertFalse(entity(4, i + 1).isVisible());
		}
	}
}
