/*
 * Builds a list of ActivitiesType from the response. Each data element starts a new item, the text
 * of categoryID and categoryname fills its id and name, and closing data appends the item to the
 * list that getInfo returns. The buffer is emptied only when a known field opens, so whitespace
 * between tags never reaches a field.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.ActivitiesType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ActivityTypeParser extends ParserXml {

	private StringBuilder buffer;

	private ActivitiesType type;
	
	private List types;
	
	public ActivityTypeParser() {
		this.buffer = new StringBuilder();
		this.types = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// Field tags are expected only inside data, because the current item is null until the
		// first data opens; a field repeated within one data keeps its last text.
		if (localName.equals("data"))
			this.types.add(this.type);
		else if (localName.equals("categoryID"))
			this.type.id = this.buffer.toString();
		else if (localName.equals("categoryname"))
			this.type.name = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.types;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.type = new ActivitiesType();
		else if (localName.equals("categoryID"))
			this.buffer = new StringBuilder();
		else if (localName.equals("categoryname"))
			this.buffer = new StringBuilder();
	}
}
