/* Stand-in for AndEngine (not the real engine): places the items of a MenuScene. */
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.List;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public interface IMenuAnimator {
	/** Places the items on an area of the given size (the camera's), in camera coordinates. */
	void buildAnimations(List<IMenuItem> pMenuItems, float pCameraWidth, float pCameraHeight);
}
