/*
 * Integer resource ids for views inside the widget package's layouts: list header and footer
 * parts, pull-to-refresh parts, progress bars, the custom spinner and the advert pager. Each
 * constant matches the id a layout file gives a view, and code passes it to a view lookup to find
 * that view after the layout is inflated.
 */
package com.example.android.widget;

public final class R$id {
	public static final int advert_indicator_light=0x7f080122;
	public static final int advert_view_pager=0x7f080121;
	public static final int custom_spinner_popup_item_text=0x7f08008c;
	public static final int list_view_footer_content=0x7f08007a;
	public static final int list_view_footer_hint_textview=0x7f08007c;
	public static final int list_view_footer_progressbar=0x7f08007b;
	public static final int list_view_header_arrow=0x7f080081;
	public static final int list_view_header_content=0x7f08007d;
	public static final int list_view_header_progressbar=0x7f080082;
	public static final int list_view_header_text=0x7f08007e;
	/**
	 * The ids come in groups by prefix, and each group names the parts of one widget layout.
	 */
	public static final int pull_to_load_image=0x7f080114;
	public static final int pull_to_load_progress=0x7f080113;
	public static final int pull_to_load_text=0x7f080115;
	public static final int pull_to_refresh_header=0x7f080112;
	public static final int pull_to_refresh_image=0x7f080117;
	public static final int pull_to_refresh_progress=0x7f080116;
	public static final int pull_to_refresh_text=0x7f080118;
	public static final int pull_to_refresh_updated_at=0x7f080119;
	public static final int widget_progress_bar=0x7f080083;
	public static final int widget_progress_bar_message=0x7f080084;
	public static final int widget_progress_bar_refurbish=0x7f080085;
	public static final int widget_progress_bar_small=0x7f080086;
	public static final int widget_progress_bar_small_message=0x7f080087;
	public static final int widget_spinner_header=0x7f080088;
	public static final int widget_spinner_header_image=0x7f08008a;
	public static final int widget_spinner_header_text=0x7f080089;
	public static final int widget_spinner_popup_list=0x7f08008b;
	/**
	 * The xlistview_ ids are distinct from the list_view_ ones, so a lookup must use the exact
	 * name that the layout declares.
	 */
	public static final int xlistview_header_hint_textview=0x7f08007f;
	public static final int xlistview_header_time=0x7f080080;
}
