/*
 * Maps each color name to a fixed int id. Each field is a distinct constant, so code can only
 * compare or pass these ids and cannot change them at run time.
 */
package com.fendevex.ldgai;

public final class R$color {
    /**
     * The ids form one consecutive block from 2130968576 here to 2130968596 on white's neighbour
     * transparent's block. That gives 21 values for 21 fields, so no two names share an id.
     */
    public static final int app_background_color = 2130968576;
    /**
     * Declaration order is alphabetical, not by value: black is 2130968579 while black_shallow, on
     * the next line, is 2130968587.
     */
    public static final int black = 2130968579;
    public static final int black_shallow = 2130968587;
    public static final int deep_red = 2130968589;
    public static final int divider_color = 2130968591;
    public static final int drop_down_list_footer_font_color = 2130968584;
    public static final int drop_down_list_header_font_color = 2130968582;
    public static final int drop_down_list_header_second_font_color = 2130968583;
    public static final int gray = 2130968581;
    public static final int mprice_now = 2130968594;
    public static final int mprice_old = 2130968595;
    public static final int popwindow_bg = 2130968588;
    public static final int red = 2130968580;
    public static final int select_blue = 2130968590;
    public static final int tab_bg = 2130968585;
    public static final int tab_indicator = 2130968586;
    public static final int tab_sel_text_color = 2130968592;
    public static final int text_title = 2130968596;
    public static final int transparent = 2130968577;
    public static final int white = 2130968578;
    public static final int yellow = 2130968593;
}
