/*
 * Pager adapter whose pages are the prebuilt views in the list. Each view is added on instantiate,
 * serves as its own page key and is removed on destroy.
 */
package com.fendevex.ldgai.widget;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class AdvertPagerAdapter extends PagerAdapter {

	final WidgetAdvert advert;
	private List items;

	public AdvertPagerAdapter(WidgetAdvert advert, List items) {
		super();
		this.advert = advert;
		this.items = items;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) items.get(position));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) items.get(position), 0);
		// Logs the page's measured height at verbose level.
		Log.v("ViewPagerAdapter", String.valueOf(((View) items.get(position)).getMeasuredHeight()));
		return items.get(position);
	}

	@Override
	public final boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the view itself as the key.
		return arg0 == arg1;
	}

}
