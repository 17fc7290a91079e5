/*
 * Holds the image and the four text views of one detailed row for reuse.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class YHInfoViewHolder {
  final YHInfoAdapter owner;
  ImageView image;
  TextView title;
  TextView subtitle;
  TextView price;
  TextView date;

  YHInfoViewHolder(YHInfoAdapter owner) {
    this.owner = owner;
  }
}
