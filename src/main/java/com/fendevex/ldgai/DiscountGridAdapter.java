/*
 * Backs the discount grid with the static DiscountActivity.discountItems list, so the count and
 * items follow that list. The constructor puts a fresh AsyncImageLoader into activity.fetcher,
 * replacing any earlier one. getView asks it for each home image under the key "discount_grid"
 * plus the item id and shows the result at once, and onImageLoaded, the loader's callback, sets
 * any non-null bitmap it delivers.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageLoadListener;
import com.fendevex.ldgai.model.DiscountItem;

/**
 * The cells of the discount grid: the home image and the title of each discount.
 */
final class DiscountGridAdapter extends BaseAdapter implements ImageLoadListener {
	final DiscountActivity activity;
	final Context context;

	DiscountGridAdapter(DiscountActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		activity.fetcher = new AsyncImageLoader();
	}

	public int getCount() {
		return DiscountActivity.discountItems.size();
	}

	public Object getItem(int position) {
		return DiscountActivity.discountItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Inflated cells are reused through view, and each reuse rewrites both the title and the
		// image.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.discount_grid_item, parent, false);
		}
		DiscountItem item = (DiscountItem) getItem(position);
		((TextView) view.findViewById(R.id.discount_grid_title)).setText(item.getTitle());
		ImageView image = (ImageView) view.findViewById(R.id.discount_grid_image);
		// The address is the asyncloading_url string followed by the item's home image path. A
		// null return clears the image, so a reused cell does not keep the previous item's
		// picture.
		image.setImageBitmap(activity.fetcher.loadImage(activity.getString(R.string.asyncloading_url) + item.getHomeImage(),
				"discount_grid" + item.getId(), image, context, this));
		return view;
	}

	/** A failed download gives null, which leaves the cell's placeholder. */
	public void onImageLoaded(Bitmap bitmap, ImageView imageView) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
