/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
