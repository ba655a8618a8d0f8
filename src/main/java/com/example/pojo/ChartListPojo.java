/*
 * Holds one chart-list entry as Gson fills it from the reply: each field takes the JSON key named
 * in its annotation, and a missing key leaves the field null.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the chart list: a title, its description and the link it opens.
 */
public class ChartListPojo implements Serializable {

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName("ext_link")
	private String ext_link;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getExt_link() {
		return ext_link;
	}
}
