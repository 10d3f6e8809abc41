/* Stand-in for AndEngine (not the real engine): how the surface is sized. Nothing is drawn, so it only names the choice. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
