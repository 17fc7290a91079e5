/*
 * Serves a Gallery with one ImageView per image address in images, loaded through the shared
 * Universal Image Loader instance. UpdateHandler replaces images and then sets the adapter on the
 * gallery again.
 */
package com.fendevex.ldgai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon pictures of a detail screen's gallery: one image address each, shown through the
 * image loader.
 */
public final class DiscountAdapter extends BaseAdapter {

	/**
	 * A raw list of address strings; getView casts each entry to String.
	 */
	public List images = new ArrayList();
	private final Context context;

	public DiscountAdapter(Context context) {
		this.context = context;
		// The image loader needs its configuration once, before its first use.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public int getCount() {
		return images.size();
	}

	public Object getItem(int position) {
		return images.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled view is reused as it is, because every item is a lone ImageView.
		ImageView image = view == null ? new ImageView(context) : (ImageView) view;
		// Gallery.LayoutParams is used because the parent is a Gallery; the height fills it and
		// the width follows the image.
		image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setAdjustViewBounds(true);
		// The loader fetches asynchronously and binds the result to this view.
		ImageLoader.getInstance().displayImage((String) images.get(position), image);
		return image;
	}
}
