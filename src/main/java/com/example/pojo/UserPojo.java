/*
 * Gson fills id from the reply's "id" key; an absent key leaves it null.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user of a login or register reply.
 */
public class UserPojo implements Serializable {

	@SerializedName("id")
	private String id;

	public String getId() {
		return id;
	}
}
