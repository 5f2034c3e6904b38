/*
 * Thread that waits for the progress bar to reach frame 10, then stops its animation, tints the
 * bird green and raises a flag.
 */
package com.exam.sup;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.color.Color;

public class prog extends Thread implements Runnable {

	private AnimatedSprite ProgressBar;
	private AnimatedSprite Bird;
	/**
	 * volatile so that isSuper called on another thread sees the change.
	 */
	private volatile boolean superready = false;

	public prog(AnimatedSprite progress, AnimatedSprite bird) {
		this.ProgressBar = progress;
		this.Bird = bird;
	}

	public void run() {
		while (ProgressBar.getCurrentTileIndex() != 10) {
		}
		ProgressBar.stopAnimation();
		Bird.setColor(Color.GREEN);
		superready = true;
	}

	public boolean isSuper() {
		return superready;

	}
}
