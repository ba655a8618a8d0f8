/*
 * Holds the JSON object whose "total" key Gson reads into an int and whose "politicians" array it
 * reads into a list of CandidatePojo records, one per element. The getters and setters pass these
 * fields through unchanged.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Candidate implements Serializable {
	
	@SerializedName("total")
	private int 		total;
	
	@SerializedName("politicians")
	private ArrayList<CandidatePojo>	mCandidatePojoList;

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each field appears twice, once directly and once through its getter, and a null list
		// prints as "null".
		return "Candidate [total=" + total + ", mCandidatePojoList="
				+ mCandidatePojoList + ", getTotal()=" + getTotal()
				+ ", getmCandidatePojoList()=" + getmCandidatePojoList() + "]";
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public ArrayList<CandidatePojo> getmCandidatePojoList() {
		return mCandidatePojoList;
	}

	public void setmCandidatePojoList(ArrayList<CandidatePojo> mCandidatePojoList) {
		this.mCandidatePojoList = mCandidatePojoList;
	}
}
