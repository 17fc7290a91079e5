/*
 * Turns a response into a single User. Opening url creates the User, and the text of login and ID
 * fills its fields when each tag closes. getInfo returns that User, or null if no url element
 * appeared.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.User;

import org.xml.sax.Attributes;

/**
 * Same mapping as UserParser: under url, login goes to login and ID goes to userId.
 */
public final class LoginParser extends ParserXml {

	private StringBuilder buffer;

	private User user;
	
	public LoginParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equals("login"))
			this.user.login = this.buffer.toString();
		else if (localName.equals("ID"))
			this.user.userId = this.buffer.toString();
		// Logs every closing tag with the buffer as it stands. A tag other than login or ID
		// therefore logs the last field's text plus any text read since.
		Log.v(localName, this.buffer.toString());
	}

	@Override
	public final Object getInfo() {
		return this.user;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("url"))
			this.user = new User();
		else if (localName.equals("login"))
			this.buffer = new StringBuilder();
		else if (localName.equals("ID"))
			this.buffer = new StringBuilder();
	}

}
