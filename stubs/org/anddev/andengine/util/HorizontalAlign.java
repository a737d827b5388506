/* Stand-in for AndEngine GLES1, which no registry serves. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	/**
	 * Only CENTER is declared here; AndEngine's enum also has LEFT and RIGHT.
	 */
	CENTER
}
