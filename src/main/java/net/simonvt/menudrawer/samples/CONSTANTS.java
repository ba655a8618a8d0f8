/*
 * Holds the drawer's active row index, read by MenuAdapter whenever it draws a row.
 */
package net.simonvt.menudrawer.samples;

public class CONSTANTS {

	/** The menu row shown as active on the drawer. */
	public static int mActivePosition = 0;
}
