package com.fendevex.ldgai;

import android.os.Looper;

import com.fendevex.xmlparser.CertificateParser;
import com.fendevex.xmlparser.XmlStreamParser;

/**
 * Downloads the coupon "cpid" for the stored user; the certificate reply goes to couponHandler.
 */
final class CouponTask implements Runnable {
	final DiscountADActivity activity;

	CouponTask(DiscountADActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Looper.prepare();
		activity.userApi = new XmlStreamParser();
		activity.userApi.load(couponDownloadUrl(activity, activity.couponId),
				new CertificateParser(), activity.couponHandler, 1);
	}

	/** DownDiscount?key=...&CPID=<coupon>&userid=<stored user>: one download of a coupon. */
	static String couponDownloadUrl(android.app.Activity activity, String couponId) {
		return activity.getString(R.string.homeurl) + "DownDiscount?" + activity.getString(R.string.userkey) + "&CPID="
				+ couponId + "&userid=" + activity.getSharedPreferences("share_user", 0).getInt("userid", 0);
	}
}
