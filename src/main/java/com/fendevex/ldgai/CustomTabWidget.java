/*
 * Draws a horizontal tab bar from an inflated layout: tabs sit in a container and an indicator
 * image slides under the selected one. addTab gives each tab an equal share of the width and uses
 * its position in tabViews as its view id, so a click maps straight back to an index. A click on a
 * different tab animates the indicator and passes the tab's tag to the listener set by
 * setOnTabChangeListener.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import java.util.ArrayList;

public class CustomTabWidget extends LinearLayout implements View.OnClickListener {
	private Context context;
	private LinearLayout tabContainer;
	private ImageView indicator;
	/**
	 * Each tab's index in this list equals the view id set in addTab.
	 */
	private ArrayList<View> tabViews = new ArrayList<View>();
	private int selectedIndex = 0;
	private TabHost.OnTabChangeListener tabChangeListener;
	/**
	 * Cleared by markLaidOut.
	 */
	boolean firstLayout = true;

	public CustomTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomTabWidget(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context.getApplicationContext();
		this.setGravity(Gravity.CENTER_VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(this.context);
		inflater.inflate(R.layout.newmain_tab_bar, this);
		indicator = (ImageView) findViewById(R.id.indicator_image);
		tabContainer = (LinearLayout) findViewById(R.id.tab_container);

		getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
	}

	static void markLaidOut(CustomTabWidget widget) {
		widget.firstLayout = false;
	}

	public final void resetIndicator() {
		indicator.setImageResource(R.drawable.tab_bar_press);
	}

	/**
	 * Slides from the centre of the selected tab to the centre of tab index. With tabs 100 px wide
	 * and a 40 px indicator, the first two tabs give 0+50-20=30 to 100+50-20=130. setFillAfter
	 * keeps the indicator at the end point. Before layout, widths read as 0.
	 */
	public final void moveIndicator(int index) {
		int fp = tabViews.get(selectedIndex).getLeft()
				+ tabViews.get(selectedIndex).getWidth() / 2
				- indicator.getWidth() / 2;
		int tp = tabViews.get(index).getLeft()
				+ tabViews.get(index).getWidth() / 2 - indicator.getWidth() / 2;

		TranslateAnimation translateAnimation = new TranslateAnimation(fp, tp,
				0, 0);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(300);
		indicator.startAnimation(translateAnimation);
	}

	public final void addTab(View view, String tag) {
		// set tab view
		tabContainer.addView(view);
		view.setTag(tag);
		// setId replaces any id the view had, and onClick relies on it being the index.
		view.setId(tabViews.size());
		view.setOnClickListener(this);
		// The cast works because addView above gave the view LinearLayout params. Weight 1 with
		// width 0 splits the bar evenly.
		LayoutParams para = (LayoutParams) view.getLayoutParams();
		para.weight = 1;
		para.width = 0;
		view.setLayoutParams(para);

		// save the tab view
		tabViews.add(view);
	}

	public final void setOnTabChangeListener(TabHost.OnTabChangeListener listener) {
		this.tabChangeListener = listener;
	}

	@Override
	public void onClick(View v) {
		// A click on the already selected tab does nothing. selectedIndex is updated only after
		// moveIndicator, which uses the old value as its start point.
		if (selectedIndex != v.getId()) {
			moveIndicator(v.getId());
			if (tabChangeListener != null)
				tabChangeListener.onTabChanged((String) v.getTag());

			selectedIndex = v.getId();
		}

	}

}
