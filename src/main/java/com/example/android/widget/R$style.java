/*
 * Resource id constants for the widget package's two application themes.
 */
package com.example.android.widget;

public final class R$style {
	public static final int AppBaseTheme=0x7f060000;
	public static final int AppTheme=0x7f060001;
}
