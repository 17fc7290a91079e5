/*
 * Integer resource ids for the widget package's named colors, used to look up color values through
 * Android resources.
 */
package com.example.android.widget;

public final class R$color {
	public static final int app_background_color=0x7f040000;
	public static final int black=0x7f040003;
	public static final int gray=0x7f040005;
	public static final int red=0x7f040004;
	public static final int transparent=0x7f040001;
	public static final int white=0x7f040002;
}
