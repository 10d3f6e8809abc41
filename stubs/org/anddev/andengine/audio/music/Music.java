/*
 * Stand-in for AndEngine (not the real engine): a piece of music. No sound is produced; it keeps
 * the state a media player would have: play and resume both start it (as a media player's start()
 * does, also when it was never played), pause holds a playing one, stop ends it.
 */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void resume() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void pause() {
		if(this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isPaused() {
		return this.mPaused;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}
}
