/*
 * Parses shop entries into a list of Shop. data opens a shop, named field tags fill its text
 * fields, four count tags are converted to integers, and any tag whose name contains imgurl adds
 * one image address. Each shop joins the list that getInfo returns when its data closes.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Shop;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ShopParser extends ParserXml {

	/**
	 * Emptied at each known field start; it then gathers every chunk until that field ends.
	 */
	private StringBuilder buffer;

	private Shop shop;
	
	/**
	 * Shops in document order; getInfo returns this list itself.
	 */
	private List shops;
	
	public ShopParser() {
		this.buffer = new StringBuilder();
		this.shops = new ArrayList();
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		this.buffer.append(new String(ch, start, length));
	}

	@Override
	public final void endElement(String uri, String localName, String qName) {
		// score, tgTotal, yhjTotal and hdTotal go through Integer.valueOf on the raw text:
		// <score>85</score> gives 85, while empty text, 4.5 or surrounding spaces throw
		// NumberFormatException out of this callback. The imgurl test uses contains and comes
		// last, so imgurl1, imgurl2 and so on each add one entry to imageUrls in document order.
		if (localName.equals("data"))
			this.shops.add(this.shop);
		else if (localName.equals("id"))
			this.shop.id = this.buffer.toString();
		else if (localName.equals("name"))
			this.shop.name = this.buffer.toString();
		else if (localName.equals("address"))
			this.shop.address = this.buffer.toString();
		else if (localName.equals("telephone"))
			this.shop.telephone = this.buffer.toString();
		else if (localName.equals("thumb_image"))
			this.shop.thumbImage = this.buffer.toString();
		else if (localName.equals("tag"))
			this.shop.tag = this.buffer.toString();
		else if (localName.equals("shopts"))
			this.shop.shopTs = this.buffer.toString();
		else if (localName.equals("shopcontenturl"))
			this.shop.shopContentUrl = this.buffer.toString();
		else if (localName.equals("score"))
			this.shop.score = Integer.valueOf(this.buffer.toString());
		else if (localName.equals("tgTotal"))
			this.shop.tgTotal = Integer.valueOf(this.buffer.toString());
		else if (localName.equals("yhjTotal"))
			this.shop.yhjTotal = Integer.valueOf(this.buffer.toString());
		else if (localName.equals("hdTotal"))
			this.shop.hdTotal = Integer.valueOf(this.buffer.toString());
		else if (localName.contains("imgurl"))
			this.shop.imageUrls.add(this.buffer.toString());
	}

	@Override
	public final Object getInfo() {
		return this.shops;
	}

	@Override
	public final void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// The contains test resets the buffer for every imgurl variant, such as imgurl3; data and
		// unknown tags leave the buffer alone.
		if (localName.equals("data"))
			this.shop = new Shop();
		else if (localName.equals("id"))
			this.buffer = new StringBuilder();
		else if (localName.equals("name"))
			this.buffer = new StringBuilder();
		else if (localName.equals("address"))
			this.buffer = new StringBuilder();
		else if (localName.equals("telephone"))
			this.buffer = new StringBuilder();
		else if (localName.equals("thumb_image"))
			this.buffer = new StringBuilder();
		else if (localName.equals("score"))
			this.buffer = new StringBuilder();
		else if (localName.equals("tag"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shopts"))
			this.buffer = new StringBuilder();
		else if (localName.equals("shopcontenturl"))
			this.buffer = new StringBuilder();
		else if (localName.equals("tgTotal"))
			this.buffer = new StringBuilder();
		else if (localName.equals("yhjTotal"))
			this.buffer = new StringBuilder();
		else if (localName.equals("hdTotal"))
			this.buffer = new StringBuilder();
		else if (localName.contains("imgurl"))
			this.buffer = new StringBuilder();
	}

}
