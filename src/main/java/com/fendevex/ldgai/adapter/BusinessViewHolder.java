package com.fendevex.ldgai.adapter;

import android.widget.TextView;

/**
 * Caches one row's views so recycled rows skip findViewById.
 */
public final class BusinessViewHolder {
  final BusinessAdapter owner;
  public BusinessViewHolder(BusinessAdapter businessAdapter) {owner=businessAdapter;}
  public TextView name;
  public TextView area;
  public TextView address;
  public TextView tag;
}
