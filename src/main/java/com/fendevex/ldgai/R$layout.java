/*
 * Maps each layout name to a fixed int id, one distinct value per name. The 96 fields take 96
 * consecutive values from 2130903040 to 2130903135. Unlike R$color and R$dimen, declaration order
 * here matches ascending value order, since names are alphabetical and ids rise by one per line.
 * Each value is a compile-time constant, so a class that refers to one of these ids uses the
 * number itself and not a lookup through this class.
 */
package com.fendevex.ldgai;

public final class R$layout {
    /**
     * The first and lowest id in the block. Each later field is this value plus its offset in the
     * list. For example, activity_welcom, 41 entries below, is 2130903040 + 41 = 2130903081.
     */
    public static final int activity_activities = 2130903040;
    public static final int activity_activities_details = 2130903041;
    public static final int activity_activities_list = 2130903042;
    public static final int activity_activities_more = 2130903043;
    public static final int activity_app_about = 2130903044;
    public static final int activity_bussiness = 2130903045;
    public static final int activity_discount = 2130903046;
    public static final int activity_discount_details = 2130903047;
    public static final int activity_discount_list = 2130903048;
    public static final int activity_discount_special_topic = 2130903049;
    public static final int activity_discount_theme = 2130903050;
    public static final int activity_group_purchase = 2130903051;
    public static final int activity_group_purchase_details = 2130903052;
    public static final int activity_homepage = 2130903053;
    public static final int activity_individual_center = 2130903054;
    public static final int activity_individual_more = 2130903055;
    public static final int activity_individual_setting = 2130903056;
    public static final int activity_locale = 2130903057;
    public static final int activity_login = 2130903058;
    public static final int activity_loudi_about = 2130903059;
    public static final int activity_loudi_food = 2130903060;
    public static final int activity_loudi_history = 2130903061;
    public static final int activity_loudi_hotel = 2130903062;
    public static final int activity_loudi_info = 2130903063;
    public static final int activity_loudi_tour = 2130903064;
    public static final int activity_loudi_web = 2130903065;
    public static final int activity_navigation = 2130903066;
    public static final int activity_redeem_list = 2130903067;
    public static final int activity_register = 2130903068;
    public static final int activity_search = 2130903069;
    public static final int activity_sec_kill = 2130903070;
    public static final int activity_shake = 2130903071;
    public static final int activity_shops_cate = 2130903072;
    public static final int activity_shops_details = 2130903073;
    public static final int activity_shops_hd_list = 2130903074;
    public static final int activity_shops_info = 2130903075;
    public static final int activity_shops_list = 2130903076;
    public static final int activity_shops_search = 2130903077;
    public static final int activity_shops_tg_list = 2130903078;
    public static final int activity_shops_yh_list = 2130903079;
    public static final int activity_unicom = 2130903080;
    /**
     * activity_welcom is the last of the activity_ entries. The next id, 2130903082, starts the
     * custom_ entries, so the activity_ names cover 42 consecutive ids.
     */
    public static final int activity_welcom = 2130903081;
    /**
     * custom_list_view_footer and custom_list_view_header sit at 2130903082 and 2130903083. The
     * footer id is one below the header id because footer sorts first.
     */
    public static final int custom_list_view_footer = 2130903082;
    public static final int custom_list_view_header = 2130903083;
    public static final int custom_progress_bar = 2130903084;
    public static final int custom_progress_bar_small = 2130903085;
    public static final int custom_spinner = 2130903086;
    public static final int custom_spinner_popup = 2130903087;
    public static final int custom_spinner_popup_item = 2130903088;
    public static final int custom_tab_widget = 2130903089;
    public static final int discount_layout = 2130903090;
    public static final int discountdown_list = 2130903091;
    public static final int discountdown_main = 2130903092;
    /**
     * The footer-before-header pattern repeats for drop_down_list (2130903093, 2130903094),
     * pulllistview (2130903125, 2130903126) and refresh (2130903127, 2130903128). Each pair is
     * adjacent in value.
     */
    public static final int drop_down_list_footer = 2130903093;
    public static final int drop_down_list_header = 2130903094;
    public static final int header_layout = 2130903095;
    public static final int horizontal_menu = 2130903096;
    public static final int horizontal_menu_item = 2130903097;
    /**
     * The item_ entries run from 2130903098 here to item_widget_shop_type at 2130903117, 20
     * consecutive ids.
     */
    public static final int item_activities = 2130903098;
    public static final int item_activities_more = 2130903099;
    public static final int item_advert = 2130903100;
    public static final int item_bussiness = 2130903101;
    public static final int item_discount_list = 2130903102;
    public static final int item_discount_special_topic = 2130903103;
    public static final int item_discount_theme = 2130903104;
    public static final int item_group_purchase = 2130903105;
    public static final int item_group_purchase_details_start = 2130903106;
    public static final int item_loudi_food = 2130903107;
    public static final int item_loudi_history = 2130903108;
    public static final int item_redeem = 2130903109;
    public static final int item_sec_kill_yh = 2130903110;
    public static final int item_shops_category = 2130903111;
    public static final int item_shops_info = 2130903112;
    public static final int item_shops_info_hd = 2130903113;
    public static final int item_shops_info_tg = 2130903114;
    public static final int item_shops_info_yh = 2130903115;
    public static final int item_shops_list = 2130903116;
    public static final int item_widget_shop_type = 2130903117;
    public static final int listfooterview = 2130903118;
    public static final int navigation_tab_item = 2130903119;
    public static final int order_item = 2130903120;
    public static final int order_layout = 2130903121;
    public static final int orderdetails = 2130903122;
    public static final int payed = 2130903123;
    public static final int payorder = 2130903124;
    public static final int pulllistview_footer = 2130903125;
    public static final int pulllistview_header = 2130903126;
    public static final int refresh_footer = 2130903127;
    public static final int refresh_header = 2130903128;
    public static final int sales_list = 2130903129;
    public static final int score = 2130903130;
    public static final int top = 2130903131;
    public static final int widget_advert = 2130903132;
    public static final int widget_shop_type = 2130903133;
    public static final int widget_web_view = 2130903134;
    /**
     * The highest id in the block. 2130903135 - 2130903040 = 95, which confirms 96 distinct values
     * with no gaps between the first and last field.
     */
    public static final int window_header = 2130903135;
}
