package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Acts on the version check result: 2 means a newer version exists and 0 means none.
 */
final class VersionHandler extends Handler {
  final MoreActivity activity;

  VersionHandler(MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Reads the result the fetch task stored; 2 comes only with the version and its download address.
    if (msg.what > 1) {
      MoreActivity.showUpdateDialog(activity);
    } else {
      Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
  }
}
