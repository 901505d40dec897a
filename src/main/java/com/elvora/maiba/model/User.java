/*
 * Holds the signed-in user's uid as a String and gender as an int, which start as null and 0.
 */
package com.elvora.maiba.model;

/**
 * The signed-in user.
 */
public class User {

	private String uid;
	private int gender;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

}
