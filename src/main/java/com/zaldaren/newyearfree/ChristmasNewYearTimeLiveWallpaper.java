/*
 * Renders an animated winter scene as an Android live wallpaper on AndEngine. The scene has a
 * scaled background, a tree hung with toys, particle systems for smoke, distant snow and near
 * snowflakes, and a musical note that plays a song when its area is tapped. The engine calls
 * onLoadEngine, onLoadResources and onLoadScene in that order, and each step relies on fields set
 * by the one before: screen constants and camera size, then packed textures and music, then scene
 * entities. Home-screen scrolling pans the camera, and accelerometer readings retarget the
 * velocity initializers so new particles drift with the tilt. A one-shot timer later hides the
 * effects and the song and shows a tappable store prompt.
 */
package com.zaldaren.newyearfree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.zaldaren.newyearfree.entity.Toy;
import com.zaldaren.newyearfree.fonts.UnderlineFont;
import com.zaldaren.newyearfree.initializer.ScaleInitializer;
import com.zaldaren.newyearfree.modifier.DeathModifier;
import com.zaldaren.newyearfree.utils.ScreenConstantsHelper;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.AccelerationInitializer;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

public class ChristmasNewYearTimeLiveWallpaper extends BaseLiveWallpaperService implements
		IAccelerometerListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int LAYER_COUNT = 7;
	/**
	 * Layer indices also set the drawing order, since the scene draws layers from 0 upward. The
	 * background is at the back, then the smoke and note, distant snow, the tree, the toys, near
	 * snow, and the prompt text on top.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_SMOKE = 1;
	private static final int LAYER_NEAR_SNOW = 5;
	private static final int LAYER_DISTANT_SNOW = 2;
	private static final int LAYER_TREE = 3;
	private static final int LAYER_TOYS = 4;
	private static final int LAYER_TEXT = 6;

	/**
	 * Holds screen-dependent values such as scale, asset paths, touch rectangles and positions. It
	 * is built from the display metrics in onLoadEngine and read by every later loading step.
	 */
	private ScreenConstantsHelper constants;
	// ===========================================================
	// Fields
	// ===========================================================
	private Camera mCamera;

	/**
	 * Camera viewport size in pixels; it also sizes the particle emitters and their bounds and
	 * places the prompt text.
	 */
	private int cameraWidth;
	private int cameraHeight;
	/**
	 * Multiplier applied to every sprite's scale, and to the background width when panning.
	 */
	private float scale;

	private TextureRegion smokeTextureRegion;
	/**
	 * Smoke velocity range from the helper, kept so onAccelerometerChanged can rebuild the range
	 * around the tilt.
	 */
	private com.zaldaren.newyearfree.entity.Rectangle smokeSpeedRec;

	private TextureRegion distantSnowTextureRegion;

	private TextureRegion snowflakeTextureRegion;

	private TextureRegion treeTextureRegion;

	/**
	 * Colour and black variants of each ball; every ball built from them gets its own clone of
	 * these regions.
	 */
	private TextureRegion blueBallTextureRegion;
	private TextureRegion redBallTextureRegion;

	private TextureRegion blueBallBlackTextureRegion;
	private TextureRegion redBallBlackTextureRegion;

	private TextureRegion starTextureRegion;

	private TextureRegion starBlackTextureRegion;

	private TextureRegion backgroundTextureRegion;

	/**
	 * Two-tile strip for the note: stopAnimation(0) shows the first tile, and animate cycles both.
	 */
	private TiledTextureRegion noteAnimTextureRegion;

	private Scene scene;

	private Sprite backgroundSprite;
	private Sprite treeSprite;

	private Rectangle moonRectangle;

	private AnimatedSprite note;

	private ParticleSystem distantSnowParticleSystem;
	private ParticleSystem smokeParticleSystem;
	private ParticleSystem snowflakesParticleSystem;

	/**
	 * One buffer per colour variant, shared by every ball of that variant.
	 */
	private RectangleVertexBuffer blueBallVertexBuffer;
	private RectangleVertexBuffer redBallVertexBuffer;

	private RectangleVertexBuffer blueBallBlackVertexBuffer;
	private RectangleVertexBuffer redBallBlackVertexBuffer;

	private Music song;

	/**
	 * Kept as fields so onAccelerometerChanged can change their ranges after the particle systems
	 * are built.
	 */
	private VelocityInitializer mSmokeVelocityInitializer;
	private VelocityInitializer mSnowFlakesInitializer;
	private VelocityInitializer mDistantSnowVelocityInitializer;

	private Text text;
	/**
	 * Measured once in the timer callback after the prompt text is created.
	 */
	private float textWidth;

	/**
	 * Loaded empty in onLoadResources; the fonts drawn into it are created only in the timer
	 * callback.
	 */
	private Texture fontTexture;

	private Texture underlineFontTexture;

	private Text underlineText;
	/**
	 * Used by setTextPosition to centre the underlined word under the prompt.
	 */
	private float underlineTextWidth;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		final DisplayMetrics dm = new DisplayMetrics();
		final Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		display.getMetrics(dm);

		// The helper must exist before anything else reads constants, including scale just below.
		this.constants = ScreenConstantsHelper.getInstance(dm);
		scale = constants.getScale();

		// The camera is always laid out as portrait. When the display reports a quarter turn, width
		// and height are swapped so cameraWidth stays the short side.
		if (display.getOrientation() == Surface.ROTATION_0
				|| display.getOrientation() == Surface.ROTATION_180) {
			this.cameraWidth = dm.widthPixels;
			this.cameraHeight = dm.heightPixels;
		} else {
			this.cameraWidth = dm.heightPixels;
			this.cameraHeight = dm.widthPixels;
		}

		this.mCamera = new Camera(0, 0, this.cameraWidth, this.cameraHeight) {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
			}
		};

		// A full-screen portrait engine whose ratio policy keeps the camera's aspect ratio.
		// setNeedsMusic makes the engine provide the music manager that onLoadResources uses to
		// create the song.
		return new org.anddev.andengine.engine.Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(this.cameraWidth,
						this.cameraHeight), this.mCamera).setNeedsMusic(true)) {

		};
	}

	/**
	 * Centres the prompt horizontally in the current camera view and puts its top at 1/3.3 of the
	 * view height, with the underlined word directly beneath. For example, cameraHeight 800 gives
	 * y = minY + 242.4. It reads the camera's minimum x, so it must be called again after every
	 * pan.
	 */
	private void setTextPosition() {
		float x = this.mCamera.getMinX() + this.cameraWidth / 2
				- this.text.getWidth() / 2;
		float y = this.mCamera.getMinY() + this.cameraHeight / 3.3f;
		this.text.setPosition(x, y);
		this.underlineText.setPosition(this.mCamera.getMinX()
				+ this.cameraWidth / 2 - this.underlineTextWidth / 2, y
				+ this.text.getHeight());
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Extends the base GL engine only to react to home-screen scroll offsets.
		return new BaseWallpaperGLEngine() {
			@Override
			public void onOffsetsChanged(float xOffset, float yOffset,
					float xOffsetStep, float yOffsetStep, int xPixelOffset,
					int yPixelOffset) {
				// Offsets can arrive before onLoadEngine has built the camera. The centre runs
				// from cameraWidth/2 at xOffset 0 to the scaled background width minus
				// cameraWidth/2 at xOffset 1, so the view stays on the background. For example,
				// with a background 480 wide, scale 2 and camera 480, the centre is 240 at 0, 480
				// at 0.5 and 720 at 1.
				if (ChristmasNewYearTimeLiveWallpaper.this.mCamera != null) {
					// Pan the camera across the scaled background as the home screen scrolls
					ChristmasNewYearTimeLiveWallpaper.this.mCamera
							.setCenter(
									ChristmasNewYearTimeLiveWallpaper.this.backgroundSprite
											.getWidth()
											* ChristmasNewYearTimeLiveWallpaper.this.scale
											* xOffset
											- ChristmasNewYearTimeLiveWallpaper.this.cameraWidth
											/ 2 * (2 * xOffset - 1),
									ChristmasNewYearTimeLiveWallpaper.this.mCamera
											.getCenterY());
					// The prompt exists only after the timer has fired. From then on it is
					// repositioned on every pan so it stays centred on screen.
					if (ChristmasNewYearTimeLiveWallpaper.this.text != null
							&& ChristmasNewYearTimeLiveWallpaper.this.underlineText != null) {
						setTextPosition();
					}
				}
			}
		};
	}

	@Override
	public void onLoadResources() {
		// Premultiplied-alpha bilinear textures for the two fonts the timer callback creates
		// later.
		this.fontTexture = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.underlineFontTexture = new Texture(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The image file names below are resolved relative to the helper's graphics path.
		TextureRegionFactory.setAssetBasePath(this.constants.getGfxPath());
		final BuildableTexture buildableTexture = new BuildableTexture(
				this.constants.getTextureWidth(),
				this.constants.getTextureHeight(), TextureOptions.DEFAULT);
		// Regions must be added before build, because the packer assigns their places in the atlas
		// only when it builds.
		createTextureRegions(buildableTexture);

		// Packs all regions with zero padding. If packing fails, the error is only logged and
		// loading continues.
		try {
			buildableTexture
					.build(new BlackPawnTextureBuilder(
							0));
		} catch (final ITextureBuilder.TextureSourcePackingException e) {
			Debug.e(e);
		}

		// Uploads the atlas and both font textures in one call.
		this.mEngine.getTextureManager().loadTextures(buildableTexture,
				this.fontTexture, this.underlineFontTexture);

		// From here on, tilt readings are delivered to onAccelerometerChanged.
		this.enableAccelerometerSensor(this);
		
		// If the sound file cannot be read, the error is logged and song stays null.
		try {
			MusicFactory.setAssetBasePath(this.constants.getMfxPath());
			this.song = MusicFactory.createMusicFromAsset(
					this.getEngine().getMusicManager(), this.getBaseContext(),
					"wish.ogg");
		} catch (IllegalStateException e) {
			Debug.e(e);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Each createFromAsset call reserves a region in the buildable texture; its coordinates are
	 * fixed when the caller builds that texture.
	 */
	private void createTextureRegions(BuildableTexture buildableTexture) {
		this.smokeTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "smoke1.png");
		this.distantSnowTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "snow1.png");
		this.snowflakeTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "flakes1.png");
		this.treeTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "tree.png");

		this.blueBallTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "toy1.png");
		this.redBallTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "toy2.png");

		this.blueBallBlackTextureRegion = TextureRegionFactory
				.createFromAsset(buildableTexture, this, "toy1b.png");
		this.redBallBlackTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "toy2b.png");

		this.starTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "star.png");
		this.starBlackTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "starb.png");

		this.backgroundTextureRegion = TextureRegionFactory.createFromAsset(
				buildableTexture, this, "background.png");

		// Splits the image into 2 columns and 1 row, one tile per animation frame.
		this.noteAnimTextureRegion = TextureRegionFactory
				.createTiledFromAsset(buildableTexture, this,
						"noteanim.png", 2, 1);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate to the debug log at intervals.
		this.getEngine().registerUpdateHandler(new FPSLogger());

		this.scene = new Scene(LAYER_COUNT);
		// The background sprite fills the view, so no clear colour is drawn.
		this.scene.setBackgroundEnabled(false);

		this.backgroundSprite = new Sprite(0, 0, this.backgroundTextureRegion);
		// The background never moves or animates by itself, so its per-frame updates are skipped.
		this.backgroundSprite.setIgnoreUpdate(true);

		// Bottom-aligns the tree: its top sits the helper's pad above the bottom of the camera.
		this.treeSprite = new Sprite(0, cameraHeight - constants.getTreeHeightPad(),
				this.treeTextureRegion);

		// Must follow the creation of treeSprite, because toy positions are fractions of the
		// tree's position and size.
		createAndAddToys();

		com.zaldaren.newyearfree.entity.Rectangle rec = constants
				.getHouseRectangle();

		// This rectangle is never added to a layer, only registered as a touch area, so it stays
		// invisible. Each tap toggles smoke spawning, and particles already alive keep going until
		// they expire.
		Rectangle houseRectangle = new Rectangle(rec.getX(), rec.getY(),
				rec.getWidth(), rec.getHeight()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (smokeParticleSystem.isParticlesSpawnEnabled()) {
						smokeParticleSystem.setParticlesSpawnEnabled(false);
					} else {
						smokeParticleSystem.setParticlesSpawnEnabled(true);
					}
				}
				// Returning true consumes every action on the area, not just ACTION_DOWN.
				return true;
			}
		};
		scene.registerTouchArea(houseRectangle);

		rec = constants.getMoonRectangle();
		// Another invisible touch area. A tap pauses or starts the song: animate(600) shows each
		// of the note's two frames for 600 ms, and stopAnimation(0) parks it on the first frame.
		moonRectangle = new Rectangle(rec.getX(), rec.getY(), rec.getWidth(),
				rec.getHeight()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					if (song.isPlaying()) {
						note.stopAnimation(0);
						song.pause();
					} else {
						song.play();
						note.animate(600);
					}
				}
				return true;
			}
		};

		// Stops the note animating once playback has finished.
		song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				if (!mp.isPlaying()) {
					note.stopAnimation(0);
				}
			}
		});
		// Places the note from the moon rectangle's coordinates, then shifts it up and left by a
		// quarter of its own size.
		this.note = new AnimatedSprite(
				(moonRectangle.getX() + moonRectangle.getWidth()) / 2f,
				(moonRectangle.getY() + moonRectangle.getHeight()) / 2f,
				this.noteAnimTextureRegion);
		note.setPosition(note.getX() - note.getWidth() / 4f,
				note.getY() - note.getHeight() / 4f);

		// Registered after the moon and note exist, because the callback hides both.
		createTimeHandler();

		this.scene.registerTouchArea(this.moonRectangle);

		this.scene.getLayer(LAYER_BACKGROUND).addEntity(this.backgroundSprite);
		this.scene.getLayer(LAYER_TREE).addEntity(this.treeSprite);
		this.scene.getLayer(LAYER_DISTANT_SNOW)
				.addEntity(loadDistantSnow());
		this.scene.getLayer(LAYER_NEAR_SNOW).addEntity(
				loadSnowflakes());
		// The note shares the smoke layer and is added first, so the smoke draws over it.
		this.scene.getLayer(LAYER_SMOKE).addEntity(this.note);
		this.scene.getLayer(LAYER_SMOKE).addEntity(loadSmoke());

		// Apply the screen scale to every sprite in the scene
		for (int i = 0; i < this.scene.getLayerCount(); i++) {
			for (int j = 0; j < this.scene.getLayer(i).getEntityCount(); j++) {
				if (this.scene.getLayer(i).getEntity(j) instanceof Sprite) {
					Sprite sprite = (Sprite) this.scene.getLayer(i)
							.getEntity(j);
					// Multiplies any scale already set instead of replacing it: a toy at 0.85 with
					// screen scale 1.5 ends at 1.275. Particle systems are not Sprites, so the
					// loop skips them.
					sprite.setScale(sprite.getWidthScaled() / sprite.getWidth()
							* scale);
				}
			}
		}

		// Sprites scale about their centre, so the grown background would overhang the origin;
		// shifting by half the growth puts its top-left back at 0,0. For example, width 480 at
		// scale 1.5 is 720 scaled, so x = 120 and the left edge is 120 + 240 - 360 = 0.
		this.backgroundSprite.setPosition(
				(this.backgroundSprite.getWidthScaled() - this.backgroundSprite
						.getWidth()) / 2,
				(this.backgroundSprite.getHeightScaled() - this.backgroundSprite
						.getHeight()) / 2);

		return this.scene;
	}

	// After 20 minutes the free version stops its effects and shows an upgrade prompt
	private void createTimeHandler() {
		// The handler fires once, after 20 * 60 = 1200 seconds of engine updates.
		getEngine().registerUpdateHandler(
				new TimerHandler(20 * 60, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Both fonts are built and loaded only here, into the textures uploaded in
						// onLoadResources.
						Font font = new Font(fontTexture, Typeface.create(
								Typeface.DEFAULT, Typeface.NORMAL),
								constants.getFontSize(), true, Color.WHITE);

						UnderlineFont underlineFont = new UnderlineFont(
								underlineFontTexture, Typeface.create(
										Typeface.DEFAULT_BOLD, Typeface.BOLD),
								constants.getFontSize(), true, Color.WHITE);

						mEngine.getFontManager().loadFonts(font, underlineFont);

						// Tapping either the prompt or the underlined word opens the store page.
						text = new Text(0, 0, font,
								"To enjoy all features\nof Christmas Time Live Wallpaper\nplease buy the full version",
								HorizontalAlign.CENTER) {
							@Override
							public boolean onAreaTouched(
									TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
									goToMarket();
								}
								return true;
							}
						};
						underlineText = new Text(0, 0, underlineFont, "here",
								HorizontalAlign.CENTER) {
							@Override
							public boolean onAreaTouched(
									TouchEvent pSceneTouchEvent,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
									goToMarket();
								}
								return true;
							}
						};
						textWidth = text.getWidth();
						underlineTextWidth = underlineText.getWidth();

						// Places the prompt for the current camera; later pans move it again
						// through onOffsetsChanged.
						setTextPosition();

						// Stops all three particle effects, including any smoke the user switched
						// back on.
						disableParticleSystem(smokeParticleSystem);
						disableParticleSystem(distantSnowParticleSystem);
						disableParticleSystem(snowflakesParticleSystem);

						// The moon stops taking taps so the song cannot be restarted, and the note
						// is hidden and frozen.
						moonRectangle.setIgnoreUpdate(true);
						moonRectangle.setVisible(false);
						scene.unregisterTouchArea(moonRectangle);
						note.setIgnoreUpdate(true);
						note.setVisible(false);

						scene.getLayer(LAYER_TEXT).addEntity(text);
						scene.getLayer(LAYER_TEXT).addEntity(underlineText);
						scene.registerTouchArea(underlineText);
						scene.registerTouchArea(text);

						// Stops the song, which may be playing when the timer fires.
						song.stop();
					}
				}));
	}

	/**
	 * Opens the store listing through a market details URI. FLAG_ACTIVITY_NEW_TASK is needed
	 * because the activity is started from a service context, not from an activity.
	 */
	private void goToMarket() {
		Uri marketUri = Uri.parse("market://details?id=com.zaldaren.newyear");
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ChristmasNewYearTimeLiveWallpaper.this.startActivity(marketIntent);
	}

	/**
	 * Stops new particles, freezes updates and hides the particles already alive, so the system
	 * neither draws nor updates.
	 */
	private void disableParticleSystem(ParticleSystem particleSystem) {
		particleSystem.setParticlesSpawnEnabled(false);
		particleSystem.setIgnoreUpdate(true);
		particleSystem.setVisible(false);
	}

	/**
	 * Nothing is left to do here; onLoadScene has already set up the scene and the timer.
	 */
	@Override
	public void onLoadComplete() {

	}

	/**
	 * Builds one vertex buffer per colour variant, sized to its region. It then hangs balls and a
	 * star at fixed fractions of the tree sprite's unscaled width and height, measured from its
	 * top-left. The star sits above the tree top by 0.24 of the tree height.
	 */
	private void createAndAddToys() {
		this.blueBallVertexBuffer = new RectangleVertexBuffer(
				GL11.GL_DYNAMIC_DRAW);
		this.blueBallVertexBuffer.update(blueBallTextureRegion.getWidth(),
				blueBallTextureRegion.getHeight());

		this.redBallVertexBuffer = new RectangleVertexBuffer(GL11.GL_DYNAMIC_DRAW);
		this.redBallVertexBuffer.update(redBallTextureRegion.getWidth(),
				redBallTextureRegion.getHeight());

		this.blueBallBlackVertexBuffer = new RectangleVertexBuffer(
				GL11.GL_DYNAMIC_DRAW);
		this.blueBallBlackVertexBuffer.update(
				blueBallBlackTextureRegion.getWidth(),
				blueBallBlackTextureRegion.getHeight());

		this.redBallBlackVertexBuffer = new RectangleVertexBuffer(
				GL11.GL_DYNAMIC_DRAW);
		this.redBallBlackVertexBuffer.update(
				redBallBlackTextureRegion.getWidth(),
				redBallBlackTextureRegion.getHeight());
		Toy blueBallLeft = createBlueBall(treeSprite.getX() + treeSprite.getWidth()*0.15f, treeSprite.getY() + treeSprite.getHeight()*0.71f);
		Toy redBallRight = createRedBall(treeSprite.getX() + treeSprite.getWidth()*0.58f, treeSprite.getY() + treeSprite.getHeight()*0.69f);
		
		Toy blueBallBetween = createBlueBall(
				treeSprite.getX() + treeSprite.getWidth() * 0.39f,
				treeSprite.getY() + treeSprite.getHeight() * 0.56f);
		Toy redBallLeft = createRedBall(
				treeSprite.getX() + treeSprite.getWidth() * 0.2f,
				treeSprite.getY() + treeSprite.getHeight() * 0.38f);
		Toy blueBallTop = createBlueBall(
				treeSprite.getX() + treeSprite.getWidth() * 0.39f,
				treeSprite.getY() + treeSprite.getHeight() * 0.21f);
		Toy blueBallUnderTop = createBlueBall(
				treeSprite.getX() + treeSprite.getWidth() * 0.57f,
				treeSprite.getY() + treeSprite.getHeight() * 0.41f);

		Toy star = new Toy(treeSprite.getX() + treeSprite.getWidth() * 0.12f,
				treeSprite.getY() - 0.24f * treeSprite.getHeight(),
				starTextureRegion, starBlackTextureRegion);

		// These per-toy scales are set before the loop in onLoadScene, which then multiplies them
		// by the screen scale.
		star.setScale(0.9f);
		redBallLeft.setScale(0.72f);
		blueBallLeft.setScale(0.85f);
		redBallRight.setScale(0.72f);
		blueBallBetween.setScale(0.85f);
		blueBallTop.setScale(0.85f);
		blueBallUnderTop.setScale(0.85f);
		addToSceneAndRegister(blueBallLeft, redBallLeft, blueBallBetween, redBallRight,
				blueBallTop, blueBallUnderTop, star);
	}

	/**
	 * Each ball gets cloned regions but the buffers shared by its colour; the red variant below
	 * follows the same pattern.
	 */
	private Toy createBlueBall(float x, float y) {
		return new Toy(x, y, this.blueBallTextureRegion
				.clone(), this.blueBallBlackTextureRegion.clone(),
				this.blueBallVertexBuffer, this.blueBallBlackVertexBuffer);
	}

	private Toy createRedBall(float x, float y) {
		return new Toy(x, y, this.redBallTextureRegion.clone(),
				this.redBallBlackTextureRegion.clone(),
				this.redBallVertexBuffer, this.redBallBlackVertexBuffer);
	}

	private void addToSceneAndRegister(Toy... toys) {
		for (Toy ball : toys) {
			// The black copy is drawn at 40% alpha and added before the colour copy, so the colour
			// copy draws over it within the layer. Both copies are registered as touch areas.
			ball.getBlackSprite().setAlpha(0.4f);
			scene.getLayer(LAYER_TOYS).addEntity(ball.getBlackSprite());
			scene.getLayer(LAYER_TOYS).addEntity(ball.getColorSprite());
			scene.registerTouchArea(ball.getBlackSprite());
			scene.registerTouchArea(ball.getColorSprite());
		}
	}

	private ParticleSystem loadSmoke() {
		// The emitter point is the helper's smoke position less half the scaled texture size. The
		// system spawns 3 to 5 particles a second, with at most 70 alive.
		this.smokeParticleSystem = new ParticleSystem(
				new PointParticleEmitter(constants.getSmokeX()
						- smokeTextureRegion.getWidth() / 2 * scale,
						constants.getSmokeY()
								- smokeTextureRegion.getHeight() / 2 * scale),
				3.0f, 5.0f, 70, this.smokeTextureRegion);

		// Each puff lives between 7 and 11 seconds.
		this.smokeParticleSystem
				.addParticleModifier(new ExpireModifier(7.0f, 11.0f));

		// The rectangle's x and y act as the horizontal minimum and maximum, and width and height
		// as the vertical minimum and maximum, in VelocityInitializer's argument order.
		this.smokeSpeedRec = constants.getSmokeSpeedRectangle();

		this.mSmokeVelocityInitializer = new VelocityInitializer(
				smokeSpeedRec.getX(), smokeSpeedRec.getY(),
				smokeSpeedRec.getWidth(), smokeSpeedRec.getHeight());

		this.smokeParticleSystem
				.addParticleInitializer(this.mSmokeVelocityInitializer);

		this.smokeParticleSystem.addParticleInitializer(new ColorInitializer(
				0.94f, 0.94f, 0.94f));

		// Shrinks each puff from scale 1 toward 0 over the window from 6 to 20 seconds of its
		// life.
		this.smokeParticleSystem.addParticleModifier(new ScaleModifier(1f, 0,
				6f, 20f));

		this.smokeParticleSystem.addParticleInitializer(new ScaleInitializer(
				0.7f, 1f));

		return this.smokeParticleSystem;
	}

	private ParticleSystem loadSnowflakes() {
		// The emitter is a zero-height line just above the top edge. It is centred at
		// cameraWidth/2 and 3 camera widths long, so a 480-wide camera spawns flakes from x = -480
		// to 960. It spawns 1 flake a second, with at most 20 alive.
		this.snowflakesParticleSystem = new ParticleSystem(
				new RectangleParticleEmitter(cameraWidth / 2, -1f,
						cameraWidth * 3, 0), 1.0f, 1.0f, 20,
				snowflakeTextureRegion);

		// Additive blending brightens overlapping flakes instead of covering them.
		snowflakesParticleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);

		// The starting range is -15 to 15 across and 50 to 80 downward, until the first tilt
		// reading replaces it.
		mSnowFlakesInitializer = new VelocityInitializer(-15, 15, 50, 80);

		this.snowflakesParticleSystem
				.addParticleInitializer(mSnowFlakesInitializer);

		// Gives each flake a constant acceleration of 1 to the right and 5 downward.
		this.snowflakesParticleSystem
				.addParticleInitializer(new AccelerationInitializer(1, 5));

		this.snowflakesParticleSystem
				.addParticleInitializer(new ScaleInitializer(0.8f, 1.2f));

		// The bounds passed here match the emitter's horizontal span and run from just above the
		// top edge down to the camera height.
		this.snowflakesParticleSystem.addParticleModifier(new DeathModifier(0 - cameraWidth,
				cameraWidth + cameraWidth, -2f, cameraHeight));
		return this.snowflakesParticleSystem;
	}

	private ParticleSystem loadDistantSnow() {
		// Uses the same emitter line as the near snow, but spawns 9 to 12 particles a second, with
		// up to 80 alive. These particles are slower, vary more in size, and have a lower bound 50
		// pixels higher.
		this.distantSnowParticleSystem = new ParticleSystem(
				new RectangleParticleEmitter(cameraWidth
						/ 2, -1, cameraWidth * 3, 0), 9.0f, 12.0f, 80,
				this.distantSnowTextureRegion);
		distantSnowParticleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		mDistantSnowVelocityInitializer = new VelocityInitializer(-10, 10, 15,
				25);
		this.distantSnowParticleSystem
				.addParticleInitializer(mDistantSnowVelocityInitializer);
		this.distantSnowParticleSystem
				.addParticleInitializer(new AccelerationInitializer(1f, 5f));
		this.distantSnowParticleSystem
				.addParticleInitializer(new ScaleInitializer(0.75f, 2.25f));
		this.distantSnowParticleSystem.addParticleModifier(new DeathModifier(
				0 - cameraWidth, cameraWidth + cameraWidth, -2f, cameraHeight
						- 50));
		
		return this.distantSnowParticleSystem;
	}

	@Override
	public void onUnloadResources() {

	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// Builds a horizontal range 10 wide, centred on 5 times the tilt x reading: x = 2 gives 15
		// and 5. The vertical range becomes 10 to 20, replacing the initial 15 to 25.
		float speedX = (pAccelerometerData.getX() + 1f) * 5;
		float speedX2 = (pAccelerometerData.getX() - 1f) * 5;
		mDistantSnowVelocityInitializer.setVelocity(speedX, speedX2, 10, 20);

		// The smoke range spans the tilt plus and minus 0.1, multiplied by the rectangle's y
		// value; the vertical range keeps the helper's values.
		float smokeSpeedX = (pAccelerometerData.getX() + 0.1f)
				* smokeSpeedRec.getY();
		float smokeSpeedX2 = (pAccelerometerData.getX() - 0.1f)
				* smokeSpeedRec.getY();
		mSmokeVelocityInitializer.setVelocity(smokeSpeedX, smokeSpeedX2,
				smokeSpeedRec.getWidth(), smokeSpeedRec.getHeight());

		// Gives the near flakes the same 10-wide horizontal range, with their downward speed set
		// to 40 to 60.
		float snowFlakesSpeedX = (pAccelerometerData.getX() + 1f) * 5;
		float snowFlakesSpeedX2 = (pAccelerometerData.getX() - 1f) * 5;
		mSnowFlakesInitializer.setVelocity(snowFlakesSpeedX, snowFlakesSpeedX2,
				40, 60);
	}

	@Override
	public void onGameResumed() {

	}

	@Override
	public void onGamePaused() {

	}
}
