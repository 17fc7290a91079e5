package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.DiscountThemeListParser;
import com.fendevex.xmlparser.XmlStreamParser;

/**
 * Loads the next page of the topic's discounts (ThemeDiscount with the topic's id list).
 */
final class DiscountTopicSecLoadTask implements Runnable {
	final DiscountTopicSecActivity activity;

	DiscountTopicSecLoadTask(DiscountTopicSecActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Looper.prepare();
		activity.page++;
		activity.helper = new XmlStreamParser();
		activity.parser = new DiscountThemeListParser();
		activity.helper.load(activity.topicUrl + activity.topicInfo.disIdList + "&page=" + activity.page, activity.parser,
				activity.handler, 1);
	}
}
