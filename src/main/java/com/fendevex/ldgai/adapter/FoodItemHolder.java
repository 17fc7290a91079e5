/*
 * Keeps a food row's thumbnail, name and price views for reuse.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FoodItemHolder
{
	public ImageView thumbnail;
	public TextView nameView;
	public TextView priceView;
}
