/*
 * A plain holder whose package-visible fields MenuAdapter reads when it draws a row.
 */
package net.simonvt.menudrawer.samples;

/**
 * One row of the slide menu: its title and icon (0 for none).
 */
public class Item {

	String mTitle;
	int mIconRes;

	public Item(String title, int iconRes) {
		mTitle = title;
		mIconRes = iconRes;
	}
}
