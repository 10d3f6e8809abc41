/* Stand-in for AndEngine (not the real engine): what every entity of a scene offers. */
package org.anddev.andengine.entity;

public interface IEntity {
	/** Position relative to the parent. */
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	/** In degrees. */
	void setRotation(float pRotation);

	void setScale(float pScale);

	IEntity getParent();

	void setParent(IEntity pParent);

	int getChildCount();

	IEntity getChild(int pIndex);

	/** Scene coordinates of a point given relative to this entity (parents' offsets included). */
	float[] convertLocalToSceneCoordinates(float pX, float pY);

	/** Scene coordinates of the entity's centre (its position when it has no size). */
	float[] getSceneCenterCoordinates();

	/** One update step: entity modifiers, the entity's own work, then its children. */
	void onUpdate(float pSecondsElapsed);
}
