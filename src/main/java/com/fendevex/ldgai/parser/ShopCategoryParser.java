/*
 * Builds a list of ShopCate from data elements. The text of categoryid and categoryname becomes id
 * and name, and each item is appended when its data closes; getInfo returns the list.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.ShopCate;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ShopCategoryParser extends ParserXml {

	private StringBuilder buffer;

	private ShopCate category;
	
	private List categories;
	
	public ShopCategoryParser() {
		this.buffer = new StringBuilder();
		this.categories = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// Matching is case-sensitive, so categoryid must be lower case and categoryID is ignored.
		// A data element with no field tags still yields a ShopCate with both fields unset.
		if (localName.equals("data"))
			this.categories.add(this.category);
		else if (localName.equals("categoryid"))
			this.category.id = this.buffer.toString();
		else if (localName.equals("categoryname"))
			this.category.name = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.categories;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.category = new ShopCate();
		else if (localName.equals("categoryid"))
			this.buffer = new StringBuilder();
		else if (localName.equals("categoryname"))
			this.buffer = new StringBuilder();
	}

}
