/*
 * Singleton that turns DisplayMetrics into per-screen layout values. It sorts densityDpi into one
 * of three buckets, then that bucket's init sets the asset folder, texture size, font size and a
 * scale. The scale is heightPixels over a reference height, and the moon, house, smoke and tree
 * positions are reference-layout pixels times that scale. getInstance(dm) must run once before the
 * no-argument getInstance().
 */
package com.zaldaren.newyearfree.utils;

import android.util.DisplayMetrics;

import com.zaldaren.newyearfree.entity.Rectangle;

public class ScreenConstantsHelper {

	/**
	 * Screen heights of the reference layouts that each bucket's scale divides by.
	 */
	private static final int MAX_HEIGHT_HDPI = 854;
	private static final int MAX_HEIGHT_MDPI = 480;
	private static final int MAX_HEIGHT_LDPI = 432;
	
	private static final String GFX = "gfx/";

	private DisplayMetrics dm;
	private static ScreenConstantsHelper instance;

	enum Density {
		LDPI, MDPI, HDPI;
	}

	private int densityDpi;
	private Density density;
	private float scale;
	private String gfxPath;
	private String mfxPath;
	
	private Rectangle moonRectangle;
	private Rectangle houseRectangle;
	private Rectangle smokeSpeedRectangle;
	
	private int treeHeightPad;
	private int textureWidth, textureHeight;
	private float smokeX, smokeY;
	
	private float fontSize;

	private ScreenConstantsHelper(DisplayMetrics dm) {
		this.dm = dm;
		densityDpi = dm.densityDpi;
		switch (dm.densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			density = Density.MDPI;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			density = Density.HDPI;
			break;
		case DisplayMetrics.DENSITY_LOW:
			density = Density.LDPI;
			break;
		// Any other densityDpi value is treated as HDPI.
		default:
			density = Density.HDPI;
			break;
		}
		init();
	}

	private void init() {
		switch (getDensity()) {
		case HDPI:
			initHdpi();
			break;
		case MDPI:
			initMdpi();
			break;
		case LDPI:
			initLdpi();
			break;
		}

		// Runs after the bucket init because mfxPath is the same for every bucket.
		initCommon();
	}

	private void initCommon() {
		mfxPath = "mfx/";
	}

	private void initLdpi() {
		// Screens at most 320 px tall use a 320-px layout and their own gfx folder. For example,
		// 240 px gives scale 0.75, and treeHeightPad is (int)(155*0.75) = 116.
		if (dm.heightPixels <= 320){
			scale = dm.heightPixels / 320f;
			gfxPath = GFX + "ldpi/320/";
			textureWidth = 512;
			textureHeight = 512;
			treeHeightPad = (int) (155 * scale);
			moonRectangle = new Rectangle(11 * scale, 8 * scale, 84 * scale, 84 * scale);
			houseRectangle = new Rectangle(132 * scale, 232 * scale, 109 * scale, 73 * scale);
			smokeX = 214 * scale;
			smokeY =  231 * scale;
			// Smoke speed values are fixed per bucket and not multiplied by scale.
			smokeSpeedRectangle = new Rectangle(-1.2f, 1.2f, -5.2000003f, -6f);	
		} else {
			// Taller LDPI screens scale from 432. For example, 400 px gives a scale of about
			// 0.926.
			scale = dm.heightPixels / (float) MAX_HEIGHT_LDPI;
			gfxPath = GFX + "ldpi/";
			textureWidth = 512;
			textureHeight = 512;
			treeHeightPad = (int) (220 * scale);
			moonRectangle = new Rectangle(13 * scale, 9 * scale, 103 * scale, 103 * scale);
			houseRectangle = new Rectangle(167 * scale, 280 * scale, 127 * scale, 87 * scale);
			smokeX = 258 * scale;
			smokeY =  278 * scale;
			smokeSpeedRectangle = new Rectangle(-1.5f, 1.5f, -6.5f, -7.5f);
		}
		fontSize = 15;
	}

	private void initMdpi() {
		// A 480-px screen gives scale 1, so the literals are used as they are. An 800-px screen
		// gives about 1.667.
		scale = dm.heightPixels / (float) MAX_HEIGHT_MDPI;
		gfxPath = GFX + "mdpi/";
		textureWidth = 512;
		textureHeight = 512;
		treeHeightPad = (int) (249 * scale);
		moonRectangle = new Rectangle(15 * scale, 11 * scale, 112 * scale, 112 * scale);
		houseRectangle = new Rectangle(181 * scale, 311 * scale, 143 * scale, 97 * scale);
		smokeX = 287 * scale;
		smokeY =  310 * scale;
		smokeSpeedRectangle = new Rectangle(-1.71f, 1.71f, -7.41f, -8.55f);
		fontSize = 20f;
	}

	private void initHdpi() {
		// For example, 800 px gives 800/854 ≈ 0.937, and treeHeightPad becomes (int)(440*0.937) =
		// 412.
		scale = dm.heightPixels / (float) MAX_HEIGHT_HDPI;
		gfxPath = GFX + "hdpi/";
		// Only HDPI uses 1024 textures; the other buckets use 512.
		textureWidth = 1024;
		textureHeight = 1024;
		treeHeightPad = (int) (440 * scale);
		moonRectangle = new Rectangle(31 * scale, 20 * scale, 197 * scale, 197 * scale);
		houseRectangle = new Rectangle(322 * scale, 555 * scale, 253 * scale, 172 * scale);
		smokeX = 509 * scale;
		smokeY =  553 * scale;
		smokeSpeedRectangle = new Rectangle(-3f, 3f, -13f, -15f);
		fontSize = 30f;
	}

	/**
	 * Creates the instance on the first call only. Later calls ignore dm and return the existing
	 * instance.
	 */
	public static ScreenConstantsHelper getInstance(DisplayMetrics dm) {
		if (instance == null) {
			instance = new ScreenConstantsHelper(dm);
		}
		return instance;
	}
	
	/**
	 * Throws NullPointerException if getInstance(DisplayMetrics) has not yet created the instance.
	 */
	public static ScreenConstantsHelper getInstance() {
		if (instance == null) {
			throw new NullPointerException("Need to get density dpi");
		}
		return instance;
	}
	
    public int getDensityDpi(){
    	return densityDpi;
    }

	public Density getDensity() {
		return density;
	}

	public float getScale() {
		return scale;
	}
	
	public String getGfxPath() {
		return gfxPath;
	}

	public String getMfxPath() {
		return mfxPath;
	}

	public int getTextureWidth() {
		return textureWidth;
	}

	public int getTextureHeight() {
		return textureHeight;
	}
	
	public Rectangle getMoonRectangle() {
		return moonRectangle;
	}

	public Rectangle getHouseRectangle() {
		return houseRectangle;
	}

	public int getTreeHeightPad() {
		return treeHeightPad;
	}

	public float getSmokeX() {
		return smokeX;
	}

	public float getSmokeY() {
		return smokeY;
	}

	public Rectangle getSmokeSpeedRectangle() {
		return smokeSpeedRectangle;
	}

	public float getFontSize() {
		return fontSize;
	}
}
