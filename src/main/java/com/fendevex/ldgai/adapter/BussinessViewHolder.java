package com.fendevex.ldgai.adapter;

import android.widget.TextView;

/**
 * Caches one row's views so recycled rows skip findViewById.
 */
public final class BussinessViewHolder {
  final BussinessAdapter owner;
  public BussinessViewHolder(BussinessAdapter bussinessAdapter) {owner=bussinessAdapter;}
  public TextView name;
  public TextView area;
  public TextView address;
  public TextView tag;
}
