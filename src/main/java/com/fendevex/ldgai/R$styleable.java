/*
 * Groups the three R$attr ids into one array and gives each one's position in it.
 */
package com.fendevex.ldgai;

public final class R$styleable {
    public static final int[] drop_down_list_attr = {R$attr.isDropDownStyle, R$attr.isOnBottomStyle, R$attr.isAutoLoadOnBottom};
    /**
     * An index into drop_down_list_attr: position 2 holds R$attr.isAutoLoadOnBottom, 2130771970.
     */
    public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
    public static final int drop_down_list_attr_isDropDownStyle = 0;
    public static final int drop_down_list_attr_isOnBottomStyle = 1;
}
