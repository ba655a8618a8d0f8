/*
 * Wraps the array under the JSON key "results" as ResultDTO objects. Unlike ResultDTO, this
 * wrapper does not implement Serializable.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

	@SerializedName("results")
	private ArrayList<ResultDTO> mResultList;

	
	@Override
	public String toString() {
		return "Result [mResultList=" + mResultList + ", getmResultList()="
				+ getmResultList() + "]";
	}



	public ArrayList<ResultDTO> getmResultList() {
		return mResultList;
	}



	public void setmResultList(ArrayList<ResultDTO> mResultList) {
		this.mResultList = mResultList;
	}



	
	
	
}
