/*
 * Gson fills value from the JSON key "value"; when the key is absent it stays 0.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One value of a chart's data.
 */
public class ChartPojo implements Serializable {

	@SerializedName("value")
	private float value;

	public float getValue() {
		return value;
	}
}
