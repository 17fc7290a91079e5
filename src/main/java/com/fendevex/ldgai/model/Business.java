package com.fendevex.ldgai.model;

/**
 * A second-hand notice (bussiness: CSID, LBID, title, intro, content, gxsj, hits, lxdh, lxdy).
 * The category and contact name are read by no screen and are not kept.
 */
public final class Business {
	private final String id;
	private final String title;
	private final String intro;
	private final String content;
	private final String time;
	private final String hits;
	private final String phone;

	public Business(String id, String type, String title, String intro, String content, String time, String hits,
			String phone, String contact) {
		this.id = id;
		this.title = title;
		this.intro = intro;
		this.content = content;
		this.time = time;
		this.hits = hits;
		this.phone = phone;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getIntro() {
		return intro;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getHits() {
		return hits;
	}

	public String getPhone() {
		return phone;
	}
}
