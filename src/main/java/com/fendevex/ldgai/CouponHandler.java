package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.CertificateResult;

/**
 * The download's reply: closes "下载中..." and tells the outcome.
 */
final class CouponHandler extends Handler {
	final DiscountADActivity activity;

	CouponHandler(DiscountADActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		showDownloadResult(activity, (CertificateResult) msg.obj);
	}

	/** Error "true" means success; the certificate number is shown with it. */
	static void showDownloadResult(android.content.Context context, CertificateResult result) {
		boolean done = result != null && "true".equals(result.error);
		android.widget.Toast.makeText(context, done ? "下载成功！证明:" + result.certificate : "下载失败！",
				android.widget.Toast.LENGTH_LONG).show();
	}
}
