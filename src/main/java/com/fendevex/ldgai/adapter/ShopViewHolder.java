/*
 * Holds the image and the three text views of one shop row, filled once per inflated row.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {
  final ShopAdapter owner;

  ShopViewHolder(ShopAdapter owner) {
    this.owner = owner;
  }

  public ImageView image;
  public TextView title;
  public TextView subtitle;
  public TextView detail;
}
