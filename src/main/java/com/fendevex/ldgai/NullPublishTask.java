/*
 * Runs NullPublish.requestPublish on the calling thread; NullPublishSubmitListener starts it on a
 * new thread.
 */
package com.fendevex.ldgai;

//后台发布
final class NullPublishTask implements Runnable {
	final NullPublish publish;

	NullPublishTask(NullPublish publish) {
		this.publish = publish;
	}

	public final void run() {
		NullPublish.requestPublish(publish);
	}
}
