/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(final TimerHandler pTimerHandler);
}
