/*
 * Holds the parts of one request for LC: the url, an optional suffix, and the method name that is
 * passed to setRequestMethod.
 */
package com.elvora.maiba.lc.request;

/**
 * A request for JSON: the url, followed by params when there are any.
 */
public class LCGetJson {

	private String url;
	private String params;
	private String method;

	public LCGetJson(String url, String params, String method) {
		this.url = url;
		this.params = params;
		this.method = method;
	}

	public String getUrl() {
		return params == null ? url : url + params;
	}

	public String getMethod() {
		return method;
	}

}
