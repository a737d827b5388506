/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Calls its callback once, when its seconds of engine time have passed. */
public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private double mSecondsElapsed;
	private boolean mCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mCallbackTriggered) {
			this.mSecondsElapsed += pSecondsElapsed;
			if (this.mSecondsElapsed >= this.mTimerSeconds) {
				this.mCallbackTriggered = true;
				this.mTimerCallback.onTimePassed(this);
			}
		}
	}
}
