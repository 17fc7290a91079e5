/*
 * Starts DiscountADMain with only the clicked grid position as extra "position". That index must
 * still match discountItems when the detail screen reads it.
 */
package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A grid cell opens its detail; DiscountADMain reads discountItems at "position".
 */
final class DiscountItemClickListener implements AdapterView.OnItemClickListener {
	final DiscountActivity activity;

	DiscountItemClickListener(DiscountActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, DiscountADMain.class);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
