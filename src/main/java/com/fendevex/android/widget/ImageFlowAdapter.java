/*
 * Adapts a private copy of a bitmap list to an endless flow. getCount reports Integer.MAX_VALUE
 * whenever there is at least one image, and getItem and getView fold each position back onto the
 * list with a modulo. setImages replaces the copy and notifies observers, while imageCount gives
 * the real size for the indicator.
 */
package com.fendevex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a ViewFlow. The flow is endless: position n shows image n modulo their count.
 */
public final class ImageFlowAdapter extends BaseAdapter {

    private final Context context;
    private List images = new ArrayList();

    public ImageFlowAdapter(Context context) {
        this.context = context;
    }

    /** Shows these images (null: none). */
    public void setImages(List images) {
        this.images = images == null ? new ArrayList() : new ArrayList(images);
        notifyDataSetChanged();
    }

    /** The number of distinct images. */
    int imageCount() {
        return images.size();
    }

    @Override
    public int getCount() {
        // With no images the count is 0, and getItem needs at least one image because its modulo
        // would divide by zero.
        return images.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // For example, with 3 images position 7 shows image 1.
        return images.get(position % images.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and any other convertView is replaced by a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The list must hold Bitmaps, because the item is cast before it is shown.
        imageView.setImageBitmap((Bitmap) getItem(position));
        return imageView;
    }
}
