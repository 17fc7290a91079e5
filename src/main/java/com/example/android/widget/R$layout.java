/*
 * Integer resource ids for the widget package's layout files: list header and footer, two progress
 * bars, spinner and popup, refresh header and footer, and the advert view.
 */
package com.example.android.widget;

public final class R$layout {
	public static final int custom_list_view_footer=0x7f03002a;
	public static final int custom_list_view_header=0x7f03002b;
	public static final int custom_progress_bar=0x7f03002c;
	public static final int custom_progress_bar_small=0x7f03002d;
	public static final int custom_spinner=0x7f03002e;
	public static final int custom_spinner_popup=0x7f03002f;
	public static final int custom_spinner_popup_item=0x7f030030;
	public static final int refresh_footer=0x7f030057;
	public static final int refresh_header=0x7f030058;
	public static final int widget_advert=0x7f03005c;
}
