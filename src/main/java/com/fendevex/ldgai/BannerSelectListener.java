/*
 * Writes the selected banner position into the shared PageState.current and asks SalesActivity to
 * move its indicator to it. Losing the selection changes nothing.
 */
package com.fendevex.ldgai;

import android.view.View;
import android.widget.AdapterView;

import com.fendevex.util.PageState;

/** The advert shown moves the indicator bar. */
final class BannerSelectListener implements AdapterView.OnItemSelectedListener {
	final SalesActivity activity;

	BannerSelectListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		PageState.current = position;
		SalesActivity.updateIndicator(activity, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
