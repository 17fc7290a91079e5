/*
 * Builds one User that getInfo returns. The User is created when url opens, so the result is null
 * if url never appears. Every text chunk and the final ID value go to the verbose log.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.User;

import org.xml.sax.Attributes;

/**
 * Reads login and ID under url into a User: login goes to login and ID goes to userId.
 */
public final class UserParser extends ParserXml {

	private StringBuilder buffer;

	private User user;
	
	public UserParser() {
		this.buffer = new StringBuilder();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
		// Logs the whole buffer so far, not just the new chunk, so a value split into chunks
		// appears once per chunk as it grows.
		Log.v("characters", this.buffer.toString());
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (localName.equals("login"))
			this.user.login = this.buffer.toString();
		else if (localName.equals("ID")){
			this.user.userId = this.buffer.toString();
			Log.v("UserID", this.user.userId );
		}
	}

	@Override
	public final Object getInfo() {
		return this.user;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// A second url replaces the User, dropping any values read before it.
		if (localName.equals("url"))
			this.user = new User();
		else if (localName.equals("login"))
			this.buffer = new StringBuilder();
		else if (localName.equals("ID"))
			this.buffer = new StringBuilder();
	}
}
