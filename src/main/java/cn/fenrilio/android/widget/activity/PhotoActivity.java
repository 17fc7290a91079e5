/*
 * Base activity that opens the gallery or camera through UtilPhoto and turns the returned result
 * into a file path, which it passes to resultPhotoPath for a subclass to use.
 */
package cn.fenrilio.android.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import cn.fenrilio.android.widget.util.UtilPhoto;

public class PhotoActivity extends Activity {

	private void parserAlbum(Intent data) {
		Uri reslut = data.getData();
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(reslut, proj, null, null,
				null);
		int col = cursor.getColumnIndex(proj[0]);
		// No row or no path column: the cursor is closed and no path is reported.
		if (!cursor.moveToFirst() || col < 0) {
			cursor.close();
			return;
		}
		String picPath = cursor.getString(col);
		cursor.close();

		resultPhotoPath(picPath);
	}

	/**
	 * Empty hook that a subclass overrides to get the path. For the album it is the MediaStore
	 * DATA column of the returned Uri, and for the camera it is UtilPhoto's default path.
	 */
	protected void resultPhotoPath(String pic) {
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result or a missing Intent ends here, and super is not called either.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			// album request
			case 4001:
				parserAlbum(data);
				break;
			// camera request
			case 4002:
				// Without a "data" extra the method returns early and skips super. With the extra,
				// the bitmap is saved first and the default path is reported after it.
				if (data.hasExtra("data")) {
					Bitmap bitmap = data.getParcelableExtra("data");
					UtilPhoto.INSTANCE.saveBitmap(bitmap);
					resultPhotoPath(UtilPhoto.INSTANCE.getDefaultPhotoPath());
					break;
				}
				return;
			}
			// Reached after a handled album or camera result and for any other request code.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void startAlbum() {
		UtilPhoto.INSTANCE.startAlbum(this);
	}

	public void startCamera() {
		UtilPhoto.INSTANCE.startCamera(this);
	}

}
