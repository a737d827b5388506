/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {
	private final MediaPlayer mMediaPlayer;

	public Music(final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
	}

	public boolean isPlaying() {
		return this.mMediaPlayer.isPlaying();
	}

	public void play() {
		this.mMediaPlayer.start();
	}

	public void pause() {
		this.mMediaPlayer.pause();
	}

	public void stop() {
		this.mMediaPlayer.stop();
	}

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pOnCompletionListener) {
		this.mMediaPlayer.setOnCompletionListener(pOnCompletionListener);
	}
}
