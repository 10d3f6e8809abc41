/* Stand-in for AndEngine (not the real engine): the music side of an engine that asked for music. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
