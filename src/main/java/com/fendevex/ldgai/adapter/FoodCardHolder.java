/*
 * Holds the thumbnail, name and price views of one food row.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FoodCardHolder
{
	public ImageView thumbnail;
	public TextView nameView;
	public TextView priceView;
}
