/*
 * An immutable pair of id and name; CategoryAdapter shows only the name.
 */
package com.fendevex.ldgai.model;

/**
 * A second-hand category (RsInfoType: ID, ClassName).
 */
public final class Category {
	private final String id;
	private final String name;

	public Category(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
