/*
 * Starts the wallpaper and runs five seconds of engine time. It then prints the camera size, the
 * art folder, the engine class and each layer's entities, with particle counts for the particle
 * systems. Last, it checks the entity counts in layers 0, 3 and 4, the number of touch areas, and
 * that some snow exists. Passing -Dqualifiers lets one run print this for any density.
 */
package com.zaldaren.newyearfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import com.zaldaren.newyearfree.utils.ScreenConstantsHelper;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: run alone it shows the wallpaper after a few seconds (-Dqualifiers=ldpi picks a density). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsAndSnows() {
		// The qualifiers must be set before Host.start builds the service.
		if (System.getProperty("qualifiers") != null) {
			RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
		}
		ChristmasNewYearTimeLiveWallpaper wallpaper = Host.start();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		// Five seconds are 50 steps, enough time for the snow systems to spawn.
		Host.run(wallpaper, 5);

		Camera camera = wallpaper.getEngine().getCamera();
		Scene scene = wallpaper.getEngine().getScene();
		// Width and height are each twice the distance from the camera's minimum to its centre.
		System.out.println("camera: " + 2 * (camera.getCenterX() - camera.getMinX()) + " x "
				+ 2 * (camera.getCenterY() - camera.getMinY()) + ", art: "
				+ ScreenConstantsHelper.getInstance().getGfxPath() + ", engine: " + engine.getClass().getName());
		int snow = 0;
		for (int i = 0; i < scene.getLayerCount(); i++) {
			Layer layer = scene.getLayer(i);
			StringBuilder line = new StringBuilder("layer " + i + ":");
			for (int j = 0; j < layer.getEntityCount(); j++) {
				Class<?> type = layer.getEntity(j).getClass();
				// Anonymous subclasses have an empty simple name, so the nearest named superclass
				// is printed instead.
				while (type.isAnonymousClass()) {
					type = type.getSuperclass();
				}
				line.append(' ').append(type.getSimpleName());
				if (layer.getEntity(j) instanceof ParticleSystem) {
					int alive = ((ParticleSystem) layer.getEntity(j)).getParticles().size();
					line.append('(').append(alive).append(" particles)");
					// Only layers 2 and 5, the two snow systems, count toward snow; smoke in layer
					// 1 does not.
					snow += i == 2 || i == 5 ? alive : 0;
				}
			}
			System.out.println(line);
		}
		System.out.println("touch areas: " + scene.getTouchAreas().size());

		// Layer 0 holds one background sprite and layer 3 one sprite; layer 4 holds seven toys of
		// two sprites each.
		assertEquals(1, scene.getLayer(0).getEntityCount());
		assertEquals(1, scene.getLayer(3).getEntityCount());
		assertEquals(14, scene.getLayer(4).getEntityCount());
		// fourteen toy sprites, the house and the moon
		assertEquals(16, scene.getTouchAreas().size());
		assertTrue(snow > 0);
	}
}
