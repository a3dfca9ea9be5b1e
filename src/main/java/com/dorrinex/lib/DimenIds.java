/*
 * Holds dimension ID constants whose values all share the upper half 0x7f09. Each static final int
 * with a constant initializer is a compile-time constant, so Java copies its value into any class
 * that reads it. A changed value therefore takes effect only after those classes are recompiled.
 */
package com.dorrinex.lib;

public final class DimenIds {
    public static final int com_facebook_loginview_height=0x7f090007;
    /**
     * The loginview padding values run left, right, top, bottom (0x7f090002 to 0x7f090005), while
     * the names sort bottom, left, right, top.
     */
    public static final int com_facebook_loginview_padding_bottom=0x7f090005;
    public static final int com_facebook_loginview_padding_left=0x7f090002;
    public static final int com_facebook_loginview_padding_right=0x7f090003;
    public static final int com_facebook_loginview_padding_top=0x7f090004;
    public static final int com_facebook_loginview_text_size=0x7f090008;
    public static final int com_facebook_loginview_width=0x7f090006;
    public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
    public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
    public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
    public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f090001;
    public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f090000;
}
