/*
 * Holds color ID constants whose values all share the upper half 0x7f08. Names are sorted
 * alphabetically, so the values are out of order: com_facebook_blue is 0x7f080000 and
 * loginview_text_color is 0x7f080004.
 */
package com.dorrinex.lib;

public final class ColorIds {
    public static final int com_facebook_blue=0x7f080000;
    public static final int com_facebook_loginview_text_color=0x7f080004;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080002;
    public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080001;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080003;
}
