/*
 * Stand-in for AndEngine (not the real engine): a piece of music. No sound is produced; it keeps
 * the state a media player would have: play and resume both start it (as a media player's start()
 * does, also when it was never played) and pause holds a playing one.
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

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
