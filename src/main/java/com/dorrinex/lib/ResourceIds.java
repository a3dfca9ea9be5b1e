/*
 * Holds int identifiers as named constants, grouped by their comment blocks into ga_ fields,
 * com_-prefixed fields, buy and send fields, and activation fields. Fields with an initializer are
 * compile-time constants. The rest are blank finals that the static block fills once, when the
 * class is first initialized. All 57 values are distinct and form one unbroken run upward from the
 * ga_trackingId value.
 */
package com.dorrinex.lib;

/**
 * Declared final so it cannot be subclassed; it has no instance members, so callers use the static
 * fields directly.
 */
public final class ResourceIds {

	/**
	 * 
	 * ga resources
	 * 
	 */

	public static final int ga_trackingId = 2130968576;

	public static final int ga_appName = 2130968577;

	public static final int ga_appVersion = 2130968578;

	public static final int ga_debug = 2130968579;

	public static final int ga_sampleFrequency = 2130968580;

	/**
	 * 
	 * facebook resources
	 * 
	 */
	public static final int com_facebook_choose_friends;
	public static final int com_facebook_internet_permission_error_message;
	public static final int com_facebook_internet_permission_error_title;
	public static final int com_facebook_loading;
	public static final int com_facebook_loginview_cancel_action;
	public static final int com_facebook_loginview_log_in_button;
	public static final int com_facebook_loginview_log_out_action;
	public static final int com_facebook_loginview_log_out_button;
	public static final int com_facebook_loginview_logged_in_as;
	public static final int com_facebook_loginview_logged_in_using_facebook;
	/**
	 * Unlike its neighbours, this field has an initializer, so it is a constant that the compiler
	 * copies into each class using it. Changing the value means recompiling those classes, whereas
	 * the blank finals around it are read at run time.
	 */
	public static final int com_facebook_logo_content_description = 2130968615;
	public static final int com_facebook_nearby;
	public static final int com_facebook_picker_done_button_text;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format;
	public static final int com_facebook_placepicker_subtitle_format;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format;
	public static final int com_facebook_requesterror_password_changed;
	public static final int com_facebook_requesterror_permissions;
	public static final int com_facebook_requesterror_reconnect;
	public static final int com_facebook_requesterror_relogin;
	public static final int com_facebook_requesterror_web_login;
	/**
	 * Set inline, while the two fields after it get their values in the static block; the three
	 * values are still consecutive.
	 */
	public static final int com_facebook_usersettingsfragment_log_in_button = 2130968616;
	public static final int com_facebook_usersettingsfragment_logged_in;
	public static final int com_facebook_usersettingsfragment_not_logged_in;
	/**
	 * Its value sits just below the loginview values, so the com_ group fills one contiguous range
	 * from this field up to requesterror_permissions.
	 */
	public static final int com_facebook_dialogloginactivity_ok_button = 2130968608;

	/**
	 * 
	 * buy item resources
	 * 
	 */

	public static final int buy_item_title;
	/**
	 * buy_item_title is set in the static block, and its value comes right before this one. The
	 * buy, send, in-progress, payment and send-impossible fields therefore form one run ending at
	 * send_impossible_cancel_btn.
	 */
	public static final int buy_code_title = 2130968582;
	public static final int buy_buy_btn = 2130968583;
	public static final int buy_code_btn = 2130968584;
	public static final int buy_cgv_btn = 2130968585;
	public static final int buy_cancel_btn = 2130968586;
	public static final int buy_with_code_title = 2130968587;
	public static final int buy_with_code_code = 2130968588;
	public static final int buy_with_code_buy_btn = 2130968589;
	public static final int buy_with_code_code_btn = 2130968590;
	public static final int buy_with_code_cancel_btn = 2130968591;
	public static final int send_title = 2130968592;
	public static final int send_cancel_btn = 2130968593;
	public static final int in_progress_title = 2130968594;
	public static final int in_progress_quit_btn = 2130968595;
	public static final int payment_validated_title = 2130968596;
	public static final int payment_validated_quit_btn = 2130968597;
	public static final int send_impossible_title = 2130968598;
	public static final int send_impossible_buy_btn = 2130968599;
	public static final int send_impossible_cancel_btn = 2130968600;

	/**
	 * 
	 * activation resources
	 * 
	 */

	public static final int activation_title = 2130968601;
	public static final int activation_error = 2130968602;
	public static final int activation_valid_btn = 2130968603;
	public static final int activation_cancel_btn = 2130968604;
	public static final int activation_back_btn = 2130968605;
	public static final int insufficient_title = 2130968606;
	public static final int insufficient_cancel_btn = 2130968607;

	static {
		// Each blank final above must be assigned exactly once here or compilation fails. Because
		// these fields have no constant initializer, they cannot serve as switch case labels,
		// unlike the inline-initialized fields.
		buy_item_title = 2130968581;
		com_facebook_choose_friends = 2130968623;
		com_facebook_internet_permission_error_message = 2130968627;
		com_facebook_internet_permission_error_title = 2130968626;
		com_facebook_loading = 2130968625;
		com_facebook_loginview_cancel_action = 2130968614;
		com_facebook_loginview_log_in_button = 2130968610;
		com_facebook_loginview_log_out_action = 2130968613;
		com_facebook_loginview_log_out_button = 2130968609;
		com_facebook_loginview_logged_in_as = 2130968611;
		com_facebook_loginview_logged_in_using_facebook = 2130968612;
		com_facebook_nearby = 2130968624;
		com_facebook_picker_done_button_text = 2130968622;
		com_facebook_placepicker_subtitle_catetory_only_format = 2130968620;
		com_facebook_placepicker_subtitle_format = 2130968619;
		com_facebook_placepicker_subtitle_were_here_only_format = 2130968621;
		com_facebook_requesterror_password_changed = 2130968630;
		com_facebook_requesterror_permissions = 2130968632;
		com_facebook_requesterror_reconnect = 2130968631;
		com_facebook_requesterror_relogin = 2130968629;
		com_facebook_requesterror_web_login = 2130968628;
		com_facebook_usersettingsfragment_logged_in = 2130968617;
		com_facebook_usersettingsfragment_not_logged_in = 2130968618;
	}

}
