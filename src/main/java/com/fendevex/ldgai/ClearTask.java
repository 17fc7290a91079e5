package com.fendevex.ldgai;

import com.fendevex.image.ImageConfig;

/** Empties the folder where the list's images are kept. */
final class ClearTask implements Runnable {
	final SalesActivity activity;

	ClearTask(SalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.clearDirectory(ImageConfig.imageDir + ImageConfig.salesDirName);
	}
}
