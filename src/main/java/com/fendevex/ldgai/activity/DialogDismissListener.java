/*
 * Dialog button listener that closes whichever dialog it is attached to, on any button, while
 * holding the individual-center screen that created it.
 */
package com.fendevex.ldgai.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  final ActivityIndividualCenter center;

  DialogDismissListener(ActivityIndividualCenter activityIndividualCenter) {
    this.center = activityIndividualCenter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
