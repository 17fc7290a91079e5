/*
 * Maps twelve style names to int ids in the consecutive block 2131099648 through 2131099659.
 * Fields are listed alphabetically, with capitalised names first, so declaration order does not
 * follow value order.
 */
package com.fendevex.ldgai;

public final class R$style {
    /**
     * AppBaseTheme and AppTheme hold the two lowest ids, 2131099648 and 2131099649.
     */
    public static final int AppBaseTheme = 2131099648;
    public static final int AppTheme = 2131099649;
    public static final int Text_View_Shadow = 2131099659;
    public static final int about_image_view = 2131099658;
    public static final int drop_down_list_footer_font_style = 2131099654;
    public static final int drop_down_list_footer_progress_bar_style = 2131099651;
    public static final int drop_down_list_header_font_style = 2131099652;
    /**
     * The five drop_down_list_ styles occupy 2131099650 through 2131099654. Their value order
     * differs from their listing order.
     */
    public static final int drop_down_list_header_progress_bar_style = 2131099650;
    public static final int drop_down_list_header_second_font_style = 2131099653;
    public static final int group_purchase_details_check_box = 2131099656;
    public static final int homepage_button = 2131099657;
    public static final int list_view_style = 2131099655;
}
