/*
 * Holds the image and the two text views of one category row for reuse.
 */
package com.fendevex.ldgai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CateViewHolder {
  final CateAdapter owner;
  CateViewHolder(CateAdapter owner) {this.owner=owner;}
  public ImageView image;
  public TextView title;
  public TextView subtitle;
}
