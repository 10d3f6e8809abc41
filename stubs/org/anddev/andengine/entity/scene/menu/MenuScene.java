/* Stand-in for AndEngine (not the real engine): a scene of menu items laid out on the camera. */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.IMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

/*
 * Works in camera coordinates: a parent scene passes touches as scene coordinates minus the camera's
 * min corner. A tap (DOWN on an item, then UP on the same item) calls the click listener once. A touch
 * that does not start on an item is left to the ordinary scene dispatch; a menu without items (and
 * without touch areas or listener of its own) therefore takes no touch.
 */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mPressedMenuItem;

	public MenuScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
	}

	public void setMenuAnimator(final IMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Places the items with the menu animator, on a camera-sized area. */
	public void buildAnimations() {
		this.mMenuAnimator.buildAnimations(this.mMenuItems, this.mCamera.getWidth(), this.mCamera.getHeight());
	}

	@Override
	protected TouchEvent convertParentSceneTouchEvent(final TouchEvent pParentSceneTouchEvent) {
		return new TouchEvent(pParentSceneTouchEvent.getAction(), pParentSceneTouchEvent.getX() - this.mCamera.getMinX(),
				pParentSceneTouchEvent.getY() - this.mCamera.getMinY());
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final IMenuItem menuItem = this.getMenuItemAt(x, y);
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.mPressedMenuItem = menuItem;
			if (menuItem != null) {
				return true;
			}
			break;
		case TouchEvent.ACTION_MOVE:
			if (this.mPressedMenuItem != null) {
				return true;
			}
			break;
		case TouchEvent.ACTION_UP:
			final IMenuItem pressedMenuItem = this.mPressedMenuItem;
			if (pressedMenuItem != null) {
				this.mPressedMenuItem = null;
				if (menuItem == pressedMenuItem && this.mOnMenuItemClickListener != null) {
					final float[] local = pressedMenuItem.convertSceneToLocalCoordinates(x, y);
					this.mOnMenuItemClickListener.onMenuItemClicked(this, pressedMenuItem, local[0], local[1]);
				}
				return true;
			}
			break;
		default:
			break;
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	/** The item under the point, the last added first; null if none. */
	private IMenuItem getMenuItemAt(final float pX, final float pY) {
		for (int i = this.mMenuItems.size() - 1; i >= 0; i--) {
			final IMenuItem menuItem = this.mMenuItems.get(i);
			if (menuItem.contains(pX, pY)) {
				return menuItem;
			}
		}
		return null;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
