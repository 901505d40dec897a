/*
 * Wraps a request's result as an Object; LC puts a JSONObject in it, so callers cast the result.
 */
package com.elvora.maiba.lc;

/**
 * The result of a request.
 */
public interface ILCData {

	public Object getResult();

}
