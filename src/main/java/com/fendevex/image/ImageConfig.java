/*
 * Holds static storage paths, each ending in a separator so that names can be appended; imageDir
 * is the external-storage root plus the image folder.
 */
package com.fendevex.image;

import android.os.Environment;

import java.io.File;

public final class ImageConfig {

	public static String storageRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator;
	public static String imageDirName = "ldgaiImg" + File.separator;

	public static String salesDirName = "sales011" + File.separator;

	public static String imageDir = storageRoot + imageDirName;
}
