package com.fendevex.service;

import android.os.Handler;
import android.os.Message;

// A notice id (from 1) posts its notification; 0 starts the next poll
final class NotifyHandler extends Handler {
	final NotifyService service;

	NotifyHandler(NotifyService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what > 0) {
			service.showNotification(msg.what);
		} else {
			new Thread(service.pollTask).start();
		}
	}
}
