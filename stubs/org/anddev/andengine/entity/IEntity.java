/* Stand-in for AndEngine (not the real engine): what every entity of a scene offers. */
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	/** Position relative to the parent. */
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	/** The position given to the constructor. */
	float getInitialX();

	float getInitialY();

	boolean isVisible();

	void setVisible(boolean pVisible);

	/** In degrees. */
	float getRotation();

	void setRotation(float pRotation);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	void setScale(float pScaleX, float pScaleY);

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChild(int pIndex);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	/** Scene coordinates of a point given relative to this entity (parents' offsets included). */
	float[] convertLocalToSceneCoordinates(float pX, float pY);

	/** Scene coordinates of the entity's centre (its position when it has no size). */
	float[] getSceneCenterCoordinates();

	/** One update step: entity modifiers, the entity's own work, then its children. */
	void onUpdate(float pSecondsElapsed);
}
