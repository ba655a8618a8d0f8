/*
 * Small working replacement for the piechart library's slice (not served by any registry): a share
 * in percent and its colour as a colour string such as "#1E88E5".
 */
package net.kenyang.piechart;

public class PieObject {

	private final float mPercent;
	private final String mColor;

	public PieObject(float percent, String color) {
		mPercent = percent;
		mColor = color;
	}

	public float getPercent() {
		return mPercent;
	}

	public String getColor() {
		return mColor;
	}
}
