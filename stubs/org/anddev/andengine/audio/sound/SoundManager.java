/* Stand-in for AndEngine (not the real engine): the sound side of an engine that asked for sound. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
