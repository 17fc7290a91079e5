// Stand-in for the Umeng analytics SDK (the served jar fails with VerifyError on the JVM).
// It keeps only the two calls the app makes and records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
