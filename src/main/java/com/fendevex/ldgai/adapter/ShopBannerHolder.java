/*
 * Caches one banner row's thumbnail and its title, subtitle and value views.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopBannerHolder
{
	public ImageView thumbnail;
	public TextView titleView;
	public TextView subtitleView;
	public TextView valueView;
}
