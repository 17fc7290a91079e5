package com.fendevex.ldgai.model;

/** 降价分类: one category of the sales feed (tags categoryID, categoryname). */
public final class SalesType {
	private final String id;
	private final String name;

	public SalesType(String id, String name) {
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
