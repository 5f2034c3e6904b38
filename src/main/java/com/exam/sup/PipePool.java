package com.exam.sup;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;

/**
 * Pool of pipe pairs. Each new pair gets a random height offset that keeps both halves on screen:
 * the upper half (319 tall) starts at y = delta, and the lower half, 100 below it, ends at y = 380.
 */
public class PipePool extends GenericPool<Pipe> {

	private final TiledTextureRegion mBrokenPipeRegion;
	private final TiledTextureRegion mPipeRegion;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private final float mGroundY;
	private final float mX;

	public PipePool(TiledTextureRegion pBrokenPipeRegion, TiledTextureRegion pPipeRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, float pGroundY, float pX) {
		this.mBrokenPipeRegion = pBrokenPipeRegion;
		this.mPipeRegion = pPipeRegion;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mGroundY = pGroundY;
		this.mX = pX;
	}

	@Override
	protected Pipe onAllocatePoolItem() {
		// The height offset is chosen here at allocation, between -300 and -40. The pool draws no
		// new offset when a pipe is reused.
		return new Pipe(mBrokenPipeRegion, mPipeRegion, mVertexBufferObjectManager, mGroundY,
				MathUtils.random(-300, -40), mX);
	}

	/**
	 * This is a plain alias. It reuses a recycled pipe when one is available and otherwise
	 * allocates a new one.
	 */
	public Pipe get() {
		return obtainPoolItem();
	}
}
