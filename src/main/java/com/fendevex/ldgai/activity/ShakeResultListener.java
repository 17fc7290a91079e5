package com.fendevex.ldgai.activity;

import android.content.Intent;
import android.os.Parcelable;

import cn.fenrilio.android.connect.listener.OnConnentionListener;

import java.util.List;

final class ShakeResultListener implements OnConnentionListener {
	ShakeResultListener(ActivityShake shake) {
		this.shake = shake;
	}

	/**
	 * Errors and failures show nothing to the user.
	 */
	@Override
	public final void onError() {
	}

	@Override
	public final void onFail() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(Object obj) {
		// Only the first element is used, cast to Parcelable; an empty list (no shop nearby) opens nothing.
		if (((List) obj).isEmpty())
			return;
		shake.startActivity(new Intent(shake, ActivityShopsInfo.class).putExtra("Shop", (Parcelable) ((List) obj).get(0)));
	}

	@Override
	public final void onTrigger() {
		ActivityShake.requestShake(shake);
	}

	final ActivityShake shake;
}
