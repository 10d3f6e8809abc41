/* Stand-in for AndEngine (not the real engine): items one under the other, centred on the camera. */
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.List;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/* The items go straight to their places (no sliding in over time): nothing is drawn. */
public class SlideMenuAnimator implements IMenuAnimator {
	@Override
	public void buildAnimations(final List<IMenuItem> pMenuItems, final float pCameraWidth, final float pCameraHeight) {
		float totalHeight = 0;
		for (final IMenuItem menuItem : pMenuItems) {
			totalHeight += menuItem.getHeight();
		}

		float y = (pCameraHeight - totalHeight) * 0.5f;
		for (final IMenuItem menuItem : pMenuItems) {
			menuItem.setPosition((pCameraWidth - menuItem.getWidth()) * 0.5f, y);
			y += menuItem.getHeight();
		}
	}
}
