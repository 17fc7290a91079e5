/*
 * Reads a response into a single UserProfile that getInfo returns. The profile is created when
 * data opens and stays null if no data element appears.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.UserProfile;

import org.xml.sax.Attributes;

/**
 * Maps one data element's id, username, avatar and Integ onto a UserProfile's id, nickname,
 * avatarUrl and level. A later data element replaces the earlier one.
 */
public final class UserProfileParser extends ParserXml {

	private StringBuilder buffer;

	private UserProfile profile;
	
	public UserProfileParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// The four field tags assume data has already opened, since profile is null until then;
		// every value is kept as a plain string.
		if (localName.equals("id"))
			this.profile.id = this.buffer.toString();
		else if (localName.equals("username"))
			this.profile.nickname = this.buffer.toString();
		else if (localName.equals("avatar"))
			this.profile.avatarUrl = this.buffer.toString();
		else if (localName.equals("Integ"))
			this.profile.level = this.buffer.toString();
		// Logs every closing tag, data and unknown tags included, with the buffer as it stands.
		// Such a tag therefore logs the last field's text plus any text read after it.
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
			this.profile = new UserProfile();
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
