/*
 * Integer resource ids for the widget package's text strings: list header and footer hints, the
 * last-update label and pull-to-refresh labels.
 */
package com.example.android.widget;

public final class R$string {
	public static final int app_name=0x7f050000;
	public static final int list_view_footer_hint_normal=0x7f05000b;
	public static final int list_view_footer_hint_ready=0x7f05000c;
	/**
	 * The header hint has three states, normal, ready and loading, and each has its own id so the
	 * text can change as the pull state changes.
	 */
	public static final int list_view_header_hint_loading=0x7f050003;
	public static final int list_view_header_hint_normal=0x7f050001;
	public static final int list_view_header_hint_ready=0x7f050002;
	public static final int list_view_header_last_time=0x7f050004;
	public static final int pull_to_refresh_footer_pull_label=0x7f050009;
	public static final int pull_to_refresh_footer_refreshing_label=0x7f05000a;
	public static final int pull_to_refresh_footer_release_label=0x7f050008;
	public static final int pull_to_refresh_pull_label=0x7f050005;
	public static final int pull_to_refresh_refreshing_label=0x7f050007;
	public static final int pull_to_refresh_release_label=0x7f050006;
}
