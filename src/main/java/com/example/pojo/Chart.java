/*
 * Wraps the "chart_data" JSON array, which Gson reads into a Collection of ChartPojo entries; the
 * setter stores the given collection reference itself, not a copy.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;

public class Chart implements Serializable {

	private static final long serialVersionUID = 5722218713965702102L;
	
	@SerializedName("chart_data")
	private Collection<ChartPojo> 	chart_data;

	public Collection<ChartPojo> getChart_data() {
		return chart_data;
	}

	public void setChart_data(Collection<ChartPojo> collection) {
		this.chart_data = collection;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// super.toString() adds the class name and identity hash code, repeating the getClass()
		// and hashCode() parts.
		return "Chart [chart_data=" + chart_data + ", getChart_data()="
				+ getChart_data() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
}
