/*
 * Turns a list response into ShopHD records. data opens a record, eighteen field tags copy their
 * text into it, and closing data appends the record to the list that getInfo returns. The shared
 * buffer is emptied when a known field opens and read when it closes, so each field gets only its
 * own text.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.ShopHD;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ShopActivityParser extends ParserXml {

	/**
	 * Gathers character chunks by appending, because one value can arrive over several characters
	 * calls, as in a long content field.
	 */
	private StringBuilder buffer;

	/**
	 * Record being filled; it is null until the first data opens, so field tags are expected only
	 * inside data.
	 */
	private ShopHD activity;
	
	/**
	 * Records in document order, returned as is by getInfo.
	 */
	private List activities;
	
	public ShopActivityParser() {
		this.buffer = new StringBuilder();
		this.activities = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// Each tag is matched exactly, so sytp and sytp1 are distinct and neither is taken as a
		// prefix of the other. Every value, Rownumber and hits included, stays a string, and a
		// field repeated in one data keeps its last text.
		if (localName.equals("data"))
			this.activities.add(this.activity);
		else if (localName.equals("Rownumber"))
			this.activity.rowNumber = this.buffer.toString();
		else if (localName.equals("PTID"))
			this.activity.ptid = this.buffer.toString();
		else if (localName.equals("shopname"))
			this.activity.shopName = this.buffer.toString();
		else if (localName.equals("shoptel"))
			this.activity.shopTel = this.buffer.toString();
		else if (localName.equals("shopaddress"))
			this.activity.shopAddress = this.buffer.toString();
		else if (localName.equals("title"))
			this.activity.title = this.buffer.toString();
		else if (localName.equals("intro"))
			this.activity.intro = this.buffer.toString();
		else if (localName.equals("content"))
			this.activity.content = this.buffer.toString();
		else if (localName.equals("starttime"))
			this.activity.startTime = this.buffer.toString();
		else if (localName.equals("endtime"))
			this.activity.endTime = this.buffer.toString();
		else if (localName.equals("gxsj"))
			this.activity.updateTime = this.buffer.toString();
		else if (localName.equals("hits"))
			this.activity.hits = this.buffer.toString();
		else if (localName.equals("sytp"))
			this.activity.picture = this.buffer.toString();
		else if (localName.equals("sytp1"))
			this.activity.picture1 = this.buffer.toString();
		else if (localName.equals("settop"))
			this.activity.setTop = this.buffer.toString();
		else if (localName.equals("runflag"))
			this.activity.runFlag = this.buffer.toString();
		else if (localName.equals("JDWD"))
			this.activity.jdwd = this.buffer.toString();
		else if (localName.equals("shoplogo"))
			this.activity.shopLogo = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.activities;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// Opening data does not touch the buffer. Unknown tags are ignored at both ends, so their
		// text lands in a field only if they sit inside one.
		if (localName.equals("data"))
			this.activity = new ShopHD();
		else if (localName.equals("Rownumber"))
			this.buffer = new StringBuilder();
		else if (localName.equals("PTID"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shopname"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shoptel"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shopaddress"))
			this.buffer = new StringBuilder();
		else if (localName.equals("title"))
			this.buffer = new StringBuilder();
		else if (localName.equals("intro"))
			this.buffer = new StringBuilder();
		else if (localName.equals("content"))
			this.buffer = new StringBuilder();
		else if (localName.equals("starttime"))
			this.buffer = new StringBuilder();
		else if (localName.equals("endtime"))
			this.buffer = new StringBuilder();
		else if (localName.equals("gxsj"))
			this.buffer = new StringBuilder();
		else if (localName.equals("hits"))
			this.buffer = new StringBuilder();
		else if (localName.equals("sytp"))
			this.buffer = new StringBuilder();
		else if (localName.equals("sytp1"))
			this.buffer = new StringBuilder();
		else if (localName.equals("settop"))
			this.buffer = new StringBuilder();
		else if (localName.equals("runflag"))
			this.buffer = new StringBuilder();
		else if (localName.equals("JDWD"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shoplogo"))
			this.buffer = new StringBuilder();
	}

}
