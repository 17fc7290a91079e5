/*
 * SAX handler that turns data elements into Area objects. startElement opens a new Area for each
 * data element and clears the text buffer at areaid and areaname, and characters appends text.
 * endElement copies the buffered text into the matching field and adds the Area to the list when
 * data closes; getInfo returns that list.
 */
package com.fendevex.ldgai.parser;

import android.util.Log;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.Area;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 商区接口的解析类.
 * 
 */
public final class AreaParser extends ParserXml
{
	/**
	 * Each data element yields one Area, added in document order.
	 */
	private List items;
	private Area currentItem;
	private StringBuilder textBuffer = new StringBuilder();

	public AreaParser() 
	{
		this.items = new ArrayList();
	}

	/**
	 * 读取字符串.
	 */
	public final void characters(char[] ch, int start, int length)
	{
		// 将读出的内容重新组合成一个字符串
		this.textBuffer.append(new String(ch, start, length));
		// Logs the whole buffer on every chunk, so a long value is logged once per chunk the
		// parser delivers.
		Log.v("characters", "characters = " + textBuffer.toString());
	}

	public final void endElement(String uri, String localName, String qName) 
	{
		if (localName.equals("data")) 
		{
			this.items.add(this.currentItem);
		} 
		else if (localName.equals("areaid")) // 商区ID
		{
			this.currentItem.id = textBuffer.toString();
		} 
		else if (localName.equals("areaname")) // 商区名称
		{
			this.currentItem.name = textBuffer.toString();
		}
	}

	public final Object getInfo() 
	{
		return this.items;
	}

	public final void startElement(	String uri, 
									String localName, 
									String qName,
									Attributes attributes)
	{
		if (localName.equals("data")) 
		{
			this.currentItem = new Area();
		} 
		else if (localName.equals("areaid")) // 商区ID
		{
			this.textBuffer = new StringBuilder();
		} 
		else if (localName.equals("areaname")) // 商区名称
		{
			this.textBuffer = new StringBuilder();
		}
	}
}
