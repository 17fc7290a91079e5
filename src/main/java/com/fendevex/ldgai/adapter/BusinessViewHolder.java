/*
 * Holds the four text views of one business row, so a recycled row skips repeated lookups.
 */
package com.fendevex.ldgai.adapter;

import android.widget.TextView;

public final class BusinessViewHolder {
  final BusinessAdapter owner;
  public BusinessViewHolder(BusinessAdapter businessAdapter) {owner=businessAdapter;}
  public TextView area;
  public TextView title;
  public TextView time;
  public TextView intro;
}
