/*
 * Keeps the thumbnail, title, description and price views of one list row.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopYhListHolder
{
	ImageView thumbnail;
	TextView titleView;
	TextView descView;
	TextView priceView;
}
