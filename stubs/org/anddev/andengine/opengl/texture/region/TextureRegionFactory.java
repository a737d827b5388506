/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.opengl.texture.region;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.BuildableTexture;

import android.content.Context;
import android.graphics.BitmapFactory;

/** Regions sized as the images in the assets, under the base path. */
public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any path is taken here; AndEngine refuses a path that is not empty and does not end with a
	 * slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableTexture pBuildableTexture, final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TextureRegion(size.outWidth, size.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableTexture pBuildableTexture, final Context pContext,
			final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		return new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
