/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.opengl.font;

/** Nothing to manage: the stand-in keeps no GPU or audio state. */
public class FontManager {
}
