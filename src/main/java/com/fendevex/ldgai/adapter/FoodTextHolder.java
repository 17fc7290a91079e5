/*
 * Keeps the name and price views of a text-only food row.
 */
package com.fendevex.ldgai.adapter;

import android.widget.TextView;

final class FoodTextHolder
{
	public TextView nameView;
	public TextView priceView;
}
