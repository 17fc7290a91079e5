package com.fendevex.ldgai.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Acts on the version check result: 2 means a newer version exists and 0 means none.
 */
final class VersionHandler extends Handler {
  final ActivityIndividualCenter center;

  VersionHandler(ActivityIndividualCenter activityIndividualCenter) {
    this.center = activityIndividualCenter;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    final int what = msg.what;
    // Needs at least two update list entries. An empty entry 1 keeps the earlier download address.
    if (what > 1) {
      //如果下载地址有效
      if (((String) center.fetchUpdateList().get(1)).length() > 0) {
        center.downloadUrl = (String) center.fetchUpdateList().get(1);
      }
      center.showUpdateDialog();
    } else {
      Toast.makeText(center, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
  }
}
