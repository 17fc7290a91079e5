/*
 * Checks off the main thread whether MoreActivity's fetched version list names a newer version
 * than the installed one, then sends 2 (newer) or 0 (not newer) to the activity's handler.
 */
package com.fendevex.ldgai;

import android.os.Looper;

/** 判断是否是最新版本 */
final class VersionFetchTask implements Runnable {
  final MoreActivity activity;

  VersionFetchTask(MoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    Looper.prepare();
    // An empty list counts as up to date. Otherwise entry 0 must parse as a double: "2.1" against
    // 2.0 sends 2.
    if (activity.fetchVersionInfo().size() > 0)
      activity.latestVersion = Double.valueOf((String) activity.versionInfo.get(0));
    else
      activity.latestVersion = activity.currentVersion;
    if (activity.currentVersion < activity.latestVersion)
      activity.handler.sendEmptyMessage(2);
    else
      activity.handler.sendEmptyMessage(0);
  }
}
