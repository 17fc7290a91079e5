/*
 * Resource id constant for the connect package's application name string.
 */
package com.example.android.connect;

public final class R$string {
	public static final int app_name=0x7f050000;
}
