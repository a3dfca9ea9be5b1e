/*
 * Holds layout ID constants whose values all share the upper half 0x7f03, listed alphabetically.
 * Every name without the com_facebook_ prefix ends in _screen except video_player. Those name
 * prefixes, such as activation_ and buy_with_code_, also start view names in ViewIds.
 */
package com.dorrinex.lib;

public final class LayoutIds {
    public static final int activation_screen=0x7f030000;
    public static final int buy_screen=0x7f030002;
    public static final int buy_with_code_screen=0x7f030003;
    public static final int com_facebook_friendpickerfragment=0x7f030004;
    public static final int com_facebook_login_activity_layout=0x7f030005;
    public static final int com_facebook_picker_activity_circle_row=0x7f030006;
    public static final int com_facebook_picker_checkbox=0x7f030007;
    public static final int com_facebook_picker_image=0x7f030008;
    public static final int com_facebook_picker_list_row=0x7f030009;
    public static final int com_facebook_picker_list_section_header=0x7f03000a;
    public static final int com_facebook_picker_search_box=0x7f03000b;
    public static final int com_facebook_picker_title_bar=0x7f03000c;
    public static final int com_facebook_picker_title_bar_stub=0x7f03000d;
    public static final int com_facebook_placepickerfragment=0x7f03000e;
    public static final int com_facebook_placepickerfragment_list_row=0x7f03000f;
    public static final int com_facebook_usersettingsfragment=0x7f030010;
    /**
     * The values jump here: com_facebook_usersettingsfragment is 0x7f030010, and
     * in_progress_screen is 0x7f030012.
     */
    public static final int in_progress_screen=0x7f030012;
    public static final int insufficient_screen=0x7f030013;
    public static final int payment_validated_screen=0x7f030019;
    public static final int send_impossible_screen=0x7f03001a;
    public static final int send_screen=0x7f03001b;
    public static final int video_player=0x7f03001c;
}
