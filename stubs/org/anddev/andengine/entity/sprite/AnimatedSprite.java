/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Steps through its tiles, one every frame duration of engine time, while animated. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private float mFrameDuration;
	private float mFrameElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		this.mWidth = pTiledTextureRegion.getTileWidth();
		this.mHeight = pTiledTextureRegion.getTileHeight();
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	/**
	 * Keeps the current tile and steps on from it; AndEngine's animate restarts at the first tile.
	 */
	public void animate(final long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach / 1000f;
		this.mFrameElapsed = 0;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mFrameDuration = 0;
		this.mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mFrameDuration > 0;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDuration > 0) {
			this.mFrameElapsed += pSecondsElapsed;
			while (this.mFrameElapsed >= this.mFrameDuration) {
				this.mFrameElapsed -= this.mFrameDuration;
				this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
			}
		}
	}
}
