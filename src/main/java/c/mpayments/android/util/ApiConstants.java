/*
 * Gathers the payment SDK's shared constants: HTTP and purchase status codes, request strings,
 * endpoint and version strings, step and mode numbers, and string forms of the API model enums.
 * The int and String-literal fields are compile-time constants, so Java copies their values into
 * every class that uses them, and changing one means recompiling those classes. The enum-derived
 * strings are instead computed by toString() when this class initializes and are read at run time.
 */
package c.mpayments.android.util;

import c.mpayments.android.api.model.PageType;
import c.mpayments.android.api.model.PeriodType;
import c.mpayments.android.api.model.PurchaseStatus;
import c.mpayments.android.api.model.RequestStatus;
import c.mpayments.android.api.model.ResponseStatus;
import c.mpayments.android.api.model.SubscriptionStatus;
import c.mpayments.android.api.model.TransactionStatus;

/**
 * Only static fields are declared and there is no explicit constructor. The default public
 * constructor therefore still allows instances, which hold no state.
 */
public class ApiConstants {
	
	/**
	 * Being a compile-time true, an if on this flag is settled when the calling code is compiled,
	 * not at run time.
	 */
	public static final boolean ENABLED = true;
	
	/**
	 * Standard HTTP status codes: 200 OK, 204 No Content and 404 Not Found.
	 */
	public static final int HTTP_OK = 200;
	public static final int HTTP_NO_CONTENT = 204;
	public static final int HTTP_NOT_FOUND = 404;
	
	/**
	 * Canceled and failed outcomes are plain ints here, while the other purchase statuses further
	 * down are strings taken from the PurchaseStatus enum.
	 */
	public static final int PURCHASE_STATUS_CANCELED = 4;
	public static final int PURCHASE_STATUS_FAILED = 5;
	
	public static final String COMMAND_GET_ALL = "getall";
	public static final String PLATFORM_ANDROID = "ANDROID";
	public static final String COMMAND_GET_VERSION = "getversion";
	public static final int DEFAULT_VALUE_ONE = 1;

	public static final String MESSAGE_TYPE_MO = "MO";
	
	public static final String MESSAGE_TYPE_MT = "MT";

	//API urls
	public static final String API_HTTPS_URL = "https://api.centili.com";
	/**
	 * The two endpoints share one host and differ only in scheme.
	 */
	public static final String API_HTTP_URL = "http://api.centili.com";
	
	/**
	 * The version parts are joined by an underscore, not a dot, so the value must be used exactly
	 * as written.
	 */
	public static final String API_VERSION = "1_2";
	
	public static final String SDK_NAME = "mpayments-android";
	
	public static final String FONT_ARABIC_FILE = "DroidSansArabic.ttf";

	/**
	 * The result and error codes are bare int literals. Within each group the values rise by one
	 * per constant, so a new code must not reuse a neighbour's value.
	 */
	public static final int RESULT_CODE_BASE = 12301500;
	public static final int RESULT_CODE_GROUP_ONE = 15001501;
	public static final int RESULT_CODE_GROUP_TWO = 15001502;
	public static final int RESULT_CODE_GROUP_THREE = 15001503;
	public static final int RESULT_CODE_GROUP_FOUR = 15001504;
	
	public static final int ERROR_CODE_ONE = 198001502;
	public static final int ERROR_CODE_TWO = 198001503;
	public static final int ERROR_CODE_THREE = 198001504;
	public static final int ERROR_CODE_FOUR = 198001505;
	public static final int ERROR_CODE_FIVE = 198001506;
	public static final int ERROR_CODE_SIX = 198001507;
	public static final int ERROR_CODE_SEVEN = 198001508;
	public static final int ERROR_CODE_EIGHT = 198001509;
	
	public static final String PURCHASE_REQUEST_ACTION = "com.centili.PURCHASE_REQUEST";
	
	/**
	 * STEP values run 1 to 6 and MODE values 1 to 3. Both are plain ints, so the compiler cannot
	 * stop a step being passed where a mode is meant.
	 */
	public static final int STEP_ONE = 1;
	public static final int STEP_TWO = 2;
	public static final int STEP_THREE = 3;
	public static final int STEP_FOUR = 4;
	public static final int STEP_FIVE = 5;
	public static final int STEP_SIX = 6;
	
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	
	/**
	 * Each status string holds whatever toString() returns for its enum constant, fixed once at
	 * class initialization. Because these are not compile-time constants, they cannot serve as
	 * switch case labels, and they must be compared with equals, not ==.
	 */
	public static final String PURCHASE_STATUS_OK = PurchaseStatus.OK.toString();
	public static final String PURCHASE_STATUS_UNEXISTING = PurchaseStatus.UNEXISTING.toString();
	public static final String PURCHASE_STATUS_DISABLED = PurchaseStatus.DISABLED.toString();
	public static final String PURCHASE_STATUS_UNSUPPORTED_MNO = PurchaseStatus.UNSUPORTED_MNO.toString();
	public static final String PURCHASE_STATUS_UNSUPPORTED_COUNTRY = PurchaseStatus.UNSUPORTED_COUNTRY.toString();
	
	public static final String RESPONSE_OK = ResponseStatus.OK.toString();
	public static final String RESPONSE_PENDING = ResponseStatus.PENDING.toString();
	public static final String RESPONSE_ERROR = ResponseStatus.ERROR.toString();
	public static final String RESPONSE_INVALID_UUID = ResponseStatus.INVALID_UUID.toString();
	
	public static final String TRANSACTION_PENDING = TransactionStatus.PENDING.toString();
	public static final String TRANSACTION_COMPLETED = TransactionStatus.COMPLETED.toString();
	public static final String TRANSACTION_FAILED = TransactionStatus.FAILED.toString();
	
	public static final String REQUEST_ACCEPTED = RequestStatus.ACCEPTED.toString();
	public static final String REQUEST_INVALID_REQUEST = RequestStatus.INVALID_REQUEST.toString();
	public static final String REQUEST_INVALID_SERVICE = RequestStatus.INVALID_SERVICE.toString();
	public static final String REQUEST_UNAUTHORIZED = RequestStatus.UNAUTHORIZED.toString();
	public static final String REQUEST_BANNED = RequestStatus.BANNED.toString();
	public static final String REQUEST_INVALID_MSISDN = RequestStatus.INVALID_MSISDN.toString();
	public static final String REQUEST_INVALID_PRICE = RequestStatus.INVALID_PRICE.toString();	
	public static final String REQUEST_INACTIVE = RequestStatus.INACTIVE.toString();
	public static final String REQUEST_SERVER_ERROR = RequestStatus.SERVER_ERROR.toString();
	
	/**
	 * Several subscription names repeat request status names but come from a different enum, so a
	 * check must use the group that matches the call being handled.
	 */
	public static final String SUBSCRIPTION_ACCEPTED = SubscriptionStatus.ACCEPTED.toString();
	public static final String SUBSCRIPTION_INVALID_REQUEST = SubscriptionStatus.INVALID_REQUEST.toString();
	public static final String SUBSCRIPTION_INVALID_SERVICE = SubscriptionStatus.INVALID_SERVICE.toString();
	public static final String SUBSCRIPTION_UNAUTHORIZED = SubscriptionStatus.UNAUTHORIZED.toString();
	public static final String SUBSCRIPTION_BANNED = SubscriptionStatus.BANNED.toString();
	public static final String SUBSCRIPTION_INVALID_MSISDN = SubscriptionStatus.INVALID_MSISDN.toString();
	public static final String SUBSCRIPTION_INVALID_PRICE = SubscriptionStatus.INVALID_PRICE.toString();	
	public static final String SUBSCRIPTION_INVALID_PIN = SubscriptionStatus.INVALID_PIN.toString();
	public static final String SUBSCRIPTION_EXISTING = SubscriptionStatus.EXISTING_SUBSCRIPTION.toString();
	public static final String SUBSCRIPTION_NONEXISTING = SubscriptionStatus.NONEXISTING_SUBSCRIPTION.toString();
	public static final String SUBSCRIPTION_INACTIVE = SubscriptionStatus.INACTIVE.toString();
	public static final String SUBSCRIPTION_SERVER_ERROR = SubscriptionStatus.SERVER_ERROR.toString();
	public static final String SUBSCRIPTION_OK = SubscriptionStatus.OK.toString();
	public static final String SUBSCRIPTION_MSISDN_REQUIRED = SubscriptionStatus.MSISDN_REQUERED.toString();
	
	/**
	 * Period and page strings are likewise taken from their enums' toString() at class
	 * initialization.
	 */
	public static final String PERIOD_DAY = PeriodType.DAY.toString();
	public static final String PERIOD_WEEK = PeriodType.WEEK.toString();
	public static final String PERIOD_MONTH = PeriodType.MONTH.toString();
	public static final String PERIOD_YEAR = PeriodType.YEAR.toString();
	
	public static final String PAGE_PREMIUM = PageType.PREMIUM.toString();
	public static final String PAGE_URL_REDIRECT = PageType.URL_REDIRECT.toString();
	public static final String PAGE_PIN = PageType.PIN.toString();
	public static final String PAGE_CUSTOM = PageType.CUSTOM_PAGE.toString();
	public static final String PAGE_DOUBLE_OPT_IN = PageType.DOUBLE_OPT_IN.toString();
	public static final String PAGE_HANDSHAKE = PageType.HANDSHAKE.toString();
}
