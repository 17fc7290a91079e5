package com.fendevex.ldgai;

import android.view.View;
import android.widget.TextView;

/** 热门: the list of type 1 under the title textHot. */
final class HotSalesClickListener implements View.OnClickListener {
	final SalesActivity activity;

	HotSalesClickListener(SalesActivity activity) {
		this.activity = activity;
	}

	/** Points the list at the type's pages, shows the title and loads the first page again. */
	static void selectType(SalesActivity activity, String typeCode, CharSequence title) {
		activity.typeCode = typeCode;
		activity.pageUrl = activity.baseUrl + activity.salesPath + activity.apiKey + "&type="
				+ typeCode + "&page=";
		((TextView) activity.findViewById(R.id.sales_title)).setText(title);
		activity.refreshSales();
	}

	@Override
	public void onClick(View view) {
		selectType(activity, "1", activity.textHot);
	}
}
