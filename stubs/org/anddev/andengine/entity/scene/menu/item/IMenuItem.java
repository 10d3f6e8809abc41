/* Stand-in for AndEngine (not the real engine): an entry of a MenuScene. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IMenuItem extends IEntity, Scene.ITouchArea {
	int getID();

	float getWidth();

	float getHeight();
}
