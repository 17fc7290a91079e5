/*
 * Declares three int attribute ids, consecutive from 2130771968, which R$styleable collects into
 * one array.
 */
package com.fendevex.ldgai;

public final class R$attr {
    public static final int isAutoLoadOnBottom = 2130771970;
    public static final int isDropDownStyle = 2130771968;
    public static final int isOnBottomStyle = 2130771969;
}
