/*
 * Receives the outcome of the info page address request: error and fail show their own toasts, and
 * success loads the returned address into the owner's web view.
 */
package com.fendevex.ldgai.activity;

import cn.fenrilio.android.connect.listener.OnConnentionListener;
import com.fendevex.ldgai.R;
import com.fendevex.ldgai.parser.WebUrlHolder;
import com.fendevex.ldgai.util.AppUtils;

/**
 * 当试图加载信息页面地址的结果监听器
 * 
 * 
 */
final class InfoPageListener implements OnConnentionListener {

	final ActivityLoudiInfo owner;

	InfoPageListener(final ActivityLoudiInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onError() {
		AppUtils.showToast(owner, R.string.info_error);
	}

	@Override
	public void onFail() {
		AppUtils.showToast(owner, R.string.info_null);
	}

	@Override
	public void onSuccess(final Object data) {
		// The callback data must be a WebUrlHolder; only its url field is used, and the page load
		// itself runs inside the WebView.
		owner.webView.loadUrl(((WebUrlHolder) data).url);
		AppUtils.showToast(owner, R.string.info_loaded);
	}

	@Override
	public void onTrigger() {
		// Progress hiding is done here rather than in the outcome callbacks.
		owner.hideProgress();
	}
}
