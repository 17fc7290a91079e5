/*
 * SAX handler that builds one ShopYH per data element from coupon listing XML and collects them in
 * document order in the list getInfo returns. startElement makes a new ShopYH when data opens and
 * starts an empty text buffer when a known field opens, and characters appends text chunks.
 * endElement copies the buffer as an untrimmed string into the matching ShopYH field, and adds the
 * item when data closes.
 */
package com.fendevex.ldgai.parser;

import cn.fenrilio.android.connect.parser.ParserXml;

import com.fendevex.ldgai.model.ShopYH;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ShopCouponParser extends ParserXml
{
	/**
	 * getInfo returns this same list and nothing clears it, so reusing one instance for a second
	 * parse keeps adding to it.
	 */
	private List items;
	/**
	 * Set only when data opens, so field elements are expected inside a data element.
	 */
	private ShopYH currentItem;

	/**
	 * Replaced only at the start of a known field, so text from other elements is still appended
	 * but never read.
	 */
	private StringBuilder textBuffer = new StringBuilder();

	public ShopCouponParser()
	{
		this.items = new ArrayList();
	}

	/**
	 * 读取字符串.
	 */
	public final void characters(char[] ch, int start, int length) 
	{
		// The parser may deliver one element's text in several chunks; appending joins them before
		// endElement reads the whole value.
		textBuffer.append(new String(ch, start, length));
	}

	public final void endElement(String uri, String localName, String qName) 
	{
		// Tags are matched by localName and case-sensitively, so Quantity, UserID, Downcount and
		// Surplus must keep their capitals to fill the lower-case fields.
		if (localName.equals("data")) 
		{
			// Each close of data adds the current object once; the next data open replaces
			// currentItem rather than clearing it.
			this.items.add(this.currentItem);
		}
		else if (localName.equals("CPID")) // 优惠券类别ID
		{
			this.currentItem.CPID = textBuffer.toString();
		}
		else if (localName.equals("parentID")) // 商户ID
		{
			this.currentItem.parentID = textBuffer.toString();
		}
		else if (localName.equals("shopname")) // 商户名字
		{
			this.currentItem.shopname = textBuffer.toString();
		}
		else if (localName.equals("shopaddress")) // 商户地址
		{
			this.currentItem.shopaddress = textBuffer.toString();
		}
		else if (localName.equals("shoptel")) // 商户电话
		{
			this.currentItem.shoptel = textBuffer.toString();
		}
		else if (localName.equals("shoplogo")) // 商户图标
		{
			this.currentItem.shoplogo = textBuffer.toString();
		}
		else if (localName.equals("Quantity")) // 总量
		{
			this.currentItem.quantity = textBuffer.toString();
		}
		else if (localName.equals("title")) // 标题
		{
			this.currentItem.title = textBuffer.toString();
		}
		else if (localName.equals("content")) // 内容
		{
			this.currentItem.content = textBuffer.toString();
		}
		else if (localName.equals("starttime")) // 开始时间
		{
			this.currentItem.starttime = textBuffer.toString();
		}
		else if (localName.equals("endtime")) // 结束时间
		{
			this.currentItem.endtime = textBuffer.toString();
		}
		else if (localName.equals("gxsj")) // 更新时间
		{
			this.currentItem.gxsj = textBuffer.toString();
		}
		else if (localName.equals("hits")) // 点击
		{
			this.currentItem.hits = textBuffer.toString();
		}
		else if (localName.equals("sytp")) // 缩略图
		{
			this.currentItem.sytp = textBuffer.toString();
		}
		else if (localName.equals("image")) // 商品图片
		{
			this.currentItem.image = textBuffer.toString();
		}
		else if (localName.equals("shzt")) // 审核状态
		{
			this.currentItem.shzt = textBuffer.toString();
		}
		else if (localName.equals("settop")) // 置顶
		{
			this.currentItem.settop = textBuffer.toString();
		}
		else if (localName.equals("tjflag"))
		{
			this.currentItem.tjflag = textBuffer.toString();
		}
		else if (localName.equals("UserID")) // 用户ID
		{
			this.currentItem.userID = textBuffer.toString();
		}
		else if (localName.equals("Downcount")) // 数量
		{
			this.currentItem.downcount = textBuffer.toString();
		}
		else if (localName.equals("Surplus")) // 剩余
		{
			this.currentItem.surplus = textBuffer.toString();
		}
	}

	/**
	 * Returns the live list as an Object, which a caller must cast back to a List.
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
		// The field branches only reset the buffer, so a field element not listed here leaves
		// earlier text in place.
		if (localName.equals("data")) 
		{
			this.currentItem = new ShopYH();
		}
		else if (localName.equals("CPID")) // 优惠券类别ID
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("parentID")) // 商户ID 
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shopname")) // 商户名字
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shopaddress")) // 商户地址
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shoptel")) // 商户电话
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shoplogo")) // 商户图标
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("Quantity")) // 总量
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
		else if (localName.equals("starttime")) // 开始时间
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("endtime")) // 结束时间
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("gxsj")) // 更新时间
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("hits")) // 点击
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("sytp")) // 缩略图
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("image")) // 商品图片
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("shzt")) // 审核状态
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("settop")) // 置顶
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("tjflag"))
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("UserID")) // 用户ID
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("Downcount")) // 数量
		{
			this.textBuffer = new StringBuilder();
		}
		else if (localName.equals("Surplus")) // 剩余
		{
			this.textBuffer = new StringBuilder();
		}
	}
}
