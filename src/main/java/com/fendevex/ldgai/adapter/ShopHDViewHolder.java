/*
 * Holds the image and the four text views of one shop activity row for reuse.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopHDViewHolder {
  final ShopHDAdapter owner;
  ImageView image;
  TextView title;
  TextView subtitle;
  TextView price;
  TextView date;

  ShopHDViewHolder(ShopHDAdapter owner) {
    this.owner = owner;
  }
}
