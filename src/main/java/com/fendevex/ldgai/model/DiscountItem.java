/*
 * An immutable holder for one discount record: every field is set once in the constructor and
 * keeps the text as it was read from the feed, with no parsing.
 */
package com.fendevex.ldgai.model;

/**
 * One discount of the grid (a "data" record of the discount service).
 */
public final class DiscountItem {

	private final String id, name, title, content, startTime, endTime, updateTime, hits, homeImage,
			downCount, shopLogo, quantity, images;

	/**
	 * All 13 arguments are Strings, so the compiler cannot catch two swapped arguments; callers
	 * must keep this order.
	 */
	public DiscountItem(String id, String name, String title, String content, String startTime, String endTime,
			String updateTime, String hits, String homeImage, String downCount, String shopLogo, String quantity,
			String images) {
		this.id = id;
		this.name = name;
		this.title = title;
		this.content = content;
		this.startTime = startTime;
		this.endTime = endTime;
		this.updateTime = updateTime;
		this.hits = hits;
		this.homeImage = homeImage;
		this.downCount = downCount;
		this.shopLogo = shopLogo;
		this.quantity = quantity;
		this.images = images;
	}

	public String getId() { return id; }

	/** The shop's name. */
	public String getName() { return name; }

	public String getTitle() { return title; }

	public String getContent() { return content; }

	public String getStartTime() { return startTime; }

	public String getEndTime() { return endTime; }

	/**
	 * The address of the picture for the grid.
	 */
	public String getHomeImage() { return homeImage; }

	/**
	 * The download count as text, shown as read.
	 */
	public String getDownCount() { return downCount; }

	public String getQuantity() { return quantity; }

	/** The detail images, '@'-separated. */
	public String getImages() { return images; }
}
