/*
 * Holds a hall entry as four string fields, all null until they are set. BaseListAdapter reads
 * only getName and getPic; rid and nickname are kept beside them.
 */
package com.elvora.maiba.model;

/**
 * An entry of the hall lists: a room or a user, with its name and picture.
 */
public class HallData {

	private String rid;
	private String nickname;
	private String name;
	private String pic;

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

}
