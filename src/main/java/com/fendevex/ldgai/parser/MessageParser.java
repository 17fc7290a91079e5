/*
 * Extracts the text of the message element as a String, which getInfo returns. The result stays
 * null if no message element appears, and a later message element replaces an earlier one.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import org.xml.sax.Attributes;

public final class MessageParser extends ParserXml {

	private StringBuilder buffer;

	private String message;

	public MessageParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equals("message"))
			this.message = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.message;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// Text outside message also builds up in the buffer, but it is discarded here when message
		// opens.
		if (localName.equals("message"))
			this.buffer = new StringBuilder();
	}

}
