/* Stand-in for the 2D engine (not its code): written from this project's callers, renders nothing. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.Shape;
import org.andengine.input.touch.TouchEvent;

/** A child scene of menu items; a tap (released on an item) goes to the click listener. */
public class MenuScene extends CameraScene {
	private final List<Shape> mMenuItems = new ArrayList<Shape>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add((Shape) pMenuItem);
		attachChild((Shape) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Stacks the items, each centred on the camera, the stack centred vertically. */
	public void buildAnimations() {
		float height = 0;
		for (final Shape item : mMenuItems) {
			height += item.getHeight();
		}
		float y = (mCamera.getHeight() - height) / 2;
		for (final Shape item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}

	public void closeMenuScene() {
		if (mParentScene != null) {
			mParentScene.setChildScene(null);
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (final Shape item : mMenuItems) {
			if (item.contains(x, y)) {
				return !pSceneTouchEvent.isActionUp() || mOnMenuItemClickListener.onMenuItemClicked(this,
						(IMenuItem) item, x - item.getSceneX(), y - item.getSceneY());
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}
}
