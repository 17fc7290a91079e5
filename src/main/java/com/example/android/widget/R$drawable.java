/*
 * Integer resource ids for the widget package's drawables: plain borders, rounded borders, spinner
 * parts, refresh arrows and advert indicator lights. Each is a fixed int constant that Android
 * resource lookups take to load the image. Some values are written in decimal and others in hex,
 * but all are ordinary int ids.
 */
package com.example.android.widget;

public final class R$drawable {
	/**
	 * The off and on ids are separate constants, so code shows an indicator's state by choosing
	 * which of the two to load.
	 */
	public static final int advert_indicator_light_off=2130837510;
	public static final int advert_indicator_light_on=2130837511;
	public static final int ic_launcher=0x7f02006c;
	public static final int ic_pulltorefresh_arrow=2130837614;
	public static final int ic_pulltorefresh_arrow_up=2130837615;
	public static final int item_widget_spinner_popup=0x7f02007d;
	public static final int layer_border=0x7f02007e;
	public static final int layer_border_lack_top=0x7f02007f;
	/**
	 * Each name ending in _select is its own id, separate from its base name, so a selected look
	 * must be requested by that exact constant.
	 */
	public static final int layer_border_lack_top_select=0x7f020080;
	public static final int layer_border_select=0x7f020083;
	public static final int layer_fillet_border=0x7f020084;
	public static final int layer_fillet_border_lack_bottom=0x7f020085;
	public static final int layer_fillet_border_lack_bottom_select=0x7f020086;
	public static final int layer_fillet_border_lack_top=0x7f020087;
	public static final int layer_fillet_border_lack_top_select=0x7f020088;
	public static final int layer_fillet_border_partly_top=0x7f020089;
	public static final int layer_fillet_border_partly_top_select=0x7f02008a;
	public static final int layer_fillet_border_select=0x7f02008b;
	public static final int layer_gray_fillet_border_partly_bottom=0x7f02008c;
	public static final int layer_yellow_fillet_border_partly_bottom=0x7f02008e;
	public static final int list_view_header_arrow=0x7f0200a3;
	public static final int selector_fillet_border=0x7f0200e6;
	public static final int widget_spinner_bottom=2130837828;
	public static final int widget_spinner_popup_bottom=0x7f020145;
	public static final int widget_spinner_popup_top=0x7f020146;
	public static final int widget_spinner_top=2130837831;
	public static final int window_header_spinner=0x7f02014c;
}
