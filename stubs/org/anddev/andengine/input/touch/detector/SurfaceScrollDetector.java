/* Stand-in for AndEngine (not the real engine): a scroll detector over the whole surface. */
package org.anddev.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pListener) {
		super(pListener);
	}
}
