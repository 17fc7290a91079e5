package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.CertificateParser;
import com.fendevex.xmlparser.XmlStreamParser;

/**
 * Downloads the shown coupon for the stored user; the certificate reply goes to resultHandler.
 */
final class CouponDownloadRunnable implements Runnable {
	final DiscountADMain main;

	CouponDownloadRunnable(DiscountADMain main) {
		this.main = main;
	}

	public final void run() {
		Looper.prepare();
		main.xmlParser = new XmlStreamParser();
		main.xmlParser.load(CouponTask.couponDownloadUrl(main, main.discountId), new CertificateParser(), main.resultHandler, 1);
	}
}
