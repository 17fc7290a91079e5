/*
 * Binds each ShopYH to a detailed row of image, title, content, price and date. Recycled rows are
 * reused through a holder in the view tag.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.model.ShopYH;

import java.util.List;

/** 优惠劵 */
public final class YHInfoAdapter extends ArrayAdapter<ShopYH> {
  private ShopYH item;

  public YHInfoAdapter(Context context, List<ShopYH> items) {
    super(context, 0, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    item = getItem(position);
    // The holder is local, so each call uses only the one found or made for this row.
    YHInfoViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903104, null);
      holder = new YHInfoViewHolder(this);
      holder.image = (ImageView) convertView.findViewById(2131230906);
      holder.title = (TextView) convertView.findViewById(2131230907);
      holder.subtitle = (TextView) convertView.findViewById(2131230908);
      holder.price = (TextView) convertView.findViewById(2131230909);
      holder.date = (TextView) convertView.findViewById(2131230910);
      convertView.setTag(holder);
    } else {
      holder = (YHInfoViewHolder) convertView.getTag();
    }
    holder.title.setText(item.title);
    // The content is parsed as HTML, so its tags turn into styled text instead of being shown
    // literally.
    holder.subtitle.setText(Html.fromHtml(item.content));
    holder.price.setText(item.price);
    holder.date.setText(item.date);
    // The image loads last, after all the texts are set, from the fixed site prefix plus
    // imagePath.
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/"+item.imagePath, holder.image);
    return convertView;
  }
}
