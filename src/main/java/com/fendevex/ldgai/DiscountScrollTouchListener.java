package com.fendevex.ldgai;

import android.view.MotionEvent;
import android.view.View;

/**
 * When a touch ends with the grid scrolled to its bottom, the next page loads below it.
 */
final class DiscountScrollTouchListener implements View.OnTouchListener {
	final DiscountActivity activity;

	DiscountScrollTouchListener(DiscountActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.loadingLayout.getVisibility() != View.VISIBLE
				&& view.getScrollY() + view.getHeight() >= activity.contentLayout.getMeasuredHeight()) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			new Thread(activity.loadRunnable).start();
		}
		return false;
	}
}
