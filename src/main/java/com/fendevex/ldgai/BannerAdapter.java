/*
 * Serves one full-width image for each address in the activity's bannerUrls, so its count follows
 * that list. getView asks the AsyncImageLoader for each picture under the key "banner" plus the
 * position. The adapter is also the loader's listener, and onImageLoaded shows the bitmap or falls
 * back to the app icon.
 */
package com.fendevex.ldgai;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fendevex.image.AsyncImageLoader;
import com.fendevex.image.ImageLoadListener;

/** The banner's adverts: one picture each, from bannerUrls. */
final class BannerAdapter extends BaseAdapter implements ImageLoadListener {
	final SalesActivity activity;
	final AsyncImageLoader imageLoader = new AsyncImageLoader();

	BannerAdapter(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bannerUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.bannerUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is made on every call, and convertView is ignored.
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth,
				Gallery.LayoutParams.MATCH_PARENT));
		String url = (String) activity.bannerUrls.get(position);
		// The loader's immediate result goes through the same callback, so a null return shows the
		// icon at once.
		onImageLoaded(imageLoader.loadImage(url, "banner" + position, imageView, activity, this),
				imageView);
		return imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, ImageView imageView) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.icon);
		}
	}
}
