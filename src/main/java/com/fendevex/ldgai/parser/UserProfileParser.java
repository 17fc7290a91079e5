package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Banner;

import org.xml.sax.Attributes;

/**
 * Maps one data element onto a Banner: id to title, username to subtitle, avatar to imageUrl,
 * Integ to url. A later data element replaces the earlier one.
 */
public final class UserProfileParser extends ParserXml {

	private StringBuilder buffer;

	private Banner profile;
	
	public UserProfileParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equals("id"))
			this.profile.title = this.buffer.toString();
		else if (localName.equals("username"))
			this.profile.subtitle = this.buffer.toString();
		else if (localName.equals("avatar"))
			this.profile.imageUrl = this.buffer.toString();
		else if (localName.equals("Integ"))
			this.profile.url = this.buffer.toString();
		// Runs for every end tag, so closing an unmapped tag logs the previous field's text plus
		// any whitespace since.
		Log.v(localName, this.buffer.toString());
	}

	@Override
	public final Object getInfo() {
		return this.profile;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.profile = new Banner();
		else if (localName.equals("id"))
			this.buffer = new StringBuilder();
		else if (localName.equals("username"))
			this.buffer = new StringBuilder();
		else if (localName.equals("avatar"))
			this.buffer = new StringBuilder();
		else if (localName.equals("Integ"))
			this.buffer = new StringBuilder();
	}

}
