/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.texture;

/** How a texture is filtered when drawn. */
public final class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
