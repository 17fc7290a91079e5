/*
 * Collects advertisement entries into a list of AdInfo. Opening data creates a fresh entry. Each
 * of fifteen known field tags empties the text buffer when it opens and copies the gathered text
 * into the matching field when it closes. Closing data appends the entry to the list that getInfo
 * hands back.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class AdListParser extends ParserXml {

	/**
	 * Holds the text of the field that is currently open. characters appends to it, and each known
	 * field start replaces it, so whitespace between tags is dropped before the next value.
	 */
	private StringBuilder text;

	/**
	 * Entries in document order; getInfo returns this list itself, not a copy.
	 */
	private List ads;

	/**
	 * Entry being filled; it stays null until the first data opens, so field tags are only
	 * expected inside data.
	 */
	private AdInfo currentAd;

	public AdListParser() {
		this.ads = new ArrayList();
		this.text = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.text.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String name) {
		// Tag names match case-sensitively: for example, Start sets startFlag but start is
		// ignored. Every value stays a string, and a tag repeated inside one data overwrites the
		// earlier value.
		if (localName.equals("data"))
			this.ads.add(this.currentAd);
		else if (localName.equals("ADID"))
			this.currentAd.adId = this.text.toString();
		else if (localName.equals("kuang"))
			this.currentAd.frame = this.text.toString();
		else if (localName.equals("gao"))
			this.currentAd.height = this.text.toString();
		else if (localName.equals("title"))
			this.currentAd.title = this.text.toString();
		else if (localName.equals("adurl"))
			this.currentAd.adUrl = this.text.toString();
		else if (localName.equals("allurl"))
			this.currentAd.allUrl = this.text.toString();
		else if (localName.equals("starttime"))
			this.currentAd.startTime = this.text.toString();
		else if (localName.equals("endtime"))
			this.currentAd.endTime = this.text.toString();
		else if (localName.equals("hits"))
			this.currentAd.hits = this.text.toString();
		else if (localName.equals("sortID"))
			this.currentAd.sortId = this.text.toString();
		else if (localName.equals("linkurl"))
			this.currentAd.linkUrl = this.text.toString();
		else if (localName.equals("cpid"))
			this.currentAd.cpId = this.text.toString();
		else if (localName.equals("Start"))
			this.currentAd.startFlag = this.text.toString();
		else if (localName.equals("ctype"))
			this.currentAd.contentType = this.text.toString();
		else if (localName.equals("cpage"))
			this.currentAd.cpPage = this.text.toString();
		
	}

	@Override
	public final Object getInfo() {
		return this.ads;
	}

	@Override
	public final void startElement(String uri, String localName,
			String name, Attributes attributes) {
		// Opening data leaves the buffer alone; only field tags reset it, so text is captured from
		// a field's start to its end.
		if (localName.equals("data"))
			this.currentAd = new AdInfo();
		else if (localName.equals("ADID"))
			this.text = new StringBuilder();
		else if (localName.equals("kuang"))
			this.text = new StringBuilder();
		else if (localName.equals("gao"))
			this.text = new StringBuilder();
		else if (localName.equals("title"))
			this.text = new StringBuilder();
		else if (localName.equals("adurl"))
			this.text = new StringBuilder();
		else if (localName.equals("allurl"))
			this.text = new StringBuilder();
		else if (localName.equals("starttime"))
			this.text = new StringBuilder();
		else if (localName.equals("endtime"))
			this.text = new StringBuilder();
		else if (localName.equals("hits"))
			this.text = new StringBuilder();
		else if (localName.equals("sortID"))
			this.text = new StringBuilder();
		else if (localName.equals("linkurl"))
			this.text = new StringBuilder();
		else if (localName.equals("cpid"))
			this.text = new StringBuilder();
		else if (localName.equals("Start"))
			this.text = new StringBuilder();
		else if (localName.equals("ctype"))
			this.text = new StringBuilder();
		else if (localName.equals("cpage"))
			this.text = new StringBuilder();
	}
}
