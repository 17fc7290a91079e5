/*
 * Fetches the next page of discount list data on a worker thread: it increments the activity's
 * page counter, parses the XML with DiscountDownListParser and posts the result to the activity's
 * handler.
 */
package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.DiscountDownListParser;
import com.fendevex.xmlparser.XmlStreamParser;

//分页加载线程
final class DiscountDownPageLoader implements Runnable {
	final DiscountDownActivity activity;
	
	//构造函数
	DiscountDownPageLoader(DiscountDownActivity activity)
	  {
	    this.activity = activity;
	  }

	  public final void run()
	  {
	    Looper.prepare();
	    //页数加一
	    this.activity.page++;
	    this.activity.streamParser = new XmlStreamParser();
	    //从服务器读取新的页面数据
	    if (this.activity.loadMode == 0){
	    	// Both branches request the same URL; message code 1 or 2 only tells the handler
	    	// whether loadMode was 0.
	    	this.activity.streamParser.load(this.activity.listUrl + this.activity.userId + "&page=" + this.activity.page, new DiscountDownListParser(), this.activity.handler, 1);
	    }else{
	      this.activity.streamParser.load(this.activity.listUrl + this.activity.userId + "&page=" + this.activity.page, new DiscountDownListParser(), this.activity.handler, 2);
	    }
	    }
}
