package com.fendevex.ldgai;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Acts on the version check result: 2 means a newer version exists and 0 means none.
 */
final class VersionHandler extends Handler {
  final MoreActivity center;

  VersionHandler(MoreActivity activityIndividualCenter) {
    this.center = activityIndividualCenter;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    final int what = msg.what;
    // Reads the result the fetch task stored; 2 comes only with the version and its download address.
    if (what > 1) {
      MoreActivity.showUpdateDialog(center);
    } else {
      Toast.makeText(center, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
  }
}
