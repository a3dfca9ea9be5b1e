/*
 * Holds drawable ID constants whose values all share the upper half 0x7f02, listed alphabetically
 * by name. A caller gets only the int, so values must stay distinct within the class; two names
 * with the same value could not be told apart. Each value is a compile-time constant that Java
 * inlines into the code reading it, so changing one requires recompiling those callers.
 */
package com.dorrinex.lib;

public final class DrawableIds {
    public static final int bg_popup=0x7f020000;
    /**
     * The values are not contiguous. After bg_popup at 0x7f020000, the next is close at
     * 0x7f020003, then close_ad, and the com_facebook_ run starts at 0x7f020005.
     */
    public static final int close=0x7f020003;
    public static final int close_ad=0x7f020004;
    /**
     * The button_check entries take 0x7f020005 to 0x7f020007: the base name first, then _off, then
     * _on, in the same order as the names.
     */
    public static final int com_facebook_button_check=0x7f020005;
    public static final int com_facebook_button_check_off=0x7f020006;
    public static final int com_facebook_button_check_on=0x7f020007;
    public static final int com_facebook_button_grey_focused=0x7f020008;
    public static final int com_facebook_button_grey_normal=0x7f020009;
    public static final int com_facebook_button_grey_pressed=0x7f02000a;
    public static final int com_facebook_close=0x7f02000b;
    public static final int com_facebook_icon=0x7f02000c;
    public static final int com_facebook_list_divider=0x7f02000d;
    public static final int com_facebook_list_section_header_background=0x7f02000e;
    public static final int com_facebook_loginbutton_blue=0x7f02000f;
    public static final int com_facebook_loginbutton_blue_focused=0x7f020010;
    public static final int com_facebook_loginbutton_blue_normal=0x7f020011;
    public static final int com_facebook_loginbutton_blue_pressed=0x7f020012;
    public static final int com_facebook_loginbutton_silver=0x7f020013;
    public static final int com_facebook_logo=0x7f020014;
    public static final int com_facebook_picker_item_background=0x7f020015;
    public static final int com_facebook_picker_list_focused=0x7f020016;
    public static final int com_facebook_picker_list_longpressed=0x7f020017;
    public static final int com_facebook_picker_list_pressed=0x7f020018;
    public static final int com_facebook_picker_list_selector=0x7f020019;
    public static final int com_facebook_picker_list_selector_background_transition=0x7f02001a;
    public static final int com_facebook_picker_list_selector_disabled=0x7f02001b;
    public static final int com_facebook_picker_top_button=0x7f02001c;
    public static final int com_facebook_place_default_icon=0x7f02001d;
    public static final int com_facebook_profile_default_icon=0x7f02001e;
    public static final int com_facebook_profile_picture_blank_portrait=0x7f02001f;
    public static final int com_facebook_profile_picture_blank_square=0x7f020020;
    public static final int com_facebook_top_background=0x7f020021;
    public static final int com_facebook_top_button=0x7f020022;
    public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020023;
}
