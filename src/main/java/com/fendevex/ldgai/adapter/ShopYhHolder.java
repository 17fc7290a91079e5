/*
 * Caches the thumbnail and four text views of one ShopYH row.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopYhHolder
{
	ImageView thumbnail;
	TextView titleView;
	TextView descView;
	TextView priceView;
	TextView tagView;
}
