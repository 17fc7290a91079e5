/*
 * Caches the three views of a food list row between getView calls.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FoodListHolder
{
	public ImageView thumbnail;
	public TextView nameView;
	public TextView priceView;
}
