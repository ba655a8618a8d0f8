package com.quarevex;

/**
 * The Interface HeaderCallBack.
 */
public interface HeaderCallBack {
	
	/**
	 * Sets the header.
	 *
	 * @param mStr the new header
	 */
	public void setHeader(String mStr);

}
