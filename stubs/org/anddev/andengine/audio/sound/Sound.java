/* Stand-in for AndEngine (not the real engine): a sound effect. No sound is produced; plays are counted. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
