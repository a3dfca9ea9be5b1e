/*
 * Represents one payment message stored as a row of the "messages" SQLite table, with its service,
 * price, credit, opt-in and billing state. The static finders build instances through
 * queryMessages by mapping columns by position. save inserts a new row (id -1 means not yet
 * inserted) and later calls on the same instance go to update. applyStatusCode moves billingStatus
 * from a status string, and broadcastStatusChange announces each distinct status once per
 * instance. MessageBuilder fills the package-private fields directly before the first save.
 */
package com.obbelia.android.payment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.obbelia.android.DeviceInfo;
import com.obbelia.android.Log2;
import com.obbelia.android.Network;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class Message2
{
    /**
     * Modulus 100000 keeps the hashed codes in 0..99999, so after zero padding they are always
     * exactly five digits.
     */
    private static BigInteger hashModulus;
    private String requestId;
    /**
     * Creation time in epoch milliseconds; finders sort on it, and it is the first half of the
     * fallback request id.
     */
    long createdAt;
    private long id;
    /**
     * Stays 1.0 unless a price point with rounding sets it; describe appends it only when it
     * differs from 1.0.
     */
    double multiplier;
    /**
     * Guards lastNotifiedStatus so that two threads calling broadcastStatusChange cannot both send
     * the same status.
     */
    private Object lock;
    /**
     * -1 matches no billing status, so the first broadcastStatusChange on an instance always
     * sends.
     */
    private int lastNotifiedStatus;
    String priceAmount;
    String confirmPattern;
    String failedPattern;
    String creditName;
    String creditAmount;
    String priceCurrency;
    int productType;
    String serviceId;
    String serviceName;
    /**
     * 0 initially; applyStatusCode sets 1 for not confirmed, 2 for confirmed and 3 for billing
     * failure, and 2 and 3 are final.
     */
    private int billingStatus;
    String shortcode;
    String keyword;
    String product;
    String sku;
    String appId;
    String optinKeyword;
    String priceCode;
    String optinMtPattern;
    String optinMoPattern;
    String optinShortcode;
    String userId;
    /**
     * 0 means no opt-in, 1 or 3 means a reply is pending (3 when the price point's opt-in flag is
     * set), and 2 means the reply SMS was sent.
     */
    int optinStatus;

    static 
    {
        Message2.hashModulus = new BigInteger("100000");
    }

    public Message2() {
        // -1 marks a message that has not been inserted; isSaved, save and update all depend on
        // this sentinel.
        this.id = -1L;
        this.shortcode = null;
        this.keyword = null;
        this.product = null;
        this.sku = null;
        this.productType = 0;
        this.serviceId = null;
        this.serviceName = null;
        this.priceCode = null;
        this.userId = null;
        this.appId = null;
        this.billingStatus = 0;
        this.createdAt = 0L;
        this.multiplier = 1.0;
        this.optinKeyword = null;
        this.optinShortcode = null;
        this.optinStatus = 0;
        this.optinMtPattern = null;
        this.optinMoPattern = null;
        this.lock = new Object();
        this.lastNotifiedStatus = -1;
    }

    private boolean isSaved() {
        return this.id != -1L;
    }
    /**
     * Returns null when no row has that id or when the database is closed.
     */
    public static Message2 findById(final SQLiteDatabase sqLiteDatabase, final long n) {
        final List queryMessages = queryMessages(sqLiteDatabase, "id = ?", new String[] { String.valueOf(n) }, null);
        Message2 value;
        if (queryMessages.size() > 0) {
            value = (Message2) queryMessages.get(0);
        }
        else {
            value = null;
        }
        return value;
    }
    /**
     * Finds the newest message of product type 1 for this service and product. The name is
     * normalized the same way withProductName stores it, so lookups match stored names. Returns
     * null when nothing matches.
     */
    public static Message2 findByProduct(final SQLiteDatabase sqLiteDatabase, final String s, final String s2) {
        Message2 value;
        final List queryMessages = queryMessages(sqLiteDatabase, "product = ? AND product_type = ? AND service_id = ?", new String[] { com.obbelia.android.Utils.normalizeProductName(s2), String.valueOf(1), s }, "created_at DESC LIMIT 1");
        if (queryMessages.size() > 0) {
            value = (Message2) queryMessages.get(0);
        }
        else {
            value = null;
        }
        return value;
    }
    /**
     * Messages with a price amount whose status is not confirmed (1) or confirmed (2), newest
     * first; failed ones (3) are excluded.
     */
    public static List findBillable(final SQLiteDatabase sqLiteDatabase) {
        return queryMessages(sqLiteDatabase, "price_amount IS NOT NULL AND (billing_status = ? OR billing_status = ?)", new String[] { String.valueOf(2), String.valueOf(1) }, "created_at DESC");
    }
    /**
     * Shared reader for every finder: queries "messages" with the given selection, arguments and
     * order-by clause and maps each row by column position. A closed database yields an empty
     * immutable list. Any exception is swallowed, so the rows read before it are returned.
     */
    private static List queryMessages(final SQLiteDatabase sqLiteDatabase, final String s, final String[] array, final String s2) {
        List list;
        if (!sqLiteDatabase.isOpen()) {
            list = Collections.emptyList();
        }
        else {
            final ArrayList<Message2> messages = new ArrayList<Message2>();
            try {
                // The order of this column array fixes the indexes read below; inserting or
                // reordering a column means shifting every later getX index.
                final Cursor query = sqLiteDatabase.query("messages", new String[] { "id", "service_id", "app_id", "user_id", "shortcode", "keyword", "pricecode", "product", "service_name", "billing_status", "optin_status", "optin_keyword", "optin_mtpattern", "optin_mopattern", "optin_shortcode", "created_at", "updated_at", "product_type", "credit_name", "credit_amount", "price_currency", "price_amount", "confirm_pattern", "failed_pattern", "sku", "request_id" }, s, array, (String)null, (String)null, s2);
                if (query != null) {
                    try {
                    while (query.moveToNext()) {
                        final Message2 message2 = new Message2();
                        message2.id = query.getLong(0);
                        message2.serviceId = query.getString(1);
                        message2.appId = query.getString(2);
                        message2.userId = query.getString(3);
                        message2.shortcode = query.getString(4);
                        message2.keyword = query.getString(5);
                        message2.priceCode = query.getString(6);
                        message2.product = query.getString(7);
                        message2.serviceName = query.getString(8);
                        message2.billingStatus = query.getInt(9);
                        message2.optinStatus = query.getInt(10);
                        message2.optinKeyword = query.getString(11);
                        message2.optinMtPattern = query.getString(12);
                        message2.optinMoPattern = query.getString(13);
                        message2.optinShortcode = query.getString(14);
                        message2.createdAt = query.getLong(15);
                        // updated_at is read but not stored on the instance.
                        query.getLong(16);
                        message2.productType = query.getInt(17);
                        message2.creditName = query.getString(18);
                        message2.creditAmount = query.getString(19);
                        message2.priceCurrency = query.getString(20);
                        message2.priceAmount = query.getString(21);
                        message2.confirmPattern = query.getString(22);
                        message2.failedPattern = query.getString(23);
                        message2.sku = query.getString(24);
                        message2.requestId = query.getString(25);
                        // Rows saved without a request id get one built from createdAt and id,
                        // e.g. createdAt 1700 and id 5 give "1700a5". This is the same rule save
                        // applies after an insert, so both paths agree.
                        if (TextUtils.isEmpty((CharSequence)message2.requestId)) {
                            message2.requestId = new StringBuilder(String.valueOf(message2.createdAt)).append("a").append(message2.id).toString();
                        }
                        messages.add(message2);
                    }
                    } finally {
                        // Closes the cursor even when reading a row throws.
                        query.close();
                    }
                }
            }
            catch (Exception ex) {}
            list = messages;
        }
        return list;
    }

    /**
     * Broadcasts a status that is not tied to a stored message, so message_id is always "-1". The
     * ordered broadcast is limited to receivers holding the permission named by the
     * broadcast_permission preference. Nothing is sent while Network.isEnabled is false.
     */
    public static void broadcastBillingStatus(final Context context, final int i, final String s, final String s2) {
        if (Network.isEnabled(context)) {
            final String string = context.getSharedPreferences("com.obbelia.android.PREFS", 0).getString("broadcast_permission", "");
            final Intent intent = new Intent("com.obbelia.android.PAYMENT_STATUS_CHANGED");
            final Bundle extras = new Bundle();
            extras.putInt("billing_status", i);
            extras.putString("message_id", String.valueOf(-1));
            extras.putString("product_name", s2);
            extras.putString("service_id", s);
            extras.putString("user_id", DeviceInfo.getUserId(context));
            intent.putExtras(extras);
            context.sendOrderedBroadcast(intent, string);
        }
    }

    /**
     * Messages still waiting for confirmation (status 1), in no set order.
     */
    public static List findNotConfirmed(final SQLiteDatabase sqLiteDatabase) {
        return queryMessages(sqLiteDatabase, "billing_status = ?", new String[] { String.valueOf(1) }, null);
    }

    public final void setBillingStatus(final int n) {
        this.billingStatus = n;
    }

    /**
     * Sends an ordered broadcast with the full payment details, but only when billingStatus
     * differs from the last status this instance sent. Repeated calls after the same status
     * therefore do nothing. The record lives only in memory, so a newly loaded instance broadcasts
     * again.
     */
    public final void broadcastStatusChange(final Context context) {
        if (Network.isEnabled(context)) {
            synchronized (this.lock) {
                if (this.lastNotifiedStatus != this.billingStatus) {
                    final String string = context.getSharedPreferences("com.obbelia.android.PREFS", 0).getString("broadcast_permission", "");
                    final Intent intent = new Intent("com.obbelia.android.PAYMENT_STATUS_CHANGED");
                    final Bundle extras = new Bundle();
                    extras.putInt("billing_status", this.billingStatus);
                    extras.putString("credit_amount", this.creditAmount);
                    extras.putString("credit_name", this.creditName);
                    extras.putString("message_id", String.valueOf(this.id));
                    extras.putString("payment_code", this.requestId);
                    extras.putString("price_amount", this.priceAmount);
                    extras.putString("price_currency", this.priceCurrency);
                    extras.putString("product_name", this.product);
                    extras.putString("sku", this.sku);
                    extras.putString("service_id", this.serviceId);
                    extras.putString("user_id", this.userId);
                    intent.putExtras(extras);
                    context.sendOrderedBroadcast(intent, string);
                    // Recorded only after sending. When the network check fails nothing is
                    // recorded, so a later call still sends.
                    this.lastNotifiedStatus = this.billingStatus;
                }
            }
        }
    }

    public final void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    /**
     * Checks serviceId, appId and userId in that order, logs only the first empty one and returns
     * false.
     */
    public final boolean isValid() {
        boolean b = false;
        if (TextUtils.isEmpty(this.serviceId)) {
            Log2.error("serviceId missing from Message");
        }
        else if (TextUtils.isEmpty(this.appId)) {
            Log2.error("appId missing from Message");
        }
        else if (TextUtils.isEmpty(this.userId)) {
            Log2.error("userId missing from Message");
        }
        else {
            b = true;
        }
        return b;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Handles an incoming SMS text while opt-in is pending (status 1 or 3). The reply keyword
     * defaults to optinKeyword. When optinMoPattern is set and finds a match in the text, the
     * whole matched text is used instead; a bad pattern or other error keeps the default. After
     * sending to optinShortcode, status becomes 2, so repeated calls do nothing. The new status is
     * not saved here.
     */
    public final void handleMoMessage(final String s) {
        if (this.optinStatus == 1 || this.optinStatus == 3) {
            String keyword = this.optinKeyword;
            if (!TextUtils.isEmpty((CharSequence)this.optinMoPattern)) {
                try {
                    final Matcher matcher = Pattern.compile(this.optinMoPattern).matcher(s);
                    if (matcher.find()) {
                        keyword = matcher.group();
                        new StringBuilder("Mo pattern matched! Keyword: ").append(keyword);
                    }
                }
                catch (PatternSyntaxException ex) {
                    new StringBuilder("Can't compile pattern ").append(this.optinMoPattern);
                }
                catch (Exception ex2) {}
            }
            new StringBuilder("Sending ").append(keyword).append(" to ").append(this.optinShortcode);
            com.obbelia.android.Utils.sendSms(this.optinShortcode, keyword, null);
            this.optinStatus = 2;
        }
    }

    public final String getShortcode() {
        return this.shortcode;
    }

    /**
     * Returns false when the database is closed. An unsaved message is inserted with all its
     * fields and takes the new row id. SQLiteDatabase.insert returns -1 on failure, so id stays -1
     * and the result is false. A message that is already saved is written through update.
     */
    public final boolean save(final SQLiteDatabase sqLiteDatabase) {
        boolean b = false;
        if (!sqLiteDatabase.isOpen()) {
            b = b;
        }
        else if (!this.isSaved()) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("service_id", this.serviceId);
            contentValues.put("app_id", this.appId);
            contentValues.put("user_id", this.userId);
            contentValues.put("shortcode", this.shortcode);
            contentValues.put("keyword", this.keyword);
            contentValues.put("pricecode", this.priceCode);
            contentValues.put("product", this.product);
            contentValues.put("service_name", this.serviceName);
            contentValues.put("billing_status", this.billingStatus);
            contentValues.put("optin_status", this.optinStatus);
            contentValues.put("optin_keyword", this.optinKeyword);
            contentValues.put("optin_shortcode", this.optinShortcode);
            contentValues.put("optin_mtpattern", this.optinMtPattern);
            contentValues.put("optin_mopattern", this.optinMoPattern);
            contentValues.put("created_at", this.createdAt);
            contentValues.put("updated_at", System.currentTimeMillis());
            contentValues.put("product_type", this.productType);
            contentValues.put("credit_name", this.creditName);
            contentValues.put("credit_amount", this.creditAmount);
            contentValues.put("price_currency", this.priceCurrency);
            contentValues.put("price_amount", this.priceAmount);
            contentValues.put("confirm_pattern", this.confirmPattern);
            contentValues.put("failed_pattern", this.failedPattern);
            contentValues.put("sku", this.sku);
            contentValues.put("request_id", this.requestId);
            this.id = sqLiteDatabase.insert("messages", (String)null, contentValues);
            // Builds the fallback request id only after the insert, because it needs the new row
            // id; the row itself keeps an empty request_id, and queryMessages rebuilds the same
            // value when reading.
            if (TextUtils.isEmpty((CharSequence)this.requestId)) {
                this.requestId = new StringBuilder(String.valueOf(this.createdAt)).append("a").append(this.id).toString();
            }
            b = this.isSaved();
        }
        else {
            b = this.update(sqLiteDatabase);
        }
        return b;
    }

    /**
     * Status codes are matched without regard to case. Once the status is 2 or 3, every code is
     * rejected and false is returned. Example: "confirmed" on status 1 gives 2 and true.
     * "NOTCONFIRMED" on status 1 returns true with no change. An unknown code returns false and
     * leaves the status as it is.
     */
    public final boolean applyStatusCode(final String s) {
        boolean b = true;
        if (this.billingStatus == 2 || this.billingStatus == 3) {
            b = false;
        }
        else if (s.equalsIgnoreCase("CONFIRMED")) {
            this.billingStatus = 2;
        }
        else if (s.equalsIgnoreCase("BILLFAIL")) {
            this.billingStatus = 3;
        }
        else if (s.equalsIgnoreCase("NOTCONFIRMED")) {
            this.billingStatus = 1;
        }
        else {
            b = false;
        }
        return b;
    }

    public final String getProduct() {
        return this.product;
    }

    /**
     * Writes every field except request_id to the row with this id and returns true when at least
     * one row changed. An unsaved instance (id -1) matches no row, so it returns false.
     */
    public final boolean update(final SQLiteDatabase sqLiteDatabase) {
        boolean b = false;
        if (sqLiteDatabase.isOpen()) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("updated_at", System.currentTimeMillis());
            contentValues.put("service_id", this.serviceId);
            contentValues.put("app_id", this.appId);
            contentValues.put("user_id", this.userId);
            contentValues.put("shortcode", this.shortcode);
            contentValues.put("keyword", this.keyword);
            contentValues.put("pricecode", this.priceCode);
            contentValues.put("product", this.product);
            contentValues.put("service_name", this.serviceName);
            contentValues.put("billing_status", this.billingStatus);
            contentValues.put("optin_status", this.optinStatus);
            contentValues.put("optin_keyword", this.optinKeyword);
            contentValues.put("optin_shortcode", this.optinShortcode);
            contentValues.put("optin_mtpattern", this.optinMtPattern);
            contentValues.put("optin_mopattern", this.optinMoPattern);
            contentValues.put("created_at", this.createdAt);
            contentValues.put("updated_at", System.currentTimeMillis());
            contentValues.put("product_type", this.productType);
            contentValues.put("credit_name", this.creditName);
            contentValues.put("credit_amount", this.creditAmount);
            contentValues.put("price_currency", this.priceCurrency);
            contentValues.put("price_amount", this.priceAmount);
            contentValues.put("confirm_pattern", this.confirmPattern);
            contentValues.put("failed_pattern", this.failedPattern);
            contentValues.put("sku", this.sku);
            if (sqLiteDatabase.update("messages", contentValues, "id = ?", new String[] { String.valueOf(this.id) }) > 0) {
                b = true;
            }
            else {
                b = false;
            }
        }
        return b;
    }

    public final int getBillingStatus() {
        return this.billingStatus;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final String getPriceCode() {
        return this.priceCode;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final int getOptinStatus() {
        return this.optinStatus;
    }

    public final String getOptinMtPattern() {
        return this.optinMtPattern;
    }

    /**
     * Back to 0, after which handleMoMessage ignores incoming texts.
     */
    protected final void resetOptinStatus() {
        this.optinStatus = 0;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreditName() {
        return this.creditName;
    }

    public final String getCreditAmount() {
        return this.creditAmount;
    }

    public final String getPriceCurrency() {
        return this.priceCurrency;
    }

    public final int getProductType() {
        return this.productType;
    }

    public final String getPriceAmount() {
        return this.priceAmount;
    }

    /**
     * Builds a space-separated line of keyword, serviceId, userId, sku, product, requestId and
     * priceCode. An empty sku or product is written as "null", and other nulls also print as
     * "null". A multiplier other than 1.0 adds " m" and its rounded percent, e.g. 1.25 gives "
     * m125".
     */
    public final String describe() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.keyword);
        sb.append(" ");
        sb.append(this.serviceId);
        sb.append(" ");
        sb.append(this.userId);
        sb.append(" ");
        new StringBuilder("SKU before sending: ").append(this.sku);
        String sku;
        if (TextUtils.isEmpty((CharSequence)this.sku)) {
            sku = "null";
        }
        else {
            sku = this.sku;
        }
        sb.append(sku);
        sb.append(" ");
        String product;
        if (TextUtils.isEmpty((CharSequence)this.product)) {
            product = "null";
        }
        else {
            product = this.product;
        }
        sb.append(product);
        sb.append(" ");
        sb.append(this.requestId);
        sb.append(" ");
        sb.append(this.priceCode);
        if (this.multiplier != 1.0) {
            sb.append(" m");
            sb.append(Math.round(100.0 * this.multiplier));
        }
        return sb.toString();
    }

    /**
     * Hashes serviceId, userId, requestId and appId joined together, takes the remainder mod
     * 100000 and left-pads it to five digits, so a remainder of 42 gives "00042". The same field
     * values always give the same code.
     */
    public final String buildReferenceCode() {
        String s = com.obbelia.android.Utils.hash(this.serviceId + this.userId + this.requestId + this.appId).mod(Message2.hashModulus).toString(10);
        while (s.length() < 5) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Same scheme as buildReferenceCode, but the hash also covers priceCode and the result is
     * prefixed with "e", e.g. a remainder of 7 gives "e00007".
     */
    public final String buildExternalCode() {
        String externalRequestId = com.obbelia.android.Utils.hash(this.serviceId + this.userId + this.requestId + this.priceCode + this.appId).mod(Message2.hashModulus).toString(10);
        while (externalRequestId.length() < 5) {
            externalRequestId = "0" + externalRequestId;
        }
        return "e" + externalRequestId;
    }

    public final String getConfirmPattern() {
        return this.confirmPattern;
    }

    public final String getFailedPattern() {
        return this.failedPattern;
    }

    public final String getSku() {
        return this.sku;
    }

    public final double getMultiplier() {
        return this.multiplier;
    }
}
