package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.model.Business;

import java.util.ArrayList;
import java.util.List;

public final class BusinessAdapter extends ArrayAdapter<Business> {
  /**
   * Both fields hold only the row being bound and change on every getView call.
   */
  private Business item;
  private BusinessViewHolder holder;

  // The rows are a copy: the screen's list grows on a loading thread, and the copy changes only on the
  // UI thread (BusinessHandler), so the ListView never sees a count it was not told of.
  public BusinessAdapter(Context context, List<Business> items) {
    super(context, 0, new ArrayList<Business>(items));
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    // Only new rows are inflated. Recycled rows get their holder back from the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903101, null);
      holder = new BusinessViewHolder(this);
      holder.name = (TextView) convertView.findViewById(2131230898);
      holder.area = (TextView) convertView.findViewById(2131230730);
      holder.address = (TextView) convertView.findViewById(2131230731);
      holder.tag = (TextView) convertView.findViewById(2131230899);
      convertView.setTag(holder);
    } else {
      holder = (BusinessViewHolder) convertView.getTag();
    }
    // Every row shows the same fixed district label. The title goes into the area view.
    holder.name.setText("[娄星区]");
    holder.area.setText(item.getTitle());
    holder.address.setText(item.getTime());
    // The tag view shows the item's intro.
    holder.tag.setText(item.getIntro());
    return convertView;
  }
}
