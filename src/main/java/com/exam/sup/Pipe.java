package com.exam.sup;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class creates a batch of upper Pipe & Lower Pipe
 * Many objects of this are created and each copies, when built, the velocity
 * of a physics handler shared by all pipes.
 */
public class Pipe extends DynamicSpriteBatch {
    public static float x;
    public static int pipecount = 0;
    public static int pipeCountForSpeed = 0;
    private final PhysicsHandler mPhysicsHandler;
    private static final float DEMO_VELOCITY = 150.0f;
    private static final float DEMO_HEIGHT = 319;
    private static final float DEMO_HEIGHT1 = 90;
    private static final float DEMO_GAP = 100;
    private static final float DEMO_GAP1 = 75;
    /**
     * Pipes spawn just off the right edge, at 110% of the camera width.
     */
    private static final float DEMO_POSITION = 1.1f * menu.CAMERA_WIDTH;
    private float batchHeight;
    public float mPipeWidth;
    private float mPipeHeight;
    private float deltaHeight;
    private float mGroundY;
    private TiledSprite mPipe1a, mPipe1b;
    private TiledTextureRegion breakPipe;
    private TiledTextureRegion pipRegion;
    private static PhysicsHandler sharedPhysicsHandler;

    public float giveHeight() {
        return batchHeight;
    }

    public static void setVelocityForAll(float vel) {
        sharedPhysicsHandler.setVelocity(vel, 0.0f);
    }

    public static void createCommonObj() {
        // The handler is attached to whatever pipe was constructed last; it must be created before
        // any new Pipe, because the constructor reads its velocity.
        sharedPhysicsHandler = new PhysicsHandler(lastPipe);
    }

    public int getPipeCount() {
        return pipecount;
    }

    public void setPipeCount(int i) {
        // The argument is ignored; each call adds one to the static count shared by all pipes.
        pipecount++;
    }

    private VertexBufferObjectManager pVertexBufferObjectMan;
    private static Pipe lastPipe;

    public Pipe(TiledTextureRegion mBrokenPipeRegion, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final float pGroundY, int pDeltaHeight, float xCoord) {
        // Capacity of 2 matches the two sprites, upper and lower, drawn in onUpdateSpriteBatch.
        super(pTiledTextureRegion.getTexture(), 2, pVertexBufferObjectManager);

        // Written through the instance, but this is the static field, so it always holds the
        // newest pipe.
        this.lastPipe = this;
        this.mGroundY = pGroundY;
        this.mPipeWidth = pTiledTextureRegion.getWidth();
        this.deltaHeight = pDeltaHeight;
        this.mPipeHeight = DEMO_HEIGHT;
        //sets the tilled texture region for breaking pipe
        this.breakPipe = mBrokenPipeRegion;

        this.pipRegion = pTiledTextureRegion;
        x = this.mX;


        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
        // Only the current shared velocity is copied at construction; a later setVelocityForAll
        // changes only the handler's own entity, not the velocity of pipes already built.
        mPhysicsHandler.setVelocity(sharedPhysicsHandler.getVelocityX(), 0.0f);

        pVertexBufferObjectMan = pVertexBufferObjectManager;

        //creates upper pipe
        mPipe1a = new TiledSprite(xCoord, deltaHeight, pTiledTextureRegion, pVertexBufferObjectManager);
        mPipe1a.setCurrentTileIndex(1);
        mPipe1a.setHeight(DEMO_HEIGHT);
        mPipeWidth = mPipe1a.getWidth();

        // The lower pipe starts DEMO_GAP below the upper pipe's bottom edge; e.g. deltaHeight -200
        // gives 319 - 200 + 100 = 219.
        float yPosLow = mPipe1a.getHeight() + deltaHeight + DEMO_GAP;

        // creates  the lower pipe
        mPipe1b = new TiledSprite(xCoord, yPosLow, pTiledTextureRegion, pVertexBufferObjectManager);
        mPipe1b.setCurrentTileIndex(0);
        // Fills down to y=380, where the ground begins; with yPosLow 219 the height is 161.
        mPipe1b.setHeight(menu.CAMERA_HEIGHT - yPosLow - 100);

        pipeCountForSpeed++;
        setPosition(DEMO_POSITION, 0);
    }

    @Override
    protected boolean onUpdateSpriteBatch() {
        draw(mPipe1a);
        draw(mPipe1b);
        return true;
    }

    public PhysicsHandler getmPhysicsHandler() {
        return mPhysicsHandler;
    }

    public float giveX() {
        return this.mX;
    }

    public static Pipe giveobjpipe() {
        return lastPipe;
    }

    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        // The cast means the argument must be a Sprite, or a ClassCastException is thrown.
        Sprite s = (Sprite) pOtherShape;
        // Counts a hit only while the sprite's right edge is strictly inside the pipe's x-span and
        // its top is above the upper pipe's bottom or its bottom is below the lower pipe's top;
        // otherwise the engine's own shape test decides. The fuel catch tests the right edge too: a
        // pickup spawns 78 px right of a new pair's left edge, and the bird may catch it while its
        // left part still overlaps the pair.
        return ((((s.getX() + s.getWidth() > mX) && ((s.getX() + s.getWidth()) < (mX + mPipe1a.getWidth()))) && ((s.getY() < mPipe1a.getHeight() + deltaHeight) || ((s.getY() + s.getHeight()) > mPipe1b.getY())))) ? true : super.collidesWith(pOtherShape);
    }

    public boolean collidesWithUp(final IShape pOtherShape) {
        Sprite s = (Sprite) pOtherShape;
        return ((((s.getX() + s.getWidth() > mX) && ((s.getX() + s.getWidth()) < (mX + mPipe1a.getWidth()))) && (s.getY() < mPipe1a.getHeight() + deltaHeight)));
    }

    public boolean collidesWithLow(final IShape pOtherShape) {
        Sprite s = (Sprite) pOtherShape;
        return ((((s.getX() + s.getWidth() > mX) && ((s.getX() + s.getWidth()) < (mX + mPipe1b.getWidth()))) && ((s.getY() + s.getHeight()) > mPipe1b.getY())));
    }

    public boolean closeToUpper(final IShape pOtherShape) {
        Sprite s = (Sprite) pOtherShape;
        // Triggers up to 60 units before the pipe; unlike closeToLower, it has no right-hand
        // bound, so it stays true after the sprite has passed.
        return ((s.getX() + s.getWidth() >= mX - 60)) && (s.getY() <= mPipe1a.getHeight() + deltaHeight);
    }

    public boolean closeToLower(final IShape pOtherShape) {
        Sprite s = (Sprite) pOtherShape;
        return (((s.getX() + s.getWidth() >= mX - 60) && ((s.getX() + s.getWidth()) < (mX + mPipe1b.getWidth()))) && ((s.getY() + s.getHeight()) >= (mPipe1b.getY())));
    }

    public void changeUpperPipe() {
        //set to broken pipe
        mPipe1a.setCurrentTileIndex(2);
        float h = mPipe1a.getHeight();
        // Tile 2 is used as the broken upper pipe; trimming 50 from the height raises its bottom
        // edge, which also widens the gap the collision tests check.
        mPipe1a.setHeight(h - 50);
    }

    public void changeLowerPipe() {

        float h = mPipe1b.getHeight();

        mPipe1b.setCurrentTileIndex(3);
        float y = mPipe1b.getY();
        // Moving the top down 50 while removing 50 from the height keeps the bottom fixed and
        // widens the gap from below.
        mPipe1b.setY(y + 50);
        mPipe1b.setHeight(h - 50);
    }

    public void die() {
        // Unregistering the handler freezes the pipe where it is; alive() registers it again to
        // resume.
        this.unregisterUpdateHandler(mPhysicsHandler);
    }

    public void alive() {
        this.registerUpdateHandler(mPhysicsHandler);
    }

    @Override
    public void reset() {
        super.reset();
        // Returns the pipe to its spawn point off the right edge so it can be reused.
        setX(DEMO_POSITION);
    }
}
