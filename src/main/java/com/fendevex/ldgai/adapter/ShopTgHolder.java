/*
 * Caches the six views of one ShopTG row; originalPriceView gets its strike-through paint once, at
 * inflation.
 */
package com.fendevex.ldgai.adapter;

import android.widget.TextView;

import com.fendevex.ldgai.widget.WidgetImageView;

final class ShopTgHolder
{	
	public WidgetImageView thumbnail;
	public TextView titleView;
	public TextView subtitleView;
	public TextView priceView;
	public TextView originalPriceView;
	public TextView salesView;
}
