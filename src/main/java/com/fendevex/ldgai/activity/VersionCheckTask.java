package com.fendevex.ldgai.activity;

import android.os.Looper;

/** 判断是否是最新版本 */
final class VersionCheckTask implements Runnable {
  final ActivityIndividualCenter center;

  VersionCheckTask(ActivityIndividualCenter activityIndividualCenter) {
    this.center = activityIndividualCenter;
  }

  @Override
  public final void run() {
    // Looper.prepare throws if this thread already has a Looper, so each run needs a thread of its
    // own.
    Looper.prepare();
    // An empty update list counts as up to date. Entry 0 must parse as a double, so "1.2" against
    // 1.1 sends 2.
    if (center.fetchUpdateList().size() > 0)
      center.newVersion = Double.valueOf((String) center.fetchUpdateList().get(0));
    else
      center.newVersion = center.currentVersion;
    if (center.currentVersion < center.newVersion)
      center.updateHandler.sendEmptyMessage(2);
    else
      center.updateHandler.sendEmptyMessage(0);
  }
}
