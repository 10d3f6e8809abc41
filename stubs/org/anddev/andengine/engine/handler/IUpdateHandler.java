/* Stand-in for AndEngine (not the real engine): something advanced by the engine's update step. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
