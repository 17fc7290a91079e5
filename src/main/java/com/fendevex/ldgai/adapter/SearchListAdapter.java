/*
 * Binds a copy of the search results to search_list_item rows of title, update time, intro and
 * hits.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.SearchItem;

import java.util.ArrayList;

/** 搜索结果适配器: one row a result (title, update time, intro, hits). */
public final class SearchListAdapter extends ArrayAdapter<SearchItem> {

	// The rows are a copy of the screen's list, which the next search refills.
	public SearchListAdapter(Context context, ArrayList<SearchItem> items) {
		// Because the rows are a copy, a new search shows only once the screen builds a new
		// adapter.
		super(context, 0, new ArrayList<SearchItem>(items));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent but without attaching gives the row the parent's layout
			// params.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.search_list_item, parent, false);
		}
		// For example, hits "12" shows as "点击:12".
		SearchItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.search_item_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.search_item_time)).setText(item.getUpdateTime());
		((TextView) convertView.findViewById(R.id.search_item_intro)).setText(item.getIntro());
		((TextView) convertView.findViewById(R.id.search_item_hits)).setText("点击:" + item.getHits());
		return convertView;
	}
}
