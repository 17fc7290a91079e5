/*
 * Calls BussinessMain.sendHits for the given screen on whichever thread runs this Runnable.
 */
package com.fendevex.ldgai;

//后台发送点击数
final class HitsTask implements Runnable {
	final BussinessMain main;

	HitsTask(BussinessMain main) {
		this.main = main;
	}

	public final void run() {
		BussinessMain.sendHits(main);
	}
}
