/*
 * Reads business listings into a list of Bussiness objects. data opens a new object, eleven named
 * field tags each reset the buffer on open and store its text on close, and closing data appends
 * the object to the list getInfo returns. Every callback also writes to the verbose log.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Bussiness;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class BusinessParser extends ParserXml {

	/**
	 * Reset at each of the eleven field tags; opening data leaves it as it is.
	 */
	private StringBuilder buffer;

	private Bussiness business;
	
	/**
	 * Returned directly by getInfo; it grows in document order as each data closes.
	 */
	private List businesses;
	
	public BusinessParser() {
		this.buffer = new StringBuilder();
		this.businesses = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		// characters may be called more than once for one text node. The chunks are appended, and
		// the whole buffer so far is logged each time under the tag startElement.
		this.buffer.append(new String(ch, start, length));
		Log.v("startElement", this.buffer.toString());
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		Log.v("endElement", localName);
		// Values are kept as strings, price and rscount included, and a field repeated in one data
		// keeps the last value. Field tags before the first data meet a null business.
		if (localName.equals("data"))
			this.businesses.add(this.business);
		else if (localName.equals("CSID"))
			this.business.csid = this.buffer.toString();
		else if (localName.equals("LBID"))
			this.business.lbid = this.buffer.toString();
		else if (localName.equals("title"))
			this.business.title = this.buffer.toString();
		else if (localName.equals("content"))
			this.business.content = this.buffer.toString();
		else if (localName.equals("gxsj"))
			this.business.updateTime = this.buffer.toString();
		else if (localName.equals("hits"))
			this.business.hits = this.buffer.toString();
		else if (localName.equals("price"))
			this.business.price = this.buffer.toString();
		else if (localName.equals("rscount"))
			this.business.rsCount = this.buffer.toString();
		else if (localName.equals("lxname"))
			this.business.contactName = this.buffer.toString();
		else if (localName.equals("lxdh"))
			this.business.contactPhone = this.buffer.toString();
		else if (localName.equals("intro"))
			this.business.intro = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.businesses;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		Log.v("startElement", localName);
		if (localName.equals("data"))
			this.business = new Bussiness();
		else if (localName.equals("CSID"))
			this.buffer = new StringBuilder();
		else if (localName.equals("LBID"))
			this.buffer = new StringBuilder();
		else if (localName.equals("title"))
			this.buffer = new StringBuilder();
		else if (localName.equals("content"))
			this.buffer = new StringBuilder();
		else if (localName.equals("gxsj"))
			this.buffer = new StringBuilder();
		else if (localName.equals("hits"))
			this.buffer = new StringBuilder();
		else if (localName.equals("price"))
			this.buffer = new StringBuilder();
		else if (localName.equals("rscount"))
			this.buffer = new StringBuilder();
		else if (localName.equals("lxname"))
			this.buffer = new StringBuilder();
		else if (localName.equals("lxdh"))
			this.buffer = new StringBuilder();
		else if (localName.equals("intro"))
			this.buffer = new StringBuilder();
	}

}
