/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.util.color.Color;

/** Holds a menu item, of the same size, shown in the unselected colour. */
public class ColorMenuItemDecorator extends Shape implements IMenuItem {
	private final IMenuItem mMenuItem;

	/**
	 * The selected colour is ignored here, while AndEngine applies it while the item is selected.
	 */
	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final Color pSelectedColor,
			final Color pUnselectedColor) {
		super(0, 0, ((Shape) pMenuItem).getWidth(), ((Shape) pMenuItem).getHeight());
		mMenuItem = pMenuItem;
		((Shape) pMenuItem).setColor(pUnselectedColor);
		attachChild((Shape) pMenuItem);
	}

	public int getID() {
		return mMenuItem.getID();
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}
}
