/* Stand-in for AndEngine (not the real engine): the root entity of what is shown, with touch dispatch. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.IBackground;
import org.anddev.andengine.input.touch.TouchEvent;

/*
 * Update (onUpdate, once per engine step): with a child scene shown with modalUpdate only the child
 * updates; otherwise the update handlers in registration order, the background, the modifiers and
 * entities (Entity.onUpdate), then the child scene if there is one.
 *
 * Touch (onSceneTouchEvent, the event in scene coordinates): with listener binding on, the MOVEs and
 * the UP of a touch whose DOWN the scene listener took go to the listener first. Then the child scene
 * (a MenuScene gets camera coordinates); with modalTouch, a touch the child does not take goes no
 * further. Then the touch areas, last registered first, whose bounds contain the point, until one
 * returns true. Then the scene listener.
 */
public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mOnSceneTouchListenerBindingEnabled;
	private boolean mOnSceneTouchListenerBound;
	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
		super(0, 0);
	}

	// ---------------------------------------------------------------- update

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChildScene != null && this.mChildSceneModalUpdate) {
			this.mChildScene.onUpdate(pSecondsElapsed);
			return;
		}
		/* By index: a handler registered during the update runs in the same step. */
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (this.mBackground != null) {
			this.mBackground.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	// ---------------------------------------------------------------- background

	public IBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	/** Whether the background would be drawn; nothing is drawn here, so nothing is done. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	// ---------------------------------------------------------------- child scene

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		if (this.mChildScene != null && this.mChildScene != pChildScene) {
			this.mChildScene.mParentScene = null;
		}
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		if (this.mChildScene != null) {
			this.mChildScene.mParentScene = null;
			this.mChildScene = null;
		}
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	/** Removes this scene from the scene it is the child of (nothing if it is not shown). */
	public void back() {
		final Scene parent = this.mParentScene;
		if (parent != null && parent.mChildScene == this) {
			parent.clearChildScene();
		}
		this.mParentScene = null;
	}

	// ---------------------------------------------------------------- touch

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnSceneTouchListenerBindingEnabled(final boolean pEnabled) {
		this.mOnSceneTouchListenerBindingEnabled = pEnabled;
		if (!pEnabled) {
			this.mOnSceneTouchListenerBound = false;
		}
	}

	/** pSceneTouchEvent is in this scene's coordinates; returns whether something took it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int action = pSceneTouchEvent.getAction();
		final boolean isDown = action == TouchEvent.ACTION_DOWN;
		boolean listenerTried = false;

		if (isDown) {
			this.mOnSceneTouchListenerBound = false;
		} else if (this.mOnSceneTouchListenerBound) {
			if (action == TouchEvent.ACTION_UP) {
				this.mOnSceneTouchListenerBound = false;
			}
			if (this.mOnSceneTouchListenerBindingEnabled && this.mOnSceneTouchListener != null) {
				listenerTried = true;
				if (this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
					return true;
				}
			}
		}

		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			final boolean modalTouch = this.mChildSceneModalTouch;
			if (childScene.onSceneTouchEvent(childScene.convertParentSceneTouchEvent(pSceneTouchEvent))) {
				return true;
			}
			if (modalTouch) {
				return false;
			}
		}

		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		/* A copy: a touch handler may register or remove touch areas. */
		final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(this.mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas.get(i);
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}

		if (this.mOnSceneTouchListener != null && !listenerTried) {
			final boolean handled = this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			if (handled && isDown && this.mOnSceneTouchListenerBindingEnabled) {
				this.mOnSceneTouchListenerBound = true;
			}
			return handled;
		}
		return false;
	}

	/** The event as this scene sees it when its parent scene passes it on; a MenuScene overrides it. */
	protected TouchEvent convertParentSceneTouchEvent(final TouchEvent pParentSceneTouchEvent) {
		return pParentSceneTouchEvent;
	}

	// ---------------------------------------------------------------- nested types

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public interface ITouchArea {
		/** Whether the point, in scene coordinates, is inside the area. */
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
