/* Stand-in for AndEngine (not the real engine): horizontal alignment of multi-line text. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	CENTER
}
