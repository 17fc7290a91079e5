package com.fendevex.android.widget;

import com.fendevex.image.ImageConfig;

/**
 * The app's folder on the storage card: the image cache that the image loader writes into.
 */
public final class PathManager {

	private static final PathManager instance = new PathManager();

	public static PathManager getInstance() {
		return instance;
	}

	public String getRootPath() {
		return ImageConfig.imageDir;
	}
}
