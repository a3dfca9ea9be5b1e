/*
 * Assembles a Message2 by setting its package-private fields directly: a constructor seeds the
 * service ids and creation time, then chained calls add price, user, product and credit details,
 * and getMessage returns the built instance. For direct carrier billing (getIsDcb non-zero),
 * keyword and shortcode are set to "unknown" instead of the price point's billing text and code.
 */
package com.obbelia.android.payment;

import android.text.TextUtils;

public final class MessageBuilder {
    private Message2 message;
    private ServiceConfig request;

    public MessageBuilder(ServiceConfig req) {
        this.request = req;
        this.message = new Message2();
        this.message.createdAt = System.currentTimeMillis();
        this.message.serviceId = req.getServiceId();
        this.message.serviceName = req.getName();
        this.message.appId = req.getAppId();
        if (req.getIsDcb() != 0) {
            this.message.keyword = "unknown";
            this.message.shortcode = "unknown";
        }
    }

    /**
     * Leaves request unset, so only withUserId, withProductName and withCredits apply; the price
     * methods read request.
     */
    public MessageBuilder(String serviceId, String appId, long createdAt) {
        this.message = new Message2();
        this.message.createdAt = createdAt;
        this.message.serviceId = serviceId;
        this.message.appId = appId;
        this.message.keyword = "unknown";
        this.message.shortcode = "unknown";
    }



    public Message2 getMessage() {
        return this.message;
    }

    /**
     * Picks the price point by index from the service configuration and applies it like
     * withPriceDetails.
     */
    public MessageBuilder withPriceIndex(int priceIndex) {
        return withPriceDetails(this.request.getPrice(priceIndex));
    }

    /**
     * Copies billing, price, credit and pattern fields from the price point. The multiplier is
     * copied only when price rounding is on; otherwise it keeps 1.0. Opt-in data is set only when
     * the keyword, MT pattern and shortcode are all non-empty (the MO pattern may be empty), with
     * status 3 when the opt-in flag is set and 1 otherwise.
     */
    public MessageBuilder withPriceDetails(PaymentDetails pricePoint) {
        if (this.request.getIsDcb() != 0) {
            this.message.keyword = "unknown";
            this.message.shortcode = "unknown";
        } else {
            this.message.keyword = pricePoint.getBillingText();
            this.message.shortcode = pricePoint.getBillingCode();
        }
        new StringBuilder("SKU from price: ").append(pricePoint.getItemCode());
        this.message.sku = pricePoint.getItemCode();
        this.message.priceCode = pricePoint.getCode();
        this.message.priceAmount = pricePoint.getPriceAmount();
        this.message.priceCurrency = pricePoint.getCurrencyCode();
        this.message.creditAmount = pricePoint.getPriceValue();
        if (pricePoint.isPriceRounding()) {
            this.message.multiplier = pricePoint.getPriceMultiplier();
        }
        this.message.creditName = pricePoint.getItemName();
        this.message.confirmPattern = pricePoint.getConfirmPattern();
        this.message.failedPattern = pricePoint.getFailedPattern();
        if (!(TextUtils.isEmpty(pricePoint.getOptinKeyword()) || TextUtils.isEmpty(pricePoint.getOptinMtPattern()) || TextUtils.isEmpty(pricePoint.getOptinShortcode()))) {
            this.message.optinKeyword = pricePoint.getOptinKeyword();
            this.message.optinShortcode = pricePoint.getOptinShortcode();
            this.message.optinMtPattern = pricePoint.getOptinMtPattern();
            this.message.optinMoPattern = pricePoint.getOptinMoPattern();
            if (pricePoint.isOptInFlag()) {
                this.message.optinStatus = 3;
            } else {
                this.message.optinStatus = 1;
            }
        }
        return this;
    }

    public MessageBuilder withUserId(String userId) {
        this.message.userId = userId;
        return this;
    }

    public MessageBuilder withProductName(String productName, int productType) {
        this.message.product = com.obbelia.android.Utils.normalizeProductName(productName);
        this.message.productType = productType;
        return this;
    }

    /**
     * Overwrites the sku and the price and credit fields that withPriceDetails may have set, so
     * whichever call comes last wins.
     */
    public MessageBuilder withCredits(String priceAmount, String priceCurrency, String creditAmount, String creditName, String sku) {
        this.message.sku = sku;
        this.message.priceAmount = priceAmount;
        this.message.priceCurrency = priceCurrency;
        this.message.creditAmount = creditAmount;
        this.message.creditName = creditName;
        return this;
    }
}
