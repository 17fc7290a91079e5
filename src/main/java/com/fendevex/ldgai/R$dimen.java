/*
 * Maps seven dimension names to int ids in a consecutive block, 2131165184 through 2131165190.
 * Every name here starts with drop_down_list_, matching the drop_down_list entries in R$layout and
 * R$style.
 */
package com.fendevex.ldgai;

public final class R$dimen {
    public static final int drop_down_list_footer_button_height = 2131165190;
    public static final int drop_down_list_footer_button_margin_left = 2131165189;
    public static final int drop_down_list_footer_progress_bar_height = 2131165188;
    public static final int drop_down_list_header_padding_bottom = 2131165185;
    /**
     * header_padding_top holds the lowest id in the block, 2131165184, although it is listed after
     * four other fields.
     */
    public static final int drop_down_list_header_padding_top = 2131165184;
    public static final int drop_down_list_header_progress_bar_height = 2131165187;
    public static final int drop_down_list_header_release_min_distance = 2131165186;
}
