/*
 * Keeps the parsed reply in main.xmlResult and reuses CouponHandler.showDownloadResult. A null obj
 * therefore toasts "下载失败！", just as on the coupon screen.
 */
package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;

import com.fendevex.xmlparser.CertificateResult;

/**
 * The download's reply: closes "下载中..." and tells the outcome.
 */
final class DetailResultHandler extends Handler {
	final DiscountADMain main;

	DetailResultHandler(DiscountADMain main) {
		this.main = main;
	}

	@Override
	public final void handleMessage(Message msg) {
		main.progressDialog.dismiss();
		main.xmlResult = (CertificateResult) msg.obj;
		CouponHandler.showDownloadResult(main, main.xmlResult);
	}
}
