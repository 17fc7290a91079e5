package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendevex.ldgai.R;
import com.fendevex.ldgai.model.SalesType;

import java.util.ArrayList;
import java.util.List;

public final class SalesTypeAdapter extends ArrayAdapter<SalesType>{
  private SalesType item;
  /**
   * Both fields hold only the row being bound and change on every getView call.
   */
  private TextView label;
  // The rows are a copy: the screen's list is shared by every opening of the screen and refilled by each
  // load, and each load ends with a new adapter, so the ListView never sees a count it was not told of.
  public SalesTypeAdapter(Context context, List<SalesType> items) {
    super(context, 0, new ArrayList<SalesType>(items));
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          R.layout.item_activities_more, null);
      label = (TextView) convertView.findViewById(R.id.item_activities_more_categoryname);
      // The tag is the label itself, because these rows have only one view.
      convertView.setTag(label);
    } else {
      label = (TextView) convertView.getTag();
    }
    label.setText(item.getName());
    return convertView;
  }
}
