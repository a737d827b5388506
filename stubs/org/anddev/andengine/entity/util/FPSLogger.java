/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.util.Debug;

/** Logs the frames per second of engine updates, once a second. */
public class FPSLogger implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= 1) {
			Debug.d("FPS: " + this.mFrames / this.mSecondsElapsed);
			this.mFrames = 0;
			this.mSecondsElapsed = 0;
		}
	}
}
