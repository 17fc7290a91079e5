/*
 * Shows each ShopYH as an image-only row loaded from its coverPath. The tag stores the ImageView
 * itself, since there is only one view to look up.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.fendevex.ldgai.Ldgai;
import com.fendevex.ldgai.model.ShopYH;

import java.util.List;

/** 商家的优惠劵 */
public final class ShopYHImageAdapter extends ArrayAdapter<ShopYH>{
  private ShopYH item;
  public ShopYHImageAdapter(Context context, List<ShopYH> items) {
    super(context, 0, items);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // getItem reads from the list passed to the constructor, so position must be below that list's
    // size.
    item = getItem(position);
    ImageView image;
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
          2130903102, null);
      image = (ImageView) convertView.findViewById(2131230900);
      convertView.setTag(image);
    } else {
      image = (ImageView) convertView.getTag();
    }
    // The address is the fixed site prefix plus the item's relative coverPath.
    Ldgai.imageLoader.displayImage("http://www.shopguide.example/"+item.coverPath, image);
    return convertView;
  }
}
