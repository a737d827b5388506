/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** Music from the assets, under the base path, prepared in a MediaPlayer. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		mediaPlayer.prepare();
		final Music music = new Music(mediaPlayer);
		pMusicManager.add(music);
		return music;
	}
}
