/*
 * Binds each ShopHD to a row of image, title, content, price and date. Recycled rows are reused
 * through a holder kept in the view tag.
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
import com.fendevex.ldgai.model.ShopHD;

import java.util.List;

/** 商家活动适配器 */
public final class ShopHDAdapter extends ArrayAdapter<ShopHD> {
  private ShopHD shop;

  public ShopHDAdapter(Context context, List<ShopHD> shops) {
    super(context, 0, shops);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    shop = getItem(position);
    // The holder is local, so each call uses only the one found or made for this row.
    ShopHDViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903098, null);
      holder = new ShopHDViewHolder(this);
      holder.image = (ImageView) convertView.findViewById(2131230892);
      holder.title = (TextView) convertView.findViewById(2131230893);
      holder.subtitle = (TextView) convertView.findViewById(2131230894);
      holder.price = (TextView) convertView.findViewById(2131230895);
      holder.date = (TextView) convertView.findViewById(2131230896);
      convertView.setTag(holder);
    } else {
      holder = (ShopHDViewHolder) convertView.getTag();
    }
    // Clearing the image first keeps a recycled row from showing the previous item's picture until
    // the new one loads.
    holder.image.setImageBitmap(null);
    holder.title.setText(shop.title);
    // The subtitle view shows the item's content field.
    holder.subtitle.setText(shop.content);
    holder.price.setText(shop.price);
    holder.date.setText(shop.date);
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/" + shop.imagePath, holder.image);
    return convertView;
  }
}
