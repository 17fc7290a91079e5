package com.fendevex.ldgai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// The rows of the more page, told apart by their ids
final class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_share:
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.more_share_text));
			activity.startActivity(Intent.createChooser(share, activity.getString(R.string.more_menu_share)));
			break;
		case R.id.more_feedback:
			activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(activity.getString(R.string.more_feedback_mail))));
			break;
		case R.id.more_update:
		case R.id.more_check_update:
			activity.checkUpdate();
			break;
		case R.id.more_about:
		case R.id.more_statement:
			activity.startActivity(new Intent(activity, MoreAboutActivity.class).putExtra("type", v.getId() == R.id.more_about ? 1 : 2));
			break;
		case R.id.more_rate:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			break;
		}
	}
}
