package com.exam.sup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the game through the real activity and its touches, as a person would. */
class Player {
	final ActivityController<menu> controller;
	final menu activity;
	final ResourceManager res = ResourceManager.getInstance();
	/** The fuel pickup last seen; a caught one is detached, but it still moves. */
	private Sprite fuel;

	Player() {
		controller = Robolectric.buildActivity(menu.class).setup();
		activity = controller.get();
		// A new process: the pipe counters start from zero. Pipe is first used after the launch,
		// which sets the camera width that its spawn position is computed from.
		Pipe.pipecount = 0;
		Pipe.pipeCountForSpeed = 0;
	}

	Scene scene() {
		return activity.getEngine().getScene();
	}

	List<String> sounds() {
		return activity.getEngine().getSoundManager().getPlayed();
	}

	void run(float seconds) {
		// Advances the main looper's clock, running every task due in that span; 0.016 is one 16
		// ms frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void touch(int action, Shape shape) {
		// Touches the centre of the shape, in scene coordinates.
		StartGame.touch(activity, action, shape.getSceneX() + shape.getWidth() / 2,
				shape.getSceneY() + shape.getHeight() / 2);
	}

	void tap(Shape shape) {
		touch(MotionEvent.ACTION_DOWN, shape);
		touch(MotionEvent.ACTION_UP, shape);
	}

	/** The visible entities, in the scene, its child scene and the HUD, that the test accepts. */
	<T extends Entity> List<T> findAll(Class<T> kind, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		// A scene without a child scene gives null, which is skipped here.
		for (Entity root : new Entity[] { scene(), scene().getChildScene(), activity.getEngine().getCamera().getHUD() }) {
			if (root != null) {
				collect(root, kind, test, found);
			}
		}
		return found;
	}

	<T extends Entity> T find(Class<T> kind, Predicate<T> test) {
		List<T> found = findAll(kind, test);
		return found.isEmpty() ? null : found.get(0);
	}

	private static <T extends Entity> void collect(Entity parent, Class<T> kind, Predicate<T> test, List<T> found) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = parent.getChildByIndex(i);
			if (kind.isInstance(child) && child.isVisible() && test.test(kind.cast(child))) {
				found.add(kind.cast(child));
			}
			// Hidden or unmatched entities are still searched, so visible children of a hidden
			// parent are found.
			collect(child, kind, test, found);
		}
	}

	Text text(String text) {
		return find(Text.class, t -> t.getText().toString().equals(text));
	}

	<T extends Sprite> T sprite(Class<T> kind, ITextureRegion region) {
		return find(kind, s -> s.getTextureRegion() == region);
	}

	Text hud() {
		// The score text is the HUD's first child.
		return (Text) activity.getEngine().getCamera().getHUD().getChildByIndex(0);
	}

	void toHelp() {
		tap(text("Play"));
	}

	void toGetReady() {
		toHelp();
		tap(sprite(Sprite.class, res.mStartRestart));
	}

	/** Taps to begin and waits, in real time, until the game scene shows and holds the HUD score. */
	MainGameScene toGame() throws InterruptedException {
		StartGame.tap(activity, 160, 200);
		// 2.1 s of frames plays the ready animation. The switch to the game comes from another
		// thread, so real time is waited, at most 300 × 10 ms = 3 s.
		run(2.1f);
		float placed = (menu.CAMERA_WIDTH - hud().getWidth()) / 2;
		for (int i = 0; i < 300 && (!(scene() instanceof MainGameScene) || hud().getX() != placed); i++) {
			Thread.sleep(10);
		}
		// One more frame, so the game scene has run once.
		run(0.016f);
		return (MainGameScene) scene();
	}

	Sprite bird() {
		return sprite(Sprite.class, res.mBirdTextureRegion);
	}

	boolean over() {
		return text("Game Over") != null;
	}

	/** The nearest pipe pair that the bird's right edge has not passed. */
	Pipe nextPipe() {
		Sprite bird = bird();
		return find(Pipe.class, p -> p.getX() + p.mPipeWidth >= bird.getX() + bird.getWidth());
	}

	static Sprite upper(Pipe pipe) {
		return pipe.getDrawnSprites().get(0);
	}

	static Sprite lower(Pipe pipe) {
		return pipe.getDrawnSprites().get(1);
	}

	/**
	 * Plays one frame: taps Up when the falling bird drops below the gap it is heading for, or
	 * below a fuel pickup, not so low that the bird would reach the ground, that comes before that
	 * gap when chasing fuel.
	 */
	void steer(boolean chaseFuel) {
		Sprite bird = bird();
		Pipe pipe = nextPipe();
		// With no pair ahead, aim near 250; otherwise aim 55 px below the upper half, inside the
		// 100 px gap.
		float lowest = pipe == null ? 250 : upper(pipe).getY() + upper(pipe).getHeight() + 55;
		Sprite seen = sprite(Sprite.class, res.mFuelTextureRegion2);
		// A caught pickup is no longer found, so the last one seen is kept.
		fuel = seen != null ? seen : fuel;
		if (chaseFuel && fuel != null && fuel.getY() <= 300
				&& fuel.getX() + fuel.getWidth() >= bird.getX() + bird.getWidth()
				&& (pipe == null || fuel.getX() < pipe.getX())
				&& Math.abs(fuel.getY() - lowest) < (seen != null ? 150 : 90)) {
			// Low enough that the bird stays level with the pickup until it is caught, and then
			// until it has passed it if the gap is near: leaving a caught one and entering it again
			// would count as another pickup.
			lowest = fuel.getY() + 20;
		} else {
			// A fast fall is stopped early, so that it does not overshoot the gap into a pipe or
			// the ground.
			float fall = ((Body) bird.getUserData()).getLinearVelocity().y
					* PhysicsWorld.PIXEL_TO_METER_RATIO * 0.016f;
			lowest -= Math.max(0, fall - 8);
		}
		hold(lowest);
	}

	/** Plays one frame, tapping Up when the falling bird's top is below the given height. */
	void hold(float lowest) {
		Sprite bird = bird();
		// Positive y speed is falling; a rising bird is not tapped again.
		if (bird.getY() > lowest && ((Body) bird.getUserData()).getLinearVelocity().y > 0) {
			tap(sprite(Sprite.class, res.up));
		}
		run(0.016f);
	}

	/** Steers for up to the given seconds, until the round ends or the condition holds. */
	boolean fly(float seconds, boolean chaseFuel, BooleanSupplier until) {
		// Runs seconds / 0.016 frames, so 60 s is 3750; the condition is checked once more after
		// the last frame.
		for (int i = 0; i < seconds / 0.016f && !over(); i++) {
			if (until.getAsBoolean()) {
				return true;
			}
			steer(chaseFuel);
		}
		return until.getAsBoolean();
	}
}
