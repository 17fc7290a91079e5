/*
 * Binds each Shop to a row with an image and three texts. A row and its view holder are inflated
 * only when the list offers no recycled view. Otherwise the holder stored in the view's tag is
 * reused.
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
import com.fendevex.ldgai.model.Shop;

import java.util.List;

public final class ShopAdapter extends ArrayAdapter<Shop>{
  private Shop shop;
  /**
   * The holder and shop fields are overwritten on every call, so they hold only the last row
   * bound.
   */
  private ShopViewHolder holder;

  /**
   * The given list backs the adapter directly, so changes made to it show after
   * notifyDataSetChanged.
   */
  public ShopAdapter(Context context, List<Shop> shops) {
    super(context, 0, shops);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    shop = getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903116, null);
      holder = new ShopViewHolder(this);
      holder.image = (ImageView) convertView.findViewById(2131230941);
      holder.title = (TextView) convertView.findViewById(2131230942);
      holder.subtitle = (TextView) convertView.findViewById(2131230943);
      holder.detail = (TextView) convertView.findViewById(2131230944);
      convertView.setTag(holder);
    } else {
      holder = (ShopViewHolder) convertView.getTag();
    }
    // The image address is a fixed site prefix followed by the shop's relative imagePath.
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/"+shop.imagePath,holder.image);
    holder.title.setText(shop.title);
    holder.subtitle.setText(shop.subtitle);
    holder.detail.setText(shop.detail);
    return convertView;
  }
}
