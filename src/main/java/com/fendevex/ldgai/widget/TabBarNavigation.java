/*
 * Bottom tab bar whose tabs fill tab_container with equal widths; each tab is tagged with its
 * CategoryItem and uses its index as its view id. A tap or selectTab goes through onClick, which
 * asks the TabItemFilter whether the item matches. Only on a match does it slide the indicator to
 * the new tab and record the new index.
 */
package com.fendevex.ldgai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.CategoryItem;

import java.util.ArrayList;

public class TabBarNavigation extends LinearLayout implements View.OnClickListener
{
	private LinearLayout tabContainer;
	private ImageView indicator;
	private ArrayList tabViews = new ArrayList();
	private TabItemFilter tabChangeListener;
	/**
	 * Starts at 0, so the first tab counts as selected and selecting it again does nothing.
	 */
	private int selectedIndex = 0;
	boolean firstLayout = true;

	public TabBarNavigation(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_tab_bottom, this);
		indicator = (ImageView) findViewById(R.id.tab_indicator);
		tabContainer = (LinearLayout) findViewById(R.id.tab_container);

		getViewTreeObserver().addOnGlobalLayoutListener(new TabBarLayoutListener(this));
	}

	public final void selectTab(int index)
	{
		// The index must be within the tabs added; programmatic selection passes the same filter
		// as a tap.
		onClick((View) tabViews.get(index));
	}

	public final void addTab(CategoryItem item)
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_tab, null);
		ImageView icon = ((ImageView) view.findViewById(R.id.tab_icon));
		TextView label = ((TextView) view.findViewById(R.id.tab_text));

		icon.setImageResource(item.getIcon());
		label.setText(item.getTitleRes());
		view.setTag(item);
		view.setId(tabViews.size());

		view.setOnClickListener(this);

		tabContainer.addView(view);

		// The params are read after addView, so they are the LinearLayout params from the
		// container; width 0 with weight 1 splits the row evenly.
		LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
		layoutParams.weight = 1;
		layoutParams.width = 0;

		view.setLayoutParams(layoutParams);

		tabViews.add(view);
	}

	public final void moveIndicator(int index)
	{
		// Both positions centre the indicator under a tab: a tab at left 120 with width 120 and a
		// 40 px indicator gives 120 + 60 - 20 = 160.
		final int currentX = ((View) tabViews.get(selectedIndex)).getLeft() + ((View) tabViews.get(selectedIndex)).getWidth() / 2 - indicator.getWidth() / 2;
		final int toX = ((View) tabViews.get(index)).getLeft() + ((View) tabViews.get(index)).getWidth() / 2 - indicator.getWidth() / 2;

		TranslateAnimation anim = new TranslateAnimation(currentX, toX, 0, 0);
		// Keeps the indicator drawn at toX after the animation ends.
		anim.setFillAfter(true);
		anim.setDuration(300);
		indicator.startAnimation(anim);

	}

	@Override
	public void onClick(View v)
	{
		if (selectedIndex != v.getId())
		{
			// With no listener, or when matches returns false, the tap is ignored and the
			// selection stays.
			if (tabChangeListener != null && tabChangeListener.matches((CategoryItem) v.getTag()))
			{
				moveIndicator(v.getId());
				selectedIndex = v.getId();
			}
		}
	}

	public void setIndicator(int resId)
	{
		this.indicator.setImageResource(resId);
	}

	public void setOnTabChangeListener(TabItemFilter listener)
	{
		tabChangeListener = listener;
	}
}
