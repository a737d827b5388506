/*
 * Starts the wallpaper on a 240 x 300 px screen and checks three things: which art folder is
 * chosen, how the background, the layer 3 sprite and the house rectangle are scaled, and that a
 * tap on the scaled house still reaches the smoke.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zaldaren.newyearfree.entity.Rectangle;
import com.zaldaren.newyearfree.utils.ScreenConstantsHelper;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A small ldpi screen, 240 x 300 px: the art made for 320 px high screens, scaled by 300 / 320. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h400dp-ldpi")
public class DensityTest {
	@Test
	public void smallLdpiScreenTakesItsOwnArtAndLayout() {
		ChristmasNewYearTimeLiveWallpaper wallpaper = Host.start();
		Scene scene = wallpaper.getEngine().getScene();
		ScreenConstantsHelper constants = ScreenConstantsHelper.getInstance();
		assertEquals("gfx/ldpi/320/", constants.getGfxPath());

		Sprite background = (Sprite) scene.getLayer(0).getEntity(0);
		// The texture keeps its 320 px art height, and only the scaled height follows the screen:
		// 320 × 300 / 320 = 300.
		assertEquals(320, background.getHeight(), 0);
		assertEquals(300, background.getHeightScaled(), 1e-3);
		// The sprite sits 155 scaled px above the bottom, truncated to whole pixels: 155 × 300 /
		// 320 = 145.3125, which becomes 145, so y = 300 − 145 = 155.
		assertEquals(300 - (int) (155 * 300 / 320f), scene.getLayer(3).getEntity(0).getY(), 0);
		Rectangle house = constants.getHouseRectangle();
		// The house rectangle is in scaled pixels too: 132 × 300 / 320 = 123.75.
		assertEquals(132 * 300 / 320f, house.getX(), 1e-3);

		Host.tapCentre(wallpaper.onCreateEngine(), house);
		// A tap on the centre of the scaled rectangle must hit the house, which switches off smoke
		// spawning in layer 1.
		assertFalse(((ParticleSystem) scene.getLayer(1).getEntity(1)).isParticlesSpawnEnabled());
	}
}
