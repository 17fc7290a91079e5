/*
 * Binds each ShopTG to a row of image, title and name. A row is inflated only when no recycled
 * view is given; otherwise the holder is read from the view's tag.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.model.ShopTG;

import java.util.List;

public final class TGAdapter extends ArrayAdapter<ShopTG>{
  /**
   * Both fields are overwritten on every getView call, so they hold only the last row bound.
   */
  private TGViewHolder holder;
  private ShopTG item;
  public TGAdapter(Context context, List<ShopTG> items) {
    super(context, 0, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903114, null);
      holder = new TGViewHolder(this);
      holder.image = (ImageView) convertView.findViewById(2131230935);
      holder.title = (TextView) convertView.findViewById(2131230936);
      holder.subtitle = (TextView) convertView.findViewById(2131230937);
      convertView.setTag(holder);
    } else {
      holder = (TGViewHolder) convertView.getTag();
    }
    // The image address is the fixed site prefix plus the item's relative imagePath.
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/"+item.imagePath,holder.image);
    holder.title.setText(item.title);
    // The subtitle view shows the item's name field.
    holder.subtitle.setText(item.name);
    return convertView;
  }
}
