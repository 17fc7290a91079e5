/*
 * Finishes the welcome screen and opens ActivityNavigation, so Back from navigation does not
 * return to the welcome screen.
 */
package com.fendevex.ldgai.activity;

import android.content.Intent;

final class WelcomeNavigateRunnable implements Runnable {

	WelcomeNavigateRunnable(ActivityWelcom welcom) {
		this.welcome = welcom;
	}

	@Override
	public final void run() {
		welcome.finish();
		welcome.startActivity(new Intent(welcome, ActivityNavigation.class));
	}

	final ActivityWelcom welcome;
}
