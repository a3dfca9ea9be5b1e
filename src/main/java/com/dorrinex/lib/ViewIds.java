/*
 * Holds view ID constants whose values all share the upper half 0x7f07, listed alphabetically.
 * Many names start with a prefix that matches a layout name in LayoutIds (activation_, buy_,
 * buy_with_code_, in_progress_, insufficient_, payment_validated_, send_, send_impossible_). The
 * rest of the name gives the control's role, such as cancelBtn or titleText. The values are
 * compile-time constants, so Java inlines them into the code that reads them.
 */
package com.dorrinex.lib;

public final class ViewIds {
    public static final int activation_backBtn=0x7f070009;
    public static final int activation_cancelBtn=0x7f070008;
    public static final int activation_errorText=0x7f070006;
    public static final int activation_titleText=0x7f070004;
    public static final int activation_validBtn=0x7f070007;
    /**
     * buy_ and buy_with_code_ share the suffixes buyBtn, cancelBtn, codeBtn, codeText, layout and
     * titleText; only buy_ has cgvBtn. The buy_ values run from 0x7f07000b to 0x7f070011, and the
     * buy_with_code_ values from 0x7f070012 to 0x7f070017.
     */
    public static final int buy_buyBtn=0x7f07000d;
    public static final int buy_cancelBtn=0x7f070011;
    public static final int buy_cgvBtn=0x7f070010;
    public static final int buy_codeBtn=0x7f07000f;
    public static final int buy_codeText=0x7f07000e;
    public static final int buy_layout=0x7f07000b;
    public static final int buy_titleText=0x7f07000c;
    public static final int buy_with_code_buyBtn=0x7f070014;
    public static final int buy_with_code_cancelBtn=0x7f070017;
    public static final int buy_with_code_codeBtn=0x7f070016;
    public static final int buy_with_code_codeText=0x7f070015;
    public static final int buy_with_code_layout=0x7f070012;
    public static final int buy_with_code_titleText=0x7f070013;
    /**
     * codeText has no screen prefix. Its value 0x7f070005 falls between activation_titleText
     * (0x7f070004) and activation_errorText (0x7f070006).
     */
    public static final int codeText=0x7f070005;
    public static final int com_facebook_login_activity_progress_bar=0x7f07001a;
    public static final int com_facebook_picker_activity_circle=0x7f070019;
    public static final int com_facebook_picker_checkbox=0x7f07001c;
    public static final int com_facebook_picker_checkbox_stub=0x7f070020;
    public static final int com_facebook_picker_divider=0x7f070024;
    public static final int com_facebook_picker_done_button=0x7f070023;
    public static final int com_facebook_picker_image=0x7f07001d;
    public static final int com_facebook_picker_list_section_header=0x7f070021;
    public static final int com_facebook_picker_list_view=0x7f070018;
    public static final int com_facebook_picker_profile_pic_stub=0x7f07001e;
    public static final int com_facebook_picker_row_activity_circle=0x7f07001b;
    public static final int com_facebook_picker_title=0x7f07001f;
    public static final int com_facebook_picker_title_bar=0x7f070026;
    public static final int com_facebook_picker_title_bar_stub=0x7f070025;
    public static final int com_facebook_picker_top_bar=0x7f070022;
    public static final int com_facebook_placepickerfragment_search_box_stub=0x7f070027;
    public static final int com_facebook_usersettingsfragment_login_button=0x7f07002c;
    public static final int com_facebook_usersettingsfragment_logo_image=0x7f07002a;
    public static final int com_facebook_usersettingsfragment_profile_name=0x7f07002b;
    public static final int in_progress_quitBtn=0x7f070044;
    public static final int in_progress_titleText=0x7f070043;
    public static final int insufficient_cancelBtn=0x7f070046;
    public static final int insufficient_titleText=0x7f070045;
    /**
     * small, normal and large hold the three lowest values, 0x7f070000 to 0x7f070002, in that
     * order; linearLayout1 follows at 0x7f070003.
     */
    public static final int large=0x7f070002;
    public static final int linearLayout1=0x7f070003;
    public static final int normal=0x7f070001;
    public static final int payment_validated_quitBtn=0x7f07004f;
    public static final int payment_validated_titleText=0x7f07004e;
    public static final int picker_subtitle=0x7f070029;
    public static final int search_box=0x7f070028;
    /**
     * send_ and send_impossible_ are separate prefixes: the send_impossible_ IDs take 0x7f070050
     * to 0x7f070052, just before send_titleText at 0x7f070053.
     */
    public static final int send_cancelBtn=0x7f070054;
    public static final int send_impossible_cancelBtn=0x7f070052;
    public static final int send_impossible_retryBtn=0x7f070051;
    public static final int send_impossible_titleText=0x7f070050;
    public static final int send_titleText=0x7f070053;
    public static final int small=0x7f070000;
    /**
     * The videoPlayer names use camel case with no underscore prefix, and they take the highest
     * values here, 0x7f070055 to 0x7f070057.
     */
    public static final int videoPlayerLayout=0x7f070055;
    public static final int videoPlayerTextView=0x7f070057;
    public static final int videoPlayerVideoView=0x7f070056;
}
