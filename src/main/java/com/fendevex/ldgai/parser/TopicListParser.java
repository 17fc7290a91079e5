/*
 * Reads topic entries into a list of Notice. Each data starts a Notice, and closing data adds it
 * to the list that getInfo returns.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Notice;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TopicListParser extends ParserXml {

	/**
	 * Reset only at the five field tags, so text read elsewhere builds up here until the next one
	 * opens.
	 */
	private StringBuilder buffer;

	private Notice topic;
	
	private List topics;
	
	public TopicListParser() {
		this.buffer = new StringBuilder();
		this.topics = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// Tags fill fields by this table, not by name: id goes to title, title to summary, Image
		// to imageUrl, Integ to url and endtime to date. So <id>7</id><title>Sale</title> gives a
		// Notice with title 7 and summary Sale.
		if (localName.equals("data"))
			this.topics.add(this.topic);
		else if (localName.equals("id"))
			this.topic.title = this.buffer.toString();
		else if (localName.equals("title"))
			this.topic.summary = this.buffer.toString();
		else if (localName.equals("Image"))
			this.topic.imageUrl = this.buffer.toString();
		else if (localName.equals("Integ"))
			this.topic.url = this.buffer.toString();
		else if (localName.equals("endtime"))
			this.topic.date = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.topics;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.topic = new Notice();
		else if (localName.equals("id"))
			this.buffer = new StringBuilder();
		else if (localName.equals("title"))
			this.buffer = new StringBuilder();
		else if (localName.equals("Image"))
			this.buffer = new StringBuilder();
		else if (localName.equals("Integ"))
			this.buffer = new StringBuilder();
		else if (localName.equals("endtime"))
			this.buffer = new StringBuilder();
	}

}
