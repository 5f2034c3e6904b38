/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
