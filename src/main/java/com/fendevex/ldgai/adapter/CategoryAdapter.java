package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows Category names in single-label adapter_shop_cate rows.
 */
public final class CategoryAdapter extends ArrayAdapter<Category>
{
	private TextView labelView;
	private Category currentItem;

	// The rows are a copy: the screen's list is filled on a loading thread, and the copy changes only on
	// the UI thread (ErshouHandler), so the ListView never sees a count it was not told of.
	public CategoryAdapter(Context context, List<Category> categories)
	{
		super(context, 0, new ArrayList<Category>(categories));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		currentItem = getItem(position);

		if (null == view)
		{
			view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_cate, null);
			labelView = (TextView) view.findViewById(R.id.shop_cate_adapter_label);
			// With only one child view, the TextView itself serves as the tag instead of a holder.
			view.setTag(labelView);
		} else
		{
			labelView = (TextView) view.getTag();
		}

		labelView.setText(currentItem.getName());

		return view;
	}
}
