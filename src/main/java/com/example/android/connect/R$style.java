/*
 * Resource id constants for the connect package's two application themes.
 */
package com.example.android.connect;

public final class R$style {
	public static final int AppBaseTheme=0x7f060000;
	public static final int AppTheme=0x7f060001;
}
