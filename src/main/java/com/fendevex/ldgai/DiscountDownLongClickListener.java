package com.fendevex.ldgai;

import android.view.View;
import android.widget.AdapterView;

final class DiscountDownLongClickListener implements AdapterView.OnItemLongClickListener {
	DiscountDownLongClickListener(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// the list has a header row, so positions are shifted by one
		activity.selectedId = activity.items.get(position - 1).id;
		// The selected id is stored on the activity before the delete dialog opens.
		DiscountDownActivity.showDeleteDialog(activity);
		// Returning true consumes the long click, so no ordinary item click follows.
		return true;
	}

	final DiscountDownActivity activity;
}
