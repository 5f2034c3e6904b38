/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
