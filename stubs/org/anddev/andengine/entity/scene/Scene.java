/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();

	public Scene(final int pLayerCount) {
		this.mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public int getLayerCount() {
		return this.mLayers.length;
	}

	public Layer getLayer(final int pLayerIndex) {
		return this.mLayers[pLayerIndex];
	}

	/** Nothing is drawn here, so there is no background to enable. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public ArrayList<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/**
	 * Updates only the layers; AndEngine's Scene also runs the scene's update handlers and its
	 * child scene here.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final Layer layer : this.mLayers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	/** Offers the touch to each area that contains it, last registered first, until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		for (int i = this.mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = this.mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				final float[] local = area.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		// AndEngine would then offer the touch to the scene's own touch listener; this stub has
		// none.
		return false;
	}

	public interface ITouchArea {
		boolean contains(final float pX, final float pY);

		float[] convertSceneToLocalCoordinates(final float pX, final float pY);

		boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}
}
