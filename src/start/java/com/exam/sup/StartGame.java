package com.exam.sup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches the game's activity under Robolectric, then follows the script in
 * the system property "script", steps separated by ';': "tap X Y" (camera units), "wait S"
 * (seconds at the engine's real pace) and "back". After each step it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	/**
	 * One tick is 16 ms, about 60 frames a second. "wait 1" runs 62 ticks, since 1000 / 16 = 62.5
	 * and the loop stops at the last whole tick.
	 */
	private static final long TICK_MILLIS = 16;
	private static int soundsPrinted;

	@Test
	public void play() throws InterruptedException {
		// setup() brings the activity to resumed and visible before the first screen print.
		menu activity = Robolectric.buildActivity(menu.class).setup().get();
		soundsPrinted = 0;
		System.out.println("> start\n" + screen(activity));
		// An unset property gives a single empty step, which is skipped without printing. Blank
		// steps between two ';' are skipped the same way.
		for (String step : System.getProperty("script", "").split(";")) {
			String[] words = step.trim().split("\\s+");
			// A tap step with a missing or non-numeric coordinate throws, which ends the run.
			if (words[0].equals("tap")) {
				tap(activity, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("wait")) {
				run(Float.parseFloat(words[1]));
			} else if (words[0].equals("back")) {
				back(activity);
			} else if (!words[0].isEmpty()) {
				throw new IllegalArgumentException("Unknown step: " + step);
			} else {
				continue;
			}
			System.out.println("> " + step.trim() + "\n" + screen(activity));
		}
	}

	/** A touch down, then up, at a point in camera units, through the activity's view. */
	public static void tap(menu activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	public static void touch(menu activity, int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		Camera camera = activity.getEngine().getCamera();
		long now = SystemClock.uptimeMillis();
		// Camera units are scaled to view pixels. With a view twice the camera's width, x 100
		// becomes 200.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / camera.getWidth(),
				y * view.getHeight() / camera.getHeight(), 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void back(menu activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Lets the engine run for the given seconds, keeping its clock no faster than real time. */
	public static void run(float seconds) throws InterruptedException {
		long start = System.nanoTime();
		for (long ticks = 1; ticks <= seconds * 1000 / TICK_MILLIS; ticks++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MILLIS));
			// This is how far the looper clock is ahead of real time. For example, at tick 10 the
			// clock shows 160 ms; if 100 ms have really passed, it sleeps 60.
			long ahead = ticks * TICK_MILLIS - (System.nanoTime() - start) / 1000000;
			if (ahead > 0) {
				Thread.sleep(ahead);
			}
		}
	}

	/** The current scene and each visible entity of it, its child scene and the HUD, one a line. */
	public static String screen(menu activity) {
		Engine engine = activity.getEngine();
		StringBuilder text = new StringBuilder("scene " + engine.getScene().getClass().getSimpleName());
		for (Scene scene = engine.getScene(); scene != null; scene = scene.getChildScene()) {
			// The top scene is already named on the first line.
			if (scene != engine.getScene()) {
				text.append("\nchild scene ").append(scene.getClass().getSimpleName());
			}
			if (scene.getBackground() != null) {
				text.append("\n  ").append(scene.getBackground());
			}
			append(text, scene, "  ");
		}
		if (engine.getCamera().getHUD() != null) {
			text.append("\nHUD");
			append(text, engine.getCamera().getHUD(), "  ");
		}
		List<String> sounds = engine.getSoundManager().getPlayed();
		// soundsPrinted remembers how many sounds were listed before, so each step shows only the
		// new ones. play resets it.
		if (sounds.size() > soundsPrinted) {
			text.append("\nsounds played: ").append(String.join(", ", sounds.subList(soundsPrinted, sounds.size())));
			soundsPrinted = sounds.size();
		}
		ResourceManager resources = ResourceManager.getInstance();
		if (resources.mStartMusic.isPlaying() || resources.mSuperMusic.isPlaying()) {
			text.append("\nmusic playing: ").append(resources.mStartMusic.isPlaying() ? resources.mStartMusic
					: resources.mSuperMusic);
		}
		if (activity.isFinishing()) {
			text.append("\nthe activity has finished");
		}
		return text.toString();
	}

	private static void append(StringBuilder text, Entity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			if (child.isVisible()) {
				// Each line of a multi-line description is indented. Children are listed one level
				// deeper, and a hidden entity hides its children as well.
				text.append('\n').append(indent).append(child.toString().replace("\n", "\n" + indent));
				append(text, child, indent + "  ");
			}
		}
	}
}
