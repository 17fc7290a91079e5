package com.fendevex.ldgai.model;

/**
 * 广告: one advert of the banner (tags cpid, Start, ctype, cpage, linkurl). A click opens the
 * coupon cpid on page cpage.
 */
public final class AdItem {
	private final String id;
	private final String begin;
	private final String style;
	private final String page;
	private final String link;

	public AdItem(String id, String begin, String style, String page, String link) {
		this.id = id;
		this.begin = begin;
		this.style = style;
		this.page = page;
		this.link = link;
	}

	public String getId() {
		return id;
	}

	public String getPage() {
		return page;
	}
}
