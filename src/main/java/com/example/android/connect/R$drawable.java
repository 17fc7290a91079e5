/*
 * Resource id constants for the connect package's drawable images.
 */
package com.example.android.connect;

public final class R$drawable {
	public static final int ic_action_search=0x7f02006a;
	public static final int ic_launcher=0x7f02006c;
}
