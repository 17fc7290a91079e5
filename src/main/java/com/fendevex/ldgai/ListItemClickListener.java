package com.fendevex.ldgai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A sale opens its detail; the list's rows come after its two header rows. */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
	final SalesActivity activity;

	ListItemClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - activity.listView.getHeaderViewsCount();
		if (index < 0) {
			return;
		}
		Intent intent = new Intent(activity, SalesMain.class);
		intent.putExtra("position", index);
		activity.startActivity(intent);
	}
}
