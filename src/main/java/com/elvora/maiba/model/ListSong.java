/*
 * Holds a song's id as a bare Object, so readers cast it to the type that was stored.
 */
package com.elvora.maiba.model;

/**
 * A song of a list, known by its id.
 */
public class ListSong {

	private Object id;

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}

}
