package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views so recycled rows skip findViewById.
 */
final class TGViewHolder {
  final TGAdapter owner;

  TGViewHolder(TGAdapter owner) {
    this.owner = owner;
  }

  public ImageView image;
  public TextView title;
  public TextView subtitle;
}
