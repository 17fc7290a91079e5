/*
 * An immutable holder for one sales record: all fields are final Strings, taken as read from the
 * feed, with no parsing or checks.
 */
package com.fendevex.ldgai.model;

/**
 * 降价信息: one record of the sales feed (tags PTID, shopname, title, intro, content, starttime,
 * endtime, gxsj, hits, sytp, shoplogo, shoptel, runflag).
 */
public final class SalesItem {
	private final String id;
	private final String shopName;
	private final String title;
	private final String intro;
	private final String content;
	private final String startTime;
	private final String endTime;
	private final String updateTime;
	private final String hits;
	private final String sytp;
	private final String shopLogo;
	private final String shopTel;
	/**
	 * Shown as it stands in the row's state field by SalesAdapter.
	 */
	private final String runFlag;

	/**
	 * All 13 arguments are Strings in the order of the feed's tags, so a swap compiles silently;
	 * callers must keep this order.
	 */
	public SalesItem(String id, String shopName, String title, String intro, String content,
			String startTime, String endTime, String updateTime, String hits, String sytp,
			String shopLogo, String shopTel, String runFlag) {
		this.id = id;
		this.shopName = shopName;
		this.title = title;
		this.intro = intro;
		this.content = content;
		this.startTime = startTime;
		this.endTime = endTime;
		this.updateTime = updateTime;
		this.hits = hits;
		this.sytp = sytp;
		this.shopLogo = shopLogo;
		this.shopTel = shopTel;
		this.runFlag = runFlag;
	}

	/**
	 * SalesAdapter builds its logo cache key from this id, e.g. "sales7".
	 */
	public String getId() {
		return id;
	}

	public String getShopName() {
		return shopName;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getHits() {
		return hits;
	}

	public String getSytp() {
		return sytp;
	}

	/**
	 * SalesAdapter passes this to the image loader as the logo's address.
	 */
	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopTel() {
		return shopTel;
	}

	public String getRunFlag() {
		return runFlag;
	}
}
