package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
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
          R.layout.item_bussiness, null);
      holder = new BusinessViewHolder(this);
      holder.area = (TextView) convertView.findViewById(R.id.bussiness_area);
      holder.title = (TextView) convertView.findViewById(R.id.bussiness_title);
      holder.time = (TextView) convertView.findViewById(R.id.bussiness_gxsj);
      holder.intro = (TextView) convertView.findViewById(R.id.bussiness_intro);
      convertView.setTag(holder);
    } else {
      holder = (BusinessViewHolder) convertView.getTag();
    }
    // Every row shows the same fixed district label.
    holder.area.setText("[娄星区]");
    holder.title.setText(item.getTitle());
    holder.time.setText(item.getTime());
    holder.intro.setText(item.getIntro());
    return convertView;
  }
}
