/*
 * Holds the weburl text that WebUrlParser reads, plus the parser that created it.
 */
package com.fendevex.ldgai.parser;

public final class WebUrlHolder {

	final WebUrlParser parser;
	
	public String url;
	
	public WebUrlHolder(WebUrlParser parser) {
		this.parser = parser;
	}

}
