/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private boolean mNeedsMusic;

	public enum ScreenOrientation {
		PORTRAIT
	}

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Fullscreen, orientation and resolution policy are dropped here; AndEngine's options keep
		// them.
		this.mCamera = pCamera;
	}

	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsMusic() {
		return this.mNeedsMusic;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
}
