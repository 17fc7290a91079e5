package com.fendevex.ldgai;

import android.view.View;
import android.widget.AdapterView;

import com.fendevex.xmlparser.DiscountDownListParser;

final class DiscountDownLongClickListener implements AdapterView.OnItemLongClickListener {
	DiscountDownLongClickListener(DiscountDownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// the list has a header row, so positions are shifted by one
		activity.selectedId = ((DiscountDownListParser.DownListItemInfo) activity.items
				.get(arg2 - 1)).id;
		// The selected id is stored on the activity before the delete dialog opens.
		DiscountDownActivity.showDeleteDialog(activity);
		// Returning true consumes the long click, so no ordinary item click follows.
		return true;
	}

	final DiscountDownActivity activity;
}
