/*
 * SAX handler that builds one ShopTG per data element from group-buy listing XML and collects them
 * in document order in the list getInfo returns. startElement makes a new ShopTG when data opens
 * and starts an empty buffer at each known field, and characters appends text chunks. endElement
 * stores the buffer as a string in most fields, parses it into a Double for longitude and
 * latitude, appends it for image_url, and adds the item when data closes.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.ShopTG;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * 
 * 商户团购列表接口 XML解析器.
 * 
 */
public final class ShopGroupBuyParser extends ParserXml
{
	/**
	 * getInfo returns this same list and nothing clears it, so a reused instance keeps adding to
	 * it.
	 */
	private List items;
	/**
	 * Set only when data opens, so field elements are expected inside a data element.
	 */
	private ShopTG currentItem;

	/**
	 * Replaced only at the start of a known field, so text from other elements is appended but
	 * never read.
	 */
	private StringBuilder textBuffer = new StringBuilder();

	public ShopGroupBuyParser()
	{
		this.items = new ArrayList();
	}

	/**
	 * 读取字符串.
	 */
	public final void characters(char[] ch, int start, int length) 
	{
		// Joins the text chunks of one element before endElement reads the whole value.
		textBuffer.append(new String(ch, start, length));
	}

	public final void endElement(String uri, String localName, String qName) 
	{
		// Tags are matched by localName and case-sensitively.
		if (localName.equals("data")) 
		{
			this.items.add(this.currentItem);
		}
		else if (localName.equals("CSID")) // 团购类别ID
		{
			this.currentItem.CSID = textBuffer.toString();
		}
		else if (localName.equals("LBID"))
		{
			this.currentItem.LBID = textBuffer.toString();
		}
		else if (localName.equals("title")) // 标题
		{
			this.currentItem.title = textBuffer.toString();
		}
		else if (localName.equals("content")) // 内容
		{
			this.currentItem.content = textBuffer.toString();
		}
		else if (localName.equals("jianjie")) // 简介
		{
			this.currentItem.jianjie = textBuffer.toString();
		}
		else if (localName.equals("thumbnail_url")) // 缩略图
		{
			this.currentItem.thumbnail_url = textBuffer.toString();
		}
		else if (localName.equals("price")) // 优惠价
		{
			this.currentItem.price = textBuffer.toString();
		}
		else if (localName.equals("old_price")) // 原价
		{
			this.currentItem.old_price = textBuffer.toString();
		}
		else if (localName.equals("refund_now")) // 是否支持随时退款（1：支持 0：不支持）
		{
			this.currentItem.refund_now = textBuffer.toString();
		}
		else if (localName.equals("refund_later")) // 是否支持过期退款（1：支持 0：不支持）
		{
			this.currentItem.refund_later = textBuffer.toString();
		}
		else if (localName.equals("score")) // 评分
		{
			this.currentItem.score = textBuffer.toString();
		}
		else if (localName.equals("evaluate")) // 评价人数
		{
			this.currentItem.evaluate = textBuffer.toString();
		}
		else if (localName.equals("satisfied")) // 满意度
		{
			this.currentItem.satisfied = textBuffer.toString();
		}
		else if (localName.equals("buy_count")) // 已购买份数
		{
			this.currentItem.buy_count = textBuffer.toString();
		}
		else if (localName.equals("starttime")) // 开始时间
		{
			this.currentItem.starttime = textBuffer.toString();
		}
		else if (localName.equals("endtime")) // 结束时间
		{
			this.currentItem.endtime = textBuffer.toString();
		}
		else if (localName.equals("shopname")) // 商户名
		{
			this.currentItem.shopname = textBuffer.toString();
		}
		else if (localName.equals("tel")) // 电话
		{
			this.currentItem.tel = textBuffer.toString();
		}
		else if (localName.equals("longitude")) // 经度
		{
			// Double.valueOf parses the buffered text; empty or non-numeric text throws
			// NumberFormatException out of endElement.
			this.currentItem.longitude = Double.valueOf(textBuffer.toString());
		}
		else if (localName.equals("latitude")) // 纬度
		{
			this.currentItem.latitude = Double.valueOf(textBuffer.toString());
		}
		else if (localName.equals("image_url")) // 商品图片
		{
			// Each image_url element appends one entry instead of replacing the last, so three
			// image_url elements in a record give three URLs in document order.
			this.currentItem.imageUrls.add(textBuffer.toString());
		}
	}

	/**
	 * Returns the live list as an Object.
	 */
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
			// Every record starts from a new ShopTG.
			this.currentItem = new ShopTG();
		}
		else if (localName.equals("CSID")) // 团购类别ID
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("LBID"))
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("title")) // 标题
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("content")) // 内容
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("jianjie")) // 简介
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("thumbnail_url")) // 缩略图
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("price")) // 优惠价
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("old_price")) // 原价
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("refund_now")) // 是否支持随时退款（1：支持 0：不支持）
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("refund_later")) // 是否支持过期退款（1：支持 0：不支持）
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("score")) // 评分
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("evaluate")) // 评价人数
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("satisfied")) // 满意度
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("buy_count")) // 已购买份数
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("starttime")) // 开始时间
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("endtime")) // 结束时间
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shopname")) // 商户名
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("tel")) // 电话
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("longitude")) // 经度
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("latitude")) // 纬度
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("image_url")) // 商品图片
		{
			this.textBuffer = new StringBuilder();
		}
	}
}
