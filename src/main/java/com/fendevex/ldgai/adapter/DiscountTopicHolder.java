/*
 * Caches the five views of one discount topic row so rebinding skips findViewById.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DiscountTopicHolder
{
	ImageView thumbnail;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView countView;
}
