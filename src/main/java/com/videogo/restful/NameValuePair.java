package com.videogo.restful;

/**
 * One form parameter of a request: its name and value.
 */
public class NameValuePair {
	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
