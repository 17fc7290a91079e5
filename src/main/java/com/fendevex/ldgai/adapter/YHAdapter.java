/*
 * Binds each ShopYH to a row of an image and two texts. A holder is kept in the view tag so that
 * recycled rows skip findViewById.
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
import com.fendevex.ldgai.model.ShopYH;

import java.util.List;

public final class YHAdapter extends ArrayAdapter<ShopYH>{
  /**
   * Both fields are overwritten on every getView call, so they hold only the last row bound.
   */
  private YHViewHolder holder;
  private ShopYH item;
  public YHAdapter(Context context, List<ShopYH> items) {
    super(context, 0, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903115, null);
      holder = new YHViewHolder(this);
      holder.image = (ImageView) convertView.findViewById(2131230938);
      holder.title = (TextView) convertView.findViewById(2131230939);
      holder.subtitle = (TextView) convertView.findViewById(2131230940);
      convertView.setTag(holder);
    } else {
      holder = (YHViewHolder) convertView.getTag();
    }
    // The image address is the fixed site prefix plus the item's relative imagePath.
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/"+item.imagePath,holder.image);
    // Compared with TGAdapter the fields are swapped: the title view shows name and the subtitle
    // view shows title.
    holder.title.setText(item.name);
    holder.subtitle.setText(item.title);
    return convertView;
  }
}
