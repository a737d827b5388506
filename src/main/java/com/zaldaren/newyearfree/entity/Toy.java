/*
 * Shows one toy as two sprites at the same spot, a dimmed black one and a colored one, and swaps
 * them each time the color sprite's area is touched. Only the color sprite overrides
 * onAreaTouched, so it is the sprite that must be registered for touches. The toggle flips
 * visibility and update-skipping on both sprites and keeps isColor in step. setScale resizes both
 * together, so the swap never changes the toy's size.
 */
package com.zaldaren.newyearfree.entity;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Toy {
	private boolean isColor = false;

	private Sprite colorSprite;
	private Sprite blackSprite;

	public Toy(final float pX, final float pY, final TextureRegion pColorTextureRegion, TextureRegion pBlackTextureRegion, RectangleVertexBuffer colorBuffer, RectangleVertexBuffer blackBuffer) {	
		// The shared vertex buffers are used only when both are given. If either is null, both
		// sprites build their own.
		if (colorBuffer != null && blackBuffer != null) {
			this.colorSprite = new Sprite(pX, pY, pColorTextureRegion, colorBuffer) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return doOnAreaTouch();
				}	
			};
			this.blackSprite = new Sprite(pX, pY, pBlackTextureRegion, blackBuffer);	
		} else {
			this.colorSprite = new Sprite(pX, pY, pColorTextureRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return doOnAreaTouch();
				}	
			};
			this.blackSprite = new Sprite(pX, pY, pBlackTextureRegion);	
		}

		// The starting state matches isColor being false: the black sprite shows at 70% alpha, and
		// the color sprite is hidden and skipped in updates.
		blackSprite.setAlpha(0.7f);
		colorSprite.setVisible(false);
		colorSprite.setIgnoreUpdate(true);
	}

	public Toy(final float pX, final float pY, final TextureRegion pColorTextureRegion, TextureRegion pBlackTextureRegion) {	
		this(pX, pY, pColorTextureRegion, pBlackTextureRegion, null, null);
	}

	/**
	 * Swaps which sprite is shown and updated. Returning true tells the engine the touch was
	 * handled.
	 */
	private boolean doOnAreaTouch() {
		if (isColor) {
			colorSprite.setVisible(false);
			colorSprite.setIgnoreUpdate(true);
			blackSprite.setVisible(true);
			blackSprite.setIgnoreUpdate(false);
			isColor = false;
		} else {
			colorSprite.setVisible(true);
			colorSprite.setIgnoreUpdate(false);
			blackSprite.setVisible(false);
			blackSprite.setIgnoreUpdate(true);
			isColor = true;
		}

		return true;
	}

	public void setScale(float scale) {
		blackSprite.setScale(scale);
		colorSprite.setScale(scale);
	}

	public Sprite getColorSprite() {
		return colorSprite;
	}

	public Sprite getBlackSprite() {
		return blackSprite;
	}
}
