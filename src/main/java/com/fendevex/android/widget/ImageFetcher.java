package com.fendevex.android.widget;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal Image Loader's loader under the name the group-buy detail calls.
 */
public final class ImageFetcher {

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }
}
