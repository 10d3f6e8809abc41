/* Stand-in for AndEngine (not the real engine): stretch the surface over the whole screen. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
