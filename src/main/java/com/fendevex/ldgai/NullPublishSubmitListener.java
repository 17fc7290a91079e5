/*
 * On the UI thread, copies every form field into NullPublish's value fields and builds the request
 * URL. It then shows the publishing dialog and starts uploadTask on a new thread. The worker reads
 * publish.url, so the URL must be set before the thread starts. NullPublishHandler later closes
 * the dialog and reports the outcome.
 */
package com.fendevex.ldgai;

import android.content.Context;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// Reads the form and publishes it off the UI thread:
// nullpublish?key=..&userid=..&category=..&type=..&region=..&title=..&description=..&price=..&quantity=..&contact=..
final class NullPublishSubmitListener implements View.OnClickListener {
	final NullPublish publish;

	NullPublishSubmitListener(NullPublish publish) {
		this.publish = publish;
	}

	public final void onClick(View v) {
		publish.titleValue = publish.titleEdit.getText().toString();
		publish.descriptionValue = publish.descriptionEdit.getText().toString();
		publish.priceValue = publish.priceEdit.getText().toString();
		publish.quantityValue = publish.quantityEdit.getText().toString();
		publish.contactValue = publish.contactEdit.getText().toString();
		publish.typeValue = publish.typeButton.getText().toString();
		publish.regionValue = publish.regionButton.getText().toString();
		// The user id falls back to 0 when share_user holds no userid, which LoginHandler writes
		// only after a login.
		int userId = publish.getSharedPreferences("share_user", Context.MODE_PRIVATE).getInt("userid", 0);
		try {
			// Each free-text value is URL-encoded in UTF-8 so spaces, & or = in a title or
			// description can't break the query; userId is a number and is appended as is.
			publish.url = publish.getString(R.string.site_url) + publish.requestPath + publish.getString(R.string.api_key)
					+ "&userid=" + userId
					+ "&category=" + URLEncoder.encode(publish.categoryButton.getText().toString(), "UTF-8")
					+ "&type=" + URLEncoder.encode(publish.typeValue, "UTF-8")
					+ "&region=" + URLEncoder.encode(publish.regionValue, "UTF-8")
					+ "&title=" + URLEncoder.encode(publish.titleValue, "UTF-8")
					+ "&description=" + URLEncoder.encode(publish.descriptionValue, "UTF-8")
					+ "&price=" + URLEncoder.encode(publish.priceValue, "UTF-8")
					+ "&quantity=" + URLEncoder.encode(publish.quantityValue, "UTF-8")
					+ "&contact=" + URLEncoder.encode(publish.contactValue, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run; it
			// rethrows as an unchecked exception.
			throw new IllegalStateException(e);
		}
		NullPublish.showPublishingDialog(publish);
		new Thread(publish.uploadTask).start();
	}
}
