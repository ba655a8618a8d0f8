/*
 * Wraps the "charts" JSON array as an ArrayList of ChartListPojo entries; a missing key leaves the
 * list null, so callers check for null before iterating.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChartList implements Serializable {

	/**
	 * A fixed version id keeps Java serialization accepting stored instances across recompiles
	 * that leave the fields unchanged.
	 */
	private static final long serialVersionUID = 337944355332141788L;
	
	@SerializedName("charts")
	private ArrayList<ChartListPojo>	charts;

	public ArrayList<ChartListPojo> getCharts() {
		return charts;
	}

	public void setCharts(ArrayList<ChartListPojo> charts) {
		this.charts = charts;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ChartList [charts=" + charts + ", getCharts()=" + getCharts()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}
}
