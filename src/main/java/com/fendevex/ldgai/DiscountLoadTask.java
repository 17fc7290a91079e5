package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.DiscountThemeListParser;
import com.fendevex.xmlparser.XmlStreamParser;

/**
 * Loads the coupon "cpid" from the discount service, with "page" (the list page it was shown on,
 * as the advert's cpage gives it); the record goes to updateHandler.
 */
final class DiscountLoadTask implements Runnable {
	final DiscountADActivity activity;

	DiscountLoadTask(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Looper.prepare();
		activity.loadUrl = activity.getString(R.string.homeurl) + "discount?" + activity.getString(R.string.userkey)
				+ "&page=" + activity.pageName + "&ID=" + activity.couponId;
		activity.xmlReader = new XmlStreamParser();
		activity.dataParser = new DiscountThemeListParser();
		activity.xmlReader.load(activity.loadUrl, activity.dataParser, activity.updateHandler, 1);
	}
}
