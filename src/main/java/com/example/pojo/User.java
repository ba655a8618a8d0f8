/*
 * Wraps the object that Gson finds under the JSON key "user" as a UserPojo, exposed as getUser and
 * setUser.
 */
package com.example.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

	@SerializedName("user")
	private UserPojo mUserPojo;

	/**
	 * @return the user
	 */
	public UserPojo getUser() {
		return mUserPojo;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(UserPojo user) {
		this.mUserPojo = user;
	}

	@Override
	public String toString() {
		// super.toString() is used on purpose, because calling this class's own toString here
		// would recurse without end.
		return "User [user=" + mUserPojo + ", getUser()=" + getUser() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}

}
