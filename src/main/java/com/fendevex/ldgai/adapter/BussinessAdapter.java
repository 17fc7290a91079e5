package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.model.Bussiness;

import java.util.List;

public final class BussinessAdapter extends ArrayAdapter<Bussiness> {
  /**
   * Both fields hold only the row being bound and change on every getView call.
   */
  private Bussiness item;
  private BussinessViewHolder holder;

  public BussinessAdapter(Context context, List<Bussiness> items) {
    super(context, 0, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    // Only new rows are inflated. Recycled rows get their holder back from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903101, null);
      holder = new BussinessViewHolder(this);
      holder.name = (TextView) convertView.findViewById(2131230898);
      holder.area = (TextView) convertView.findViewById(2131230730);
      holder.address = (TextView) convertView.findViewById(2131230731);
      holder.tag = (TextView) convertView.findViewById(2131230899);
      convertView.setTag(holder);
    } else {
      holder = (BussinessViewHolder) convertView.getTag();
    }
    // Every row shows the same fixed district label. The item's name goes into the area view.
    holder.name.setText("[娄星区]");
    holder.area.setText(item.name);
    holder.address.setText(item.address);
    // The tag view shows the item's remark.
    holder.tag.setText(item.remark);
    return convertView;
  }
}
