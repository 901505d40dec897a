/*
 * Holds a friend's pinyin string, which is set and read as given with no conversion.
 */
package com.elvora.maiba.model;

/**
 * A friend in the hall, sorted by the pinyin of the name.
 */
public class HallFriends {

	private String pinyin;

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

}
