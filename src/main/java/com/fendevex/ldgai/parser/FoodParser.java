/*
 * Parses food entries into a list of Food. Each data element yields one object: the text of id,
 * name, describe, thumb_image and web_url goes into id, name, describe, thumbImage and webUrl, and
 * the object is added when data closes. getInfo returns the accumulated list.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Food;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FoodParser extends ParserXml {

	/**
	 * Reset at each field tag start, so it holds only that field's text; chunks delivered by
	 * repeated characters calls are joined here.
	 */
	private StringBuilder buffer;

	private Food food;
	
	private List foods;
	
	public FoodParser() {
		this.buffer = new StringBuilder();
		this.foods = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// A field that is absent from a data element leaves that Food field at whatever Food sets
		// it to initially.
		if (localName.equals("data"))
			this.foods.add(this.food);
		else if (localName.equals("id"))
			this.food.id = this.buffer.toString();
		else if (localName.equals("name"))
			this.food.name = this.buffer.toString();
		else if (localName.equals("describe"))
			this.food.describe = this.buffer.toString();
		else if (localName.equals("thumb_image"))
			this.food.thumbImage = this.buffer.toString();
		else if (localName.equals("web_url"))
			this.food.webUrl = this.buffer.toString();
	}

	@Override
	public final Object getInfo() {
		return this.foods;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("data"))
			this.food = new Food();
		else if (localName.equals("id"))
			this.buffer = new StringBuilder();
		else if (localName.equals("name"))
			this.buffer = new StringBuilder();
		else if (localName.equals("describe"))
			this.buffer = new StringBuilder();
		else if (localName.equals("thumb_image"))
			this.buffer = new StringBuilder();
		else if (localName.equals("web_url"))
			this.buffer = new StringBuilder();
	}
}
