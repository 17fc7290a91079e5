package com.fendevex.ldgai;

import android.os.Looper;

/** 判断是否是最新版本 */
final class VersionFetchTask implements Runnable {
  final MoreActivity center;

  VersionFetchTask(MoreActivity activityIndividualCenter) {
    this.center = activityIndividualCenter;
  }

  @Override
  public final void run() {
    // Looper.prepare throws if this thread already has a Looper, so each run needs a thread of its
    // own.
    Looper.prepare();
    // An empty update list counts as up to date. Entry 0 must parse as a double, so "1.2" against
    // 1.1 sends 2.
    if (center.fetchVersionInfo().size() > 0)
      center.latestVersion = Double.valueOf((String) center.versionInfo.get(0));
    else
      center.latestVersion = center.currentVersion;
    if (center.currentVersion < center.latestVersion)
      center.handler.sendEmptyMessage(2);
    else
      center.handler.sendEmptyMessage(0);
  }
}
