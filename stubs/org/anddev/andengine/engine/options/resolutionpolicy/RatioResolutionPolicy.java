/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Nothing is drawn here, so no surface is measured by it. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pRatioWidth, final float pRatioHeight) {
	}
}
