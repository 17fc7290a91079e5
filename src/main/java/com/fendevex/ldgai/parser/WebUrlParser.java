/*
 * Extracts the weburl text into a WebUrlHolder that is created when data opens, and getInfo
 * returns that holder. It is null if no data element appears, and a later data element replaces
 * it.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import org.xml.sax.Attributes;

public final class WebUrlParser extends ParserXml {

	private StringBuilder buffer;

	private WebUrlHolder holder;
	
	public WebUrlParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// weburl is expected inside data, since holder is null until data opens.
		if (localName.equals("weburl"))
			this.holder.url = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.holder;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.holder = new WebUrlHolder(this);
		else if (localName.equals("weburl"))
			this.buffer = new StringBuilder();
	}
}
