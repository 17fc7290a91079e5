package com.fendevex.service;

import com.fendevex.ldgai.R;

// Asks the service for notices once; the handler starts the next poll after the period
final class PollTask implements Runnable {
	static final long PERIOD = 10 * 60 * 1000;
	final NotifyService service;

	PollTask(NotifyService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		if (service.fetchNotifications(service.getString(R.string.notify_url))) {
			service.handler.sendEmptyMessage(service.lastNotifyId);
		}
		service.handler.sendEmptyMessageDelayed(0, PERIOD);
	}
}
