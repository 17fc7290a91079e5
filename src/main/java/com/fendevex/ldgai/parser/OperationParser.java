/*
 * Reads the text of the Operation element into a String for getInfo and logs it. The result is
 * null when no Operation element appears, and the last one wins if there are several.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import org.xml.sax.Attributes;

public final class OperationParser extends ParserXml {

	private StringBuilder buffer;

	private String operation;

	public OperationParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equals("Operation")) {
			this.operation = this.buffer.toString();
			Log.v("Operation", this.operation);
		}
	}

	@Override
	public final Object getInfo() {
		return this.operation;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The tag match is case-sensitive, so operation in lower case is ignored.
		if (localName.equals("Operation"))
			this.buffer = new StringBuilder();
	}

}
