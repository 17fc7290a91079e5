/*
 * Base for SAX parsers: subclasses fill in the DefaultHandler callbacks and are passed as the
 * content handler, while this class only holds the listener that LoadIQ's Handler calls.
 */
package cn.fenrilio.android.connect.parser;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import org.xml.sax.helpers.DefaultHandler;

public abstract class ParserXml extends DefaultHandler implements Parser {
	private OnConnentionListener onConnentionListener;

	@Override
	public OnConnentionListener getOnConnentionListener() {
		return onConnentionListener;
	}

	@Override
	public Parser setOnConnentionListener(OnConnentionListener onConnentionListener) {
		this.onConnentionListener = onConnentionListener;
		return this;
	}
}
