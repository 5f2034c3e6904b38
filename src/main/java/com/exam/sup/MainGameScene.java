/*
 * Runs one round of a side-scrolling flying game on AndEngine with Box2D physics. createScene
 * builds the parallax background, the bird and its physics body, the jump and shoot buttons, a
 * pool of pipes and a power bar, then registers one update handler that drives every frame. That
 * handler recycles pipes and scores passes. It also detects pipe hits, spawns fuel pickups, fills
 * the power bar and raises the speed at fixed pipe counts. A pipe hit in the handler or a
 * bird-ground contact in the contact listener calls displayScoreBoard, which stops the round and
 * shows the scores and a restart button. All of this state is shared through instance fields and
 * Pipe's static counters.
 */
package com.exam.sup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.Observable;
import java.util.Observer;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

/**
 * onSceneTouchEvent and update do nothing here, so all input arrives through the registered touch
 * areas of the buttons.
 */
public class MainGameScene extends BaseScene implements
		IOnSceneTouchListener, Observer {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	public MainGameScene m = this;

	private Pipe pobj;
	private int xyz = 0;
	private int pqr = 0;
	
	/**
	 * The fuel pickup currently on screen. It is set when the handler spawns one and cleared once
	 * it scrolls past x 0.
	 */
	private Sprite birdfuel;
	private int jumpset = 0;
	/**
	 * The round's score: +1 per pipe passed and +2 per pipe half struck by a shot. The restart
	 * button resets it to 0.
	 */
	private int gamescore = 0;
	/**
	 * Copy of the best score, read from the activity at game over and raised to gamescore when
	 * that is higher.
	 */
	private int maxscore = 0;
	private Text mHudText = null;

	private float mPipeWidth;

	/**
	 * Most recently obtained pool pipe. mPipe1 and mPipe2 are the two slots the handler tracks,
	 * and mPipe2 stays null until the first pipe reaches mid-screen.
	 */
	private Pipe mPipe;
	private Pipe mPipe1;

	private PipePool mPipePool;
	private Thread t;

	private Text restart;
	/**
	 * Snapshot of Pipe.pipecount taken before each get. The new pipe is numbered one higher.
	 */
	private int pipeCount = 0;
	private boolean donotenter = false;
	/**
	 * Pickups collected but not yet shown on the bar. Each bar step sets it back to 0.
	 */
	private int fuelcount = 0;
	/**
	 * Power bar with tiles 0 to 31. Tile 16 marks half and tile 31 marks full, which arms the
	 * shoot button.
	 */
	private AnimatedSprite Pbar;

	private AnimatedSprite powerBird = null;// set this when full power can be
											// achievd

	private int x;
	/**
	 * Guards the one-time green tint and power-up sound at tile 31. Firing a shot sets it back to
	 * true.
	 */
	private boolean gotpower2 = true;
	/**
	 * Main world holding the bird and ground bodies. The handler steps it every frame.
	 */
	private PhysicsWorld phy;
	private PipePool mPipePool1;
	private Pipe mPipe2;
	private AutoParallaxBackground ap;
	private AnimatedSprite mBird;
	/**
	 * Body of the current shot, living in phy1.
	 */
	private Body sup;
	/**
	 * Body of the current pickup, living in phy2 inside the handler.
	 */
	private Body sup2;
	private PhysicsConnector pcon;
	private IUpdateHandler hand;
	private TiledSprite shootb;
	private TiledSprite jumpb;
	private TiledSprite jmp;
	private prog p;
	/**
	 * 0 until the current pipe has scored, then 1. It resets whenever a pipe is obtained, which
	 * limits scoring to one point per new pipe.
	 */
	private int count = 0;
	/**
	 * Set on the first pipe hit so later frames skip the game-over branch. The ground-contact path
	 * does not set it.
	 */
	private boolean gameover = false;
	private boolean powerReady = false;
	private boolean gotpower = false;
	private int res = 0;
	private float backspeed = 4.0f;
	private float sppipe = -100.0f;

	@Override
	public void createScene() {
		
		// Start-screen music is stopped and released before the game music is loaded and played.
		mResourceManager.mStartMusic.stop();
	mResourceManager.mStartMusic.release();	
	mResourceManager.loadmusic();
	mResourceManager.mSuperMusic.play();
	
	
		Sprite s1=new Sprite(4,385, mResourceManager.mFuelTextureRegion,
				mVertexBufferObjectManager);
		attachChild(s1);

		// ---------------------------------------------
		// AUTO PARALLAX
		// ---------------------------------------------
		ap = new AutoParallaxBackground(0, 0, 0, 5);
		// Lower parallax layer. Its shape also defines the static ground body.
		final Sprite g = new Sprite(0, 380, mResourceManager.mParallaxLayerBack,
				mVertexBufferObjectManager);
		// Jump button: tile 1 while pressed and tile 0 on release. A press triggers the jump.
		jumpb = new TiledSprite(10,410,mResourceManager.up,mVertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					this.setCurrentTileIndex(1);
					jump(mBird);
				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					this.setCurrentTileIndex(0);
				}
				
				// Returning false leaves the event unmarked as handled.
				return false;

			} 
			
			// Tilts the bird slightly and sets its body velocity to 11 upward, replacing any fall
			// speed instead of adding to it. The body comes from the sprite's user data, which
			// createScene sets after this button is built.
			private void jump(Sprite m) {
				m.setRotation(-10f);

				Body b = (Body) m.getUserData();
				Vector2 v = Vector2Pool.obtain(0, -11);
				b.setLinearVelocity(v);
				
				
				
				Vector2Pool.recycle(v);
				
			}
		};
		registerTouchArea(jumpb);
		final Sprite b = new Sprite(0, 0,
				mResourceManager.mParallaxLayerFront,
				mVertexBufferObjectManager);
		b.setHeight(380);
		g.setHeight(100);
		// The ground layer scrolls at factor -40 and the back layer at -30, so the ground moves
		// faster.
		ap.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-40.0f, g));
		ap.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-30.0f, b));
		// ---------------------------------------------
		// SPRITES
		// ---------------------------------------------

		final float birdX = (this.SCREEN_WIDTH - this.mResourceManager.mBirdTextureRegion
				.getWidth()) / 2 - 90;
		// Centred vertically on the camera height, then shifted 20 up.
		final float birdY = (menu.CAMERA_HEIGHT - this.mResourceManager.mBirdTextureRegion
				.getHeight()) / 2 -20;

		// The bird is centred horizontally less 90 px, and centred vertically on the camera height
		// less 20.
		this.mBird = new AnimatedSprite(birdX, birdY,
				this.mResourceManager.mBirdTextureRegion,
				this.mVertexBufferObjectManager);
		// Loops frames 0 to 2 at 100 ms each.
		this.mBird.animate(new long[] { 100, 100, 100 }, 0, 2, true);
		this.attachChild(mBird);

		

		// Shoot button, placed 75 px in from the right edge.
		shootb=new TiledSprite(this.SCREEN_WIDTH-75,410,mResourceManager.shoot,mVertexBufferObjectManager)
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown())
				{
					this.setCurrentTileIndex(1);
					
					// Fires only when the bar shows its last tile, 31. Otherwise a press just
					// changes the button tile.
					if(Pbar.getCurrentTileIndex()==31)
					{
						gotpower2 = true;
						mResourceManager.mLaserSound.play();
						mBird.setColor(Color.WHITE);
						Pbar.setCurrentTileIndex(0);
						fuelcount=0;
						// Any earlier shot sprite is removed before the new one takes its place.
						if(powerBird != null)
							m.detachChild(powerBird);
						powerBird = new AnimatedSprite(mBird.getX()+mBird.getWidth(), mBird.getY(),mResourceManager.mPowerBirdTextureRegion, mVertexBufferObjectManager);
						
						powerBird.setX(mBird.getX()+mBird.getWidth());
						powerBird.setY(mBird.getY());
						
						powerBird.animate(300);
						
						m.attachChild(powerBird);
						
						donotenter=false;
						powerReady=false;
						
						// almost no gravity, the shot flies straight
						if(phy1 != null)
							phy1.dispose();
						// Each shot gets a fresh world and the previous one is disposed, so only
						// the latest shot is simulated.
						phy1 = new PhysicsWorld(new Vector2(0, 3.5303614e-07f), false);
						giveSpeed();
						
						
						
					}
				}
				
				if(pSceneTouchEvent.isActionUp())
				{
					this.setCurrentTileIndex(0);
					
					
				}
				return true;
			}

			// Builds a zero-density circle body for the shot and sends it right at 4. The
			// connector copies position to the sprite but not rotation.
			private void giveSpeed() {
				final FixtureDef fix = PhysicsFactory.createFixtureDef(0, 0, 0);
				sup = PhysicsFactory.createCircleBody(phy1, powerBird , BodyDef.BodyType.DynamicBody, fix);
				
				
				
				PhysicsConnector pcon= new PhysicsConnector(powerBird, sup, true, false);
				phy1.registerPhysicsConnector(pcon);
				
				Vector2 v = Vector2Pool.obtain(4,0);
				sup.setLinearVelocity(v);
				
				
				Vector2Pool.recycle(v);
				
				
				
			}

			
		};
		registerTouchArea(shootb);
		
		
		this.mPipeWidth = this.mResourceManager.mPipeTextureRegion.getWidth();

		/* Pool Implementation of Pipe. */
		final Rectangle ground = new Rectangle(0, menu.CAMERA_HEIGHT,
				SCREEN_WIDTH, mResourceManager.mParallaxLayerFront.getHeight(),
				mVertexBufferObjectManager);
		// The ground rectangle sits just below the camera height. Its y is handed to the pool as
		// the ground line.
		ground.setColor(Color.TRANSPARENT);

		final Rectangle roof = new Rectangle(0, 0, SCREEN_WIDTH, 1,
				mVertexBufferObjectManager);
		roof.setColor(Color.TRANSPARENT);
		 
		x=0;

		this.mPipe2 = null;
		this.mPipe1 = null;
		// Pipe's shared setup and its starting speed of -80 come before the pool is built. The
		// handler raises that speed later.
		Pipe.createCommonObj();
		Pipe.setVelocityForAll(-80);
		this.mPipePool = new PipePool(this.mResourceManager.mBroken, 
				this.mResourceManager.mPipeTextureRegion,
				this.mVertexBufferObjectManager, ground.getY(), this.x);
		// Preallocates 10 pipes so the handler's gets and obtains reuse pooled items.
		this.mPipePool.batchAllocatePoolItems(10);
		pipeCount=Pipe.pipecount;

		// The first pipe fills slot 1. Slot 2 is filled by the handler.
		this.mPipe = this.mPipePool.get();
		this.mPipe1 = this.mPipe;
		mPipe1.setPipeCount(pipeCount+1);
		
		this.attachChild(mPipe);
		count=0;
		Pbar=new AnimatedSprite(26, 388, mResourceManager.mProgressBar, mVertexBufferObjectManager);
		Pbar.setWidth(SCREEN_WIDTH-31);
		Pbar.setHeight(10);
		
		powerReady=false;
		
		
		// Main world with positive y gravity, so the bird falls down the screen and a jump needs
		// negative y.
		phy = new PhysicsWorld(new Vector2(0, 39.80665f), false);
		 phy.setContactListener(getContactListener());

		final FixtureDef wallFixture = PhysicsFactory.createFixtureDef(0, 0,0);
		// Static ground body. Its "ground" tag is what the contact listener matches.
		Body groundBody = PhysicsFactory.createBoxBody(phy, g, BodyDef.BodyType.StaticBody, wallFixture);
		
		groundBody.setUserData("ground");
		
		
		
		final FixtureDef birdFixture = PhysicsFactory.createFixtureDef(1, 0,0);
		// Dynamic circle body for the bird with density 1. Its "bird" tag pairs with "ground" in
		// the listener.
		final Body birdBody = PhysicsFactory.createCircleBody(phy,mBird, BodyDef.BodyType.DynamicBody, birdFixture);
		birdBody.setUserData("bird");
		
		// The sprite keeps its body as user data, which is how jump finds it.
		mBird.setUserData(birdBody);
		
		// Syncs position only, so rotations set in code are not overwritten by the body.
		pcon=new PhysicsConnector(mBird, birdBody, true, false);
		phy.registerPhysicsConnector(pcon);
		
		
		 hand=new IUpdateHandler()
		{
			
			private PhysicsConnector pcon2;
			// World for the current pickup. It is replaced on every spawn.
			PhysicsWorld phy2;
			// 1 while a pickup exists. It blocks a second spawn until the pickup leaves the
			// screen.
			private int count2=0;
			private float y1;
			// x1 is the total extra pipe speed added and x2 the extra background speed.
			private float x1=0;
			private float x2=0;
			// Lets the speed banner be shown once per warning count.
			private boolean setspeedup = true;

			@Override
			public void reset() {
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// mPipe then points at the new pipe, which starts right of centre, so this runs
				// once per pipe as it crosses.
				if(mPipe.getX()<SCREEN_WIDTH/2)
				{
					pipeCount=Pipe.pipecount;
					
					mPipe = mPipePool.get();
					mPipe2=mPipe;
					mPipe2.setPipeCount(pipeCount+1);
					attachChild(mPipe);
					count=0;
				}
				
				if(mPipe1!=null)
				{
					// A hit on slot 1 ends the game once: hit sound, stopped bird and pipes,
					// frozen background, then the score board.
					if(mPipe1.collidesWith(mBird)&&!gameover)
					{
						mResourceManager.mBirdhitSound.play();
						
						gameover=true;
						mBird.stopAnimation();
						
						mPipe1.die();
						mPipe2.die();
						
						ap.setParallaxChangePerSecond(0);
						
						// The stored best score is raised when beaten, and the board shows either
						// result.
						maxscore = mActivity.getMaxScore();
						if (gamescore > maxscore) {
							mActivity.setMaxScore(gamescore);
							maxscore = gamescore;
							displayScoreBoard();
						}
						else {
							displayScoreBoard();
						}
						
						
					}
				}
				
				
				
				if(mPipe2!=null)
				{
					if(mPipe2.collidesWith(mBird)&&!gameover)
					{
						mResourceManager.mBirdhitSound.play();
						gameover=true;
						
						mBird.stopAnimation();
						
						mPipe2.die();
						mPipe1.die();
						
						ap.setParallaxChangePerSecond(0);
						
						maxscore = mActivity.getMaxScore();
						if (gamescore > maxscore) {
							mActivity.setMaxScore(gamescore);
							maxscore = gamescore;
							displayScoreBoard();
						}
						else {
							displayScoreBoard();
						}
						
					}
				}
				
				if(mPipe1!=null)		
				{
					// A pipe past x -10 is detached and its slot refilled from the pool, keeping
					// two pipes in play.
					if(mPipe1.getX()<-10)
					{
						detachChild(mPipe1);
						mPipe1=null;
						pipeCount=Pipe.pipecount;
						mPipe = mPipePool.obtainPoolItem();
						mPipe1=mPipe;
						mPipe1.setPipeCount(pipeCount+1);
						attachChild(mPipe);
						count=0;
						
					}
				}
				
				if(mPipe2!=null)
				{
					if(mPipe2.getX()<-10)
					{
						detachChild(mPipe2);
						mPipe2=null;
						pipeCount=Pipe.pipecount;
						mPipe = mPipePool.obtainPoolItem();
						mPipe2=mPipe;
						mPipe2.setPipeCount(pipeCount+1);
						attachChild(mPipe);
						count=0;
						
					}
				}
				
				// A shot striking a pipe's upper or lower half scores 2, and that half is changed
				// through Pipe.
				if(powerBird!=null)
				{
					if(mPipe1.collidesWith(powerBird))
					{
						if(mPipe1.collidesWithUp(powerBird))
						{
							mResourceManager.mWoodSound.play();
							gamescore=gamescore+2;
							mHudText.setText(Integer.toString(gamescore));
							mPipe1.changeUpperPipe();
						}else if(mPipe1.collidesWithLow(powerBird))
						{
							mResourceManager.mWoodSound.play();
							gamescore=gamescore+2;
							mHudText.setText(Integer.toString(gamescore));
							mPipe1.changeLowerPipe();
						}
					}
					if(mPipe2.collidesWith(powerBird))
					{
						if(mPipe2.collidesWithUp(powerBird))
						{
							mResourceManager.mWoodSound.play();
							gamescore=gamescore+2;
							mHudText.setText(Integer.toString(gamescore));
							mPipe2.changeUpperPipe();
						}else if(mPipe2.collidesWithLow(powerBird))
						{
							mResourceManager.mWoodSound.play();
							gamescore=gamescore+2;
							mHudText.setText(Integer.toString(gamescore));
							mPipe2.changeLowerPipe();
						}
					}
					// The shot is removed once it passes the back layer's width.
					if(powerBird.getX()>mResourceManager.mParallaxLayerBack.getWidth()){
						detachChild(powerBird);
					}
				}
				
				// Each world is stepped with the frame time. The shot and pickup worlds are
				// stepped only once they exist.
				phy.onUpdate(pSecondsElapsed);
				
				if(phy1 != null){
					phy1.onUpdate(pSecondsElapsed);
				}
				
				if(phy2 != null)
					phy2.onUpdate(pSecondsElapsed);
				
				// Scores when the pipe's right edge is left of the bird. For example, giveX 100
				// plus width 52 is 152, which is below bird x 160, so the score goes up by 1 and
				// count becomes 1.
				if(mPipe1!=null&&mPipe1.giveX()+mPipe1.mPipeWidth< mBird.getX()&&count==0)
				{
					mResourceManager.mBirdJumpSound.play();
					gamescore=gamescore+1;
					mHudText.setText(Integer.toString(gamescore));
					count=count+1;
					
				}
				
				if(mPipe2!=null&&mPipe2.giveX()+mPipe2.mPipeWidth< mBird.getX()&&count==0)
				{
					mResourceManager.mBirdJumpSound.play();
					gamescore=gamescore+1;
					mHudText.setText(Integer.toString(gamescore));
					count=count+1;
					
				}
				
				// A pickup spawns when the pipe count is a multiple of 3 and count2 is 0. It
				// appears 110 px past the right edge at a random height, with the range narrowed
				// to 60-320 after 30 pipes.
				if(Pipe.pipecount>0){
					if((Pipe.pipecount)%3==0&&count2==0)
					{
						
						if(Pipe.pipecount>30)
		       				  y1=MathUtils.random(60, 320);
		       			  else
		       				  y1=MathUtils.random(40,340);
		       			birdfuel=new Sprite((SCREEN_WIDTH+110),y1, mResourceManager.mFuelTextureRegion2, mVertexBufferObjectManager);
		       			m.attachChild(birdfuel);
						
		       			final FixtureDef fix = PhysicsFactory.createFixtureDef(0, 0, 0);
						if(phy2 != null)
							phy2.dispose();
						phy2 = new PhysicsWorld(new Vector2(0, 3.5303614e-07f), false);
						sup2 = PhysicsFactory.createCircleBody(phy2, birdfuel , BodyDef.BodyType.DynamicBody, fix);
						
						pcon2= new PhysicsConnector(birdfuel, sup2, true, false);
						phy2.registerPhysicsConnector(pcon2);
						
						// The pickup drifts left at xsp, which starts at -2.5.
						Vector2 v = Vector2Pool.obtain(xsp,0);
						sup2.setLinearVelocity(v);
					
						Vector2Pool.recycle(v);
						count2++;
					}
				}
				
				// A pickup past the left edge is detached and its connector unregistered. count2
				// returns to 0 so a later multiple of three can spawn another.
				if(birdfuel != null){
					if(birdfuel.getX() < 0){
						m.detachChild(birdfuel);
						phy2.unregisterPhysicsConnector(pcon2);
						birdfuel = null;
						pcon2 = null;
						count2 = 0;
					}
				}
	            
				if(birdfuel!=null&&birdfuel.hasParent())
				{
			          // The pickup is collected when the bird's right edge lies within the
			          // pickup's width and the two overlap vertically. A collected pickup is
			          // detached, so it counts once.
			          if((mBird.getX()+mBird.getWidth())>=birdfuel.getX()&&(mBird.getX()+mBird.getWidth())<=birdfuel.getX()+birdfuel.getWidth())
			          {
			          
			        	  if((mBird.getY()+mBird.getHeight())>=birdfuel.getY()&&mBird.getY()<=birdfuel.getY()+birdfuel.getHeight())
			                        {
			        		  			fuelcount++;
			        		  			m.detachChild(birdfuel);	
			                        }
			          }
			       }
				// A pickup taken with the bar at tile 0 starts the first-half animation, tiles 0
				// to 16, and sets tile 16. One taken at tile 16 plays tiles 16 to 31.
				if(fuelcount > 0&&Pbar.getCurrentTileIndex()==0)
				{	
					Pbar.animate(new long[] { 100, 100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100 }, 0, 16, false);
					fuelcount=0;
					Pbar.setCurrentTileIndex(16);
				}
				if(fuelcount > 0&&Pbar.getCurrentTileIndex()==16)
				{	
					Pbar.animate(new long[] { 100, 100,100,100,100,100,100,100,100,100,100,100,100,100,100,100 }, 16, 31, false);
					donotenter=true;
					fuelcount=0;
				}
				// At full power the bird turns green and the power-up sound plays once.
				if(Pbar.getCurrentTileIndex()==31&&gotpower2){
					gotpower2=false;
							mBird.setColor(Color.GREEN);
					mResourceManager.mPowupSound.play();
				}
				
				// Runs at positive multiples of 20, once donotenter2 was set by a pipe-speed step.
				// It removes the banner, moves the pickup drift 0.6 further left and adds 2 to
				// background speed. The first time, the background goes from 4 to 6.
				if(Pipe.pipeCountForSpeed%20==0&&Pipe.pipeCountForSpeed>0&&Pipe.pipeCountForSpeed!=61&&donotenter2){
					x2+=2;
					m.detachChild(speedup);
					xsp = (float) (xsp-0.6);
					Vector2 v=Vector2Pool.obtain(xsp,0);
					sup2.setLinearVelocity(v);
					Vector2Pool.recycle(v);
					ap.setParallaxChangePerSecond(4 + x2);
					donotenter2=false;
					setspeedup = true;
					
				}
				// At counts 19, 39 and 59, once the current pipe is near centre, pipe speed gains
				// 20 each time: -100, -120, then -140.
				if((Pipe.pipeCountForSpeed == 19 || Pipe.pipeCountForSpeed == 39 ||Pipe.pipeCountForSpeed == 59)&&!donotenter2
						&&Pipe.giveobjpipe().getX()<SCREEN_WIDTH/2+10){
					x1+=20;
					Pipe.giveobjpipe().getmPhysicsHandler().setVelocity(-80 - x1, 0);
					Pipe.setVelocityForAll(-80-x1);
					donotenter2=true;
				}
				
				// Counts 16, 35 and 55 show the speed banner, 4 frames of 500 ms each, once per
				// warning.
				if(Pipe.pipeCountForSpeed == 16 || Pipe.pipeCountForSpeed == 35 || Pipe.pipeCountForSpeed == 55 ){
					
					if(setspeedup){
						speedup = new AnimatedSprite((SCREEN_WIDTH - mResourceManager.mSpeed.getWidth())/2 , 90, 
										mResourceManager.mSpeed, mVertexBufferObjectManager);
						speedup.animate(new long[] { 500, 500,500,500}, 0, 3, false);
						m.attachChild(speedup);
						setspeedup = false;
					}
				}
				
					/*  Animation for Bird tilting according to pipe position.*/

				if(mPipe1!=null)
				{
					// The bird tilts 80 near an upper pipe, -80 near a lower one, and 0 otherwise.
					// Slot 2 is checked last, so its result wins.
					if(mPipe1.closeToUpper(mBird)){ 
						
							mBird.setRotation(80);
						}
					else if(mPipe1.closeToLower(mBird))
					{
						mBird.setRotation(-80);
					}
					else
						mBird.setRotation(0);
				}
			
				if(mPipe2!=null)
				{
					if(mPipe2.closeToLower(mBird))
					{
						mBird.setRotation(-80);
					}
					else if(mPipe2.closeToUpper(mBird))
					{
						mBird.setRotation(80);
					}
					else
							mBird.setRotation(0);
			
				}
			
			
			
			
	}};
	// The handler is registered before the buttons and bar are attached.
	registerUpdateHandler(hand);
	
	this.attachChild(jumpb);
	ap.setParallaxChangePerSecond(4);
	this.attachChild(shootb);
	
	this.attachChild(Pbar);
	
	setBackground(ap);
		
		
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returns false. Touches are handled only by the touch areas.
		return false;
	}

		/**
		 * Ends the round: stops music, removes the frame handler and button touch areas, detaches
		 * the bird from physics, and shows the current score, the best score and a restart button.
		 */
		protected void displayScoreBoard() {
			mBird.setRotation(-20f);
			// Stops the bird on frame 3.
			mBird.stopAnimation(3);
			mResourceManager.mSuperMusic.stop();
			mResourceManager.mSuperMusic.release();
			
			final Text gameOverText= new Text(0, 0, mResourceManager.font4,
					"Game Over", new TextOptions(HorizontalAlign.LEFT),
					mVertexBufferObjectManager);
			
			
			gameOverText.setPosition((this.SCREEN_WIDTH-gameOverText.getWidth())/2, 160);
			gameOverText.getAutoWrap();
			attachChild(gameOverText);
			
			fuelcount=0;
			
		// Pipe.pipecount is reset so the next round counts from 0.
		Pipe.pipecount=0;
			unregisterUpdateHandler(hand);
			hand=null;
			unregisterTouchArea(shootb);
			unregisterTouchArea(jumpb);
			unregisterTouchArea(restart);
			// Clearing the connectors stops the bird sprite from following its body.
			phy.clearPhysicsConnectors();
			phy.unregisterPhysicsConnector(pcon);
			pcon=null;
			shootb=null;
			jumpb=null;
			
			final Text currentScoreText= new Text(0, 0, mResourceManager.font4,
					"Cur:  "+gamescore, new TextOptions(HorizontalAlign.LEFT),
					mVertexBufferObjectManager);
			
			final Text maxScoreText= new Text(0, 0, mResourceManager.font4,
					"Max:  "+maxscore, new TextOptions(HorizontalAlign.LEFT),
					mVertexBufferObjectManager);
			
			// A press loads and plays the start music. Release resets scores, bar and speed count,
			// restarts the engine with its handlers cleared, and switches to the help scene.
			TiledSprite restartButton =new TiledSprite(0,0,mResourceManager.mStartRestart,mVertexBufferObjectManager)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown())
					{
					
						mResourceManager.loadmusic();
						mResourceManager.mStartMusic.play();
						this.setCurrentTileIndex(1);
					}
					if(pSceneTouchEvent.isActionUp())
					{
						this.setCurrentTileIndex(0);
						gamescore=0;
						maxscore=0;
						Pbar.setCurrentTileIndex(0);
						m.detachChild(Pbar);
						Pipe.pipeCountForSpeed=0;
						// The engine is stopped, its draw and update handlers cleared, then
						// restarted before the scene switch, so nothing from this round keeps
						// running.
						mResourceManager.mActivity.getEngine().stop();
						mResourceManager.mActivity.getEngine().clearDrawHandlers();
						mResourceManager.mActivity.getEngine().clearUpdateHandlers();
				
						mResourceManager.mActivity.getEngine().start();
						mSceneManager.setScene(SceneManager.SceneType.SCENE_HELP);
						m.unregisterTouchArea(this);
						
						
					}
					return true;
				}
				
			};
			
			currentScoreText.setColor(Color.YELLOW);
			maxScoreText.setColor(Color.YELLOW);
			
			restartButton.setHeight(mResourceManager.mStartRestart.getHeight()+10);
			 restartButton.setWidth(mResourceManager.mStartRestart.getWidth()+20);
			
			 currentScoreText.setPosition((this.SCREEN_WIDTH-currentScoreText.getWidth())/2, 200);
			 maxScoreText.setPosition((this.SCREEN_WIDTH-maxScoreText.getWidth())/2, 240);
			 // Centred using the region width, although the button itself was widened by 20.
			 restartButton.setPosition((this.SCREEN_WIDTH-mResourceManager.mStartRestart.getWidth())/2, 300);
			  
			 attachChild(currentScoreText);
			 attachChild(maxScoreText);
			 attachChild(restartButton);
			 registerTouchArea(restartButton);
		
	}

	
	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		// Returns null rather than a scene type.
		return null;
	}

	@Override
	public void disposeScene() {
		
	}
	/**
	 * Stores the score text and centres it horizontally. The handler calls setText on it when
	 * scoring, so it must be set before the first point.
	 */
	public void sethud(Text x) {
		mHudText = x;
		mHudText.setX((SCREEN_WIDTH-mHudText.getWidth())/2);
	}
	/**
	 * World for the shot. It stays null until the first shot.
	 */
	private PhysicsWorld phy1=null;
	private AnimatedSprite speedup;
	/**
	 * True from a pipe-speed step at 19, 39 or 59 until the next background step at a multiple of
	 * 20, so the two alternate and each runs once.
	 */
	private boolean donotenter2 = false;
	/**
	 * Pickup drift speed, made 0.6 more negative at each background step.
	 */
	private float xsp = -2.5f;

	protected void onPause() {
		
	}

	@Override
	public void update(Observable observable, Object data) {
		
		
	}
	
	/**
	 * Bodies are told apart by their String user data. A bird-ground contact ends the game.
	 */
	private ContactListener getContactListener()
	{
	return new ContactListener() {
	@Override public void beginContact(Contact contact)
	{
	final Fixture fixA = contact.getFixtureA();
	final Body b1 = fixA.getBody();
	String s1 = (String) b1.getUserData();
	
	final Fixture fixB = contact.getFixtureB();
	final Body b2 = fixB.getBody();
	String s2 = (String) b2.getUserData();
	

	// Box2D does not fix which fixture comes first, so both orders are checked.
	if((("bird").equals(s1) && ("ground").equals(s2)) || (("bird").equals(s2) && ("ground").equals(s1)))
	{
		
		mResourceManager.mBirdhitSound.play();
		mBird.setRotation(-20f);
		mBird.stopAnimation(3);
		// Either slot may still be null here, so each is checked before die.
		if(mPipe1 != null)
		mPipe1.die();
		if(mPipe2 != null)
		mPipe2.die();
		
		ap.setParallaxChangePerSecond(0);
		
		maxscore = mActivity.getMaxScore();
		if (gamescore > maxscore) {
			mActivity.setMaxScore(gamescore);
			maxscore = gamescore;
			displayScoreBoard();
		}
		else {
			displayScoreBoard();
		}
		
		
			
	}
		
	}
	@Override public void endContact(Contact contact) { }
	@Override public void preSolve(Contact contact, Manifold oldManifold) { }
	@Override public void postSolve(Contact contact, ContactImpulse impulse) { } };
	
	
	}

}
