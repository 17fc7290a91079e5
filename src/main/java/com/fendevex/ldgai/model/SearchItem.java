package com.fendevex.ldgai.model;

/**
 * 搜索结果: one record of the search feed (tags CSID, LBID, title, intro, content, gxsj, hits,
 * lxdh; the link is not in the feed).
 */
public final class SearchItem {
	private final String id;
	private final String typeId;
	private final String title;
	private final String intro;
	private final String content;
	private final String updateTime;
	private final String hits;
	private final String phone;
	private final String link;

	public SearchItem(String id, String typeId, String title, String intro, String content,
			String updateTime, String hits, String phone, String link) {
		this.id = id;
		this.typeId = typeId;
		this.title = title;
		this.intro = intro;
		this.content = content;
		this.updateTime = updateTime;
		this.hits = hits;
		this.phone = phone;
		this.link = link;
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

	public String getUpdateTime() {
		return updateTime;
	}

	public String getHits() {
		return hits;
	}

	public String getPhone() {
		return phone;
	}
}
