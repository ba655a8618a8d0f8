/*
 * Receives the "contituencies" JSON array, spelled as the key is, into a list of
 * ContituenciesDTOs; unlike the other wrappers it does not implement Serializable.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Contituencies {

	@SerializedName("contituencies")
	private ArrayList<ContituenciesDTOs> mContituenciesDTOList;

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists the array twice, directly and through its getter.
		return "Contituencies [mContituenciesDTOList="
				+ mContituenciesDTOList + ", getmContituenciesDTOList()="
				+ getmContituenciesDTOList() + "]";
	}

	public ArrayList<ContituenciesDTOs> getmContituenciesDTOList() {
		return mContituenciesDTOList;
	}

	public void setmContituenciesDTOList(
			ArrayList<ContituenciesDTOs> mContituenciesDTOList) {
		this.mContituenciesDTOList = mContituenciesDTOList;
	}
}
