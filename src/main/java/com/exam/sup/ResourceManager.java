/*
 * Holds one shared set of AndEngine textures, fonts, sounds and music for the game. The activity
 * passes itself to prepare and then calls loadGameResources. That method packs images into several
 * bitmap atlases, builds four fonts and loads sounds and music from assets. Each region or audio
 * object goes into a public field that scenes read through getInstance. unloadGameResources frees
 * the atlases, fonts and audio and nulls many of the fields, while loadmusic rebuilds only the two
 * looping music tracks.
 */
package com.exam.sup;

import android.graphics.Color;
import android.os.Parcelable;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResourceManager {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * Activity that supplies the texture, font and asset managers and the engine; prepare must set
	 * it before either load method runs, as both dereference it.
	 */
	public menu mActivity;
	public Parcelable mainact;
	public Font font1;
	public Font font2;
	public Font font3;
	public Font font4;
	public Music mStartMusic;
	public TiledTextureRegion mStartRestart;
	public Music mMusic, mSuperMusic;
	public ITextureRegion mPausedTextureRegion;
	public ITextureRegion mResumedTextureRegion;
	public TiledTextureRegion mTap;
	// game resources
	public ITextureRegion mParallaxLayerFront, mParallaxLayerBack;
	public TiledTextureRegion mBirdTextureRegion;
	public TiledTextureRegion mPipeTextureRegion;
	public TiledTextureRegion mProgressBar;
	public TiledTextureRegion mReady;
	public TiledTextureRegion mSpeed;
	public TiledTextureRegion mMedalTextureRegion, mPowerBirdTextureRegion;
	public TiledTextureRegion mJumpRegion;
	public TiledTextureRegion mReadyOver;
	public ITextureRegion mHelpTextureRegion;

	public ITextureRegion mRecover;
	public TiledTextureRegion shoot, up;

	private BitmapTextureAtlas jumpShoot, upShoot;

	public TiledTextureRegion mShootRegion;
	public TiledTextureRegion mJumpButton, mKillButton;
	public ITextureRegion mShootButton;

	// sound resources

	public Sound mSound, mWoodSound, mLaserSound, mButtonSound, mTapb, mReady2,
			mBirdJumpSound, mPowupSound, mBirdhitSound;

	public TiledTextureRegion mStateTextureRegion;
	public TiledTextureRegion mButtonTextureRegion;

	private BitmapTextureAtlas readyoverAtlas;

	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas mProgressBirdTextureAtlas;
	private BitmapTextureAtlas mRecoverTextureAtlas;
	private BitmapTextureAtlas mSubBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mStartRestartTextureAtlas;
	private BitmapTextureAtlas mShootTextureAtlas;
	private BitmapTextureAtlas mSpeedTextureAtlas;
	private BitmapTextureAtlas mReadyTapAtlas;
	private BitmapTextureAtlas mBrokenPipeAtlas;

	public TiledTextureRegion mBroken;
	public ITextureRegion mFuelTextureRegion;
	public ITextureRegion mFuelTextureRegion2;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	private ResourceManager() {

	}

	// ---------------------------------------------
	// GETTER & SETTER
	// ---------------------------------------------

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------
	public void prepare(menu activity) {
		// Writing through INSTANCE is the same as writing through this, since the private
		// constructor allows no other object.
		INSTANCE.mActivity = activity;
	}

	public void setmainact(Parcelable main) {
		INSTANCE.mainact = main;
	}

	/**
	 * Must run after prepare. Each atlas is uploaded with load() right after its regions are
	 * placed, so every region is ready when this returns. The asset base paths set here are static
	 * in each factory and stay in force for later factory calls elsewhere.
	 */
	public void loadGameResources() {
		/* Textures. */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		// PARALLAX
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 2048, 2048);
		// On the 2048x2048 atlas the front image sits at x 0 and the back at x 1000, so
		// finished.png must be at most 1000 px wide for the two not to overlap.
		this.mParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAutoParallaxBackgroundTexture,
						this.mActivity, "finished.png", 0, 0);
		this.mParallaxLayerBack = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mAutoParallaxBackgroundTexture,
						this.mActivity, "gr.png", 1000, 0);
		this.mAutoParallaxBackgroundTexture.load();

		// The chained assignment also points mBitmapTextureAtlas at this 64x64 atlas, but that
		// field is reassigned to the 1024x1024 atlas just below, so only mRecoverTextureAtlas
		// keeps this one for the play button.
		this.mRecoverTextureAtlas = this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 64, 64,
				TextureOptions.BILINEAR);
		this.mRecover = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mRecoverTextureAtlas, this.mActivity,
				"playbutton.png", 0, 0);
		this.mRecoverTextureAtlas.load();

		/* Textures. */
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);

		// Regions share one 1024x1024 atlas at fixed offsets: birds.png at x 0 is cut into 4
		// columns by 1 row, and pipe.png starts at x 200, so each bird frame can be at most 50 px
		// wide.
		this.mBirdTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas,
						this.mActivity, "birds.png", 0, 0, 4, 1);
		this.mPipeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas,
						this.mActivity, "pipe.png", 200, 0, 4, 1);

		// power.png is split into 3 rows of 1 column from y 150, and the fuel images follow at y
		// 600 and y 800, so each image must stay inside its band to avoid overlap.
		this.mPowerBirdTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas,
						this.mActivity, "power.png", 0, 150, 1, 3);

		this.mFuelTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.mActivity,
						"fuel.png", 0, 600);
		this.mFuelTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.mActivity,
						"fuel2.png", 0, 800);

		// Uploads the atlas only after all five regions have been placed on it.
		this.mBitmapTextureAtlas.load();

		this.mStartRestartTextureAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Four stacked frames, indexes 0 to 3; the help scene shows 2 when released and 3 when
		// pressed.
		this.mStartRestart = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mStartRestartTextureAtlas, this.mActivity,
						"start.png", 0, 0, 1, 4);
		this.mStartRestartTextureAtlas.load();
	
		this.mReadyTapAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		this.mTap = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mReadyTapAtlas, this.mActivity, "tap.png", 0,
						0, 1, 3);
		// ready.png starts at x 255, so tap.png must be at most 255 px wide.
		this.mReady = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mReadyTapAtlas, this.mActivity, "ready.png", 255,
						0, 1, 3);
		

		this.mReadyTapAtlas.load();
		this.mSpeedTextureAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.mSpeed = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mSpeedTextureAtlas, this.mActivity, "speeding.png",
						0, 0, 1, 4);
		this.mSpeedTextureAtlas.load();
		
		// SHOOT
				this.upShoot = new BitmapTextureAtlas(mActivity.getTextureManager(), 1024,
						1024);
				this.up = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						this.upShoot, this.mActivity, "jump.png", 0, 0, 1, 2);
				// shoot.png starts at y 200, below the two stacked frames of jump.png, which must
				// therefore fit in 200 px of height.
				this.shoot = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(this.upShoot, this.mActivity, "shoot.png", 0,
								200, 1, 2);
				this.upShoot.load();
		
		
		

		// Progressbar and help
		this.mProgressBirdTextureAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 2048, 1024,
				TextureOptions.BILINEAR);
		// progress.png is cut into 32 stacked frames; help.png starts at x 382, which bounds the
		// width of the progress strip.
		this.mProgressBar = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mProgressBirdTextureAtlas, this.mActivity,
						"progress.png", 0, 0, 1, 32);
		this.mHelpTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mProgressBirdTextureAtlas, this.mActivity,
						"help.png", 382, 0);

		this.mProgressBirdTextureAtlas.load();
		this.readyoverAtlas = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		// Two frames side by side.
		this.mReadyOver = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.readyoverAtlas, this.mActivity,
						"ready_over.png", 0, 0, 2, 1);
		this.readyoverAtlas.load();
		// Font names below resolve under font/, for example font/a.ttf.
		FontFactory.setAssetBasePath("font/");

		// Fonts
		final ITexture fontTexture1 = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		// Each font gets its own 256x256 texture; the arguments here are size 40, antialiasing on,
		// a yellow fill and a 2 px dark gray stroke.
		this.font1 = FontFactory.createStrokeFromAsset(this.mActivity
				.getFontManager(), fontTexture1, this.mActivity.getAssets(),
				"a.ttf", 40, true, Color.YELLOW, 2, Color.DKGRAY);
		this.font1.load();
		final ITexture fontTexture2 = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		// Plain fill with no stroke, unlike the other three fonts.
		this.font2 = FontFactory.createFromAsset(this.mActivity.getFontManager(),
				fontTexture2, this.mActivity.getAssets(), "b.ttf", 38, true,
				Color.YELLOW);
		this.font2.load();

		final ITexture fontTexture3 = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		this.font3 = FontFactory.createStrokeFromAsset(this.mActivity
				.getFontManager(), fontTexture3, this.mActivity.getAssets(),
				"b.ttf", 36, true, Color.WHITE, 2, Color.DKGRAY);
		this.font3.load();
		final ITexture fontTexture4 = new BitmapTextureAtlas(
				this.mActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);

		// Color.rgb(255, 255, 0) gives the same fill value as Color.YELLOW used for font1.
		this.font4 = FontFactory.createStrokeFromAsset(this.mActivity
				.getFontManager(), fontTexture4, this.mActivity.getAssets(),
				"c.ttf", 40, true, Color.rgb(255, 255, 0), 2, Color.DKGRAY);
		this.font4.load();
	
		

		// SOUND
		SoundFactory.setAssetBasePath("mfx/");

		// Each sound loads in its own try, so a missing or unreadable file leaves only that field
		// null and the later sounds still load; the exception is dropped without a log.
		try {
			this.mBirdJumpSound = SoundFactory.createSoundFromAsset(
					this.mActivity.getEngine().getSoundManager(), this.mActivity,
					"birdjump.ogg");

		} catch (final IOException e) {
		}

		try {
			this.mReady2 = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"ready.ogg");

		} catch (final IOException e) {
		}
		try {
			this.mTapb = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"tap.ogg");

		} catch (final IOException e) {
		}
		try {
			this.mLaserSound = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"laser.ogg");

		} catch (final IOException e) {
		}
		try {
			this.mPowupSound = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"power.ogg");

		} catch (final IOException e) {
		}
		try {
			this.mWoodSound = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"woodcrack.ogg");

		} catch (final IOException e) {
		}
		try {
			this.mBirdhitSound = SoundFactory.createSoundFromAsset(this.mActivity
					.getEngine().getSoundManager(), this.mActivity,
					"birdhit.ogg");

		} catch (final IOException e) {
		}
		// Music is read from the same mfx/ folder as the sounds.
		MusicFactory.setAssetBasePath("mfx/");

		// catch Exception also covers the setLooping call, so when creation fails the field keeps
		// whatever it held before this call.
		try {
			this.mStartMusic = MusicFactory.createMusicFromAsset(
					this.mActivity.getEngine().getMusicManager(), this.mActivity,
					"startmusic.ogg");
			this.mStartMusic.setLooping(true);
		} catch (Exception e) {
		}
		try {
			this.mSuperMusic = MusicFactory.createMusicFromAsset(
					this.mActivity.getEngine().getMusicManager(), this.mActivity,
					"supermusic.ogg");
			this.mSuperMusic.setLooping(true);
		} catch (Exception e) {
		}

	}

	/**
	 * Builds both tracks again exactly as loadGameResources does and overwrites mStartMusic and
	 * mSuperMusic; the objects they held before are not stopped or released here.
	 */
	public void loadmusic() {
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.mStartMusic = MusicFactory.createMusicFromAsset(
					this.mActivity.getEngine().getMusicManager(), this.mActivity,
					"startmusic.ogg");
			this.mStartMusic.setLooping(true);
		} catch (Exception e) {
		}
		try {
			this.mSuperMusic = MusicFactory.createMusicFromAsset(
					this.mActivity.getEngine().getMusicManager(), this.mActivity,
					"supermusic.ogg");
			this.mSuperMusic.setLooping(true);
		} catch (Exception e) {
		}

	}

	/**
	 * Fields that loadGameResources never loads (the sub atlas, mSound, mButtonSound and mMusic)
	 * are still null here, so they are skipped.
	 */
	public void unloadGameResources() {

		// Requires loadGameResources to have run and each of its sounds and tracks to have loaded,
		// since every atlas, font and audio field below is dereferenced directly, apart from the
		// four that are guarded.
		this.mAutoParallaxBackgroundTexture.unload();
		this.mBitmapTextureAtlas.unload();
		if (this.mSubBitmapTextureAtlas != null) {
			this.mSubBitmapTextureAtlas.unload();
		}
		this.mRecoverTextureAtlas.unload();
		this.mStartRestartTextureAtlas.unload();
		this.mReadyTapAtlas.unload();
		this.mSpeedTextureAtlas.unload();
		this.upShoot.unload();
		this.mProgressBirdTextureAtlas.unload();
		this.readyoverAtlas.unload();
		// Fonts are unloaded before their fields are nulled, because their textures can only be
		// freed through the Font objects.
		font1.unload();
		font2.unload();
		font3.unload();
		font4.unload();

		this.mParallaxLayerFront = null;
		this.mParallaxLayerBack = null;
		this.mBirdTextureRegion = null;
		this.mPipeTextureRegion = null;
		this.mStateTextureRegion = null;
		this.mPausedTextureRegion = null;
		this.mResumedTextureRegion = null;
		this.mButtonTextureRegion = null;
		this.mMedalTextureRegion = null;
		this.font1 = null;
		this.font2 = null;
		this.font3 = null;
		this.font4 = null;

		if (this.mSound != null) {
			this.mSound.release();
		}
		this.mSound = null;

		this.mWoodSound.release();
		this.mWoodSound = null;
		this.mLaserSound.release();
		this.mLaserSound = null;

		this.mBirdJumpSound.release();
		this.mBirdJumpSound = null;
		if (this.mButtonSound != null) {
			this.mButtonSound.release();
		}
		this.mButtonSound = null;    
 
		if (this.mMusic != null) {
			this.mMusic.stop();
			this.mMusic.release();
		}
		this.mMusic = null;

		// Each track is stopped before it is released.
		this.mSuperMusic.stop();
		this.mStartMusic.stop();
		this.mSuperMusic.release();
		this.mStartMusic.release();
		this.mSuperMusic = null;
		this.mStartMusic = null;

	}
}
