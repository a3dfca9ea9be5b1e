/*
 * Serializable holder of the display and billing details for one purchase action, filled through
 * setters. Most members are plain get/set pairs. The only derived values are getPriceValue, which
 * can scale an integer price by the multiplier, and getPriceText, which puts that value into the
 * price template.
 */
package com.obbelia.android.payment;

import java.io.Serializable;

/**
 * Contains payment details for each purchase actions.
 */
public final class PaymentDetails implements Serializable {

    private String name;
    private String label;
    private String code;
    private boolean optInFlag;
    private String productCode;
    private String referenceCode;
    private String itemName;
    private String itemCode;
    /**
     * The price is kept as text; getPriceValue parses it as an integer only when rounding is on.
     */
    private String priceAmount;
    private String itemType;
    /**
     * getPriceText looks for the priceAmount text in this template and replaces its first
     * occurrence.
     */
    private String priceTemplate;
    private String billingUrl;
    private String billingCode;
    private String billingText;
    private String currencyCode;
    private String displayText;
    private String priceLabel;
    private String shortDescription;

    /**
     * Defaults to true, so prices are scaled and floored unless setPriceRounding(false) is called.
     */
    private boolean priceRounding = true;
    /**
     * The default of 1 leaves an integer price unchanged.
     */
    private double multiplier = 1;
    private boolean optInDone;
    private String confirmPattern;
    private String failedPattern;
    private String optinKeyword;
    private String optinShortcode;
    private String optinMtPattern;
    private String optinMoPattern;

    public String getName() {
        return this.name;
    }

    /**
     * With rounding on and a price set, the first match of priceAmount in the template is replaced
     * by getPriceValue. For example, template "Pay 5 EUR", amount "5" and multiplier 2.5 give "Pay
     * 12 EUR". replaceFirst treats priceAmount as a regular expression and the value as a
     * replacement string. In every other case the template comes back unchanged.
     */
    public String getPriceText() {
        if (this.priceRounding && this.priceAmount != null) {
            String value = this.getPriceValue();
            if (value != null)
                return this.priceTemplate.replaceFirst(this.priceAmount, value);
        }
        return this.priceTemplate;
    }

    /**
     * Parses priceAmount as an int, multiplies by the multiplier, floors toward minus infinity and
     * casts to int. For example, "5" × 2.5 = 12.5 gives "12", and "-3" × 1.5 = -4.5 gives "-5".
     * The cast saturates, so "2000000000" × 2 gives "2147483647". A non-integer such as "4.99", or
     * null, throws NumberFormatException and returns priceAmount as is. With rounding off,
     * priceAmount is also returned as is.
     */
    public String getPriceValue() {
        String result = null;
        if (this.priceRounding) {
            try {
                double temp = Integer.parseInt(this.priceAmount);
                temp *= this.multiplier;
                result = Integer.toString((int) Math.floor(temp));
            }
            catch (NumberFormatException nfe) {
                result = this.priceAmount;
            }
        }
        else
            result = this.priceAmount;
        return result;
    }

    /**
     * Read only by getPriceValue, and only while rounding is on.
     */
    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    @Override
	public String toString() {
		return null;
	}

	public void setName(String name) {
        this.name = name;
    }

    public void setOptInFlag(boolean flag) {
        this.optInFlag = flag;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptInDone(boolean flag) {
        this.optInDone = flag;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * With rounding off, getPriceValue returns the raw amount and getPriceText the raw template.
     */
    public void setPriceRounding(boolean rounding) {
        this.priceRounding = rounding;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public boolean isOptInFlag() {
        return this.optInFlag;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getItemType() {
        return this.itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setPriceTemplate(String priceTemplate) {
        this.priceTemplate = priceTemplate;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPriceLabel() {
        return this.priceLabel;
    }

    public void setDisplayText(String useText) {
        this.displayText = useText;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public boolean isOptInDone() {
        return this.optInDone;
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    public String getReferenceCode() {
        return this.referenceCode;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public void setShortDescription(String description) {
        this.shortDescription = description;
    }

    public String getBillingText() {
        return this.billingText;
    }

    public void setBillingText(String billingText) {
        this.billingText = billingText;
    }

    public String getBillingCode() {
        return this.billingCode;
    }

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    public String getBillingUrl() {
        return this.billingUrl;
    }

    public boolean isPriceRounding() {
        return this.priceRounding;
    }

    /**
     * Returns the value set by setMultiplier.
     */
    public double getPriceMultiplier() {
        return this.multiplier;
    }

    public void setBillingUrl(String billingUrl) {
        this.billingUrl = billingUrl;
    }

    public String getPriceAmount() {
        return this.priceAmount;
    }

    public String getConfirmPattern() {
        return this.confirmPattern;
    }

    public void setConfirmPattern(String confirmPattern) {
        this.confirmPattern = confirmPattern;
    }

    public String getFailedPattern() {
        return this.failedPattern;
    }

    public void setFailedPattern(String failedPattern) {
        this.failedPattern = failedPattern;
    }

    public String getOptinKeyword() {
        return this.optinKeyword;
    }

    public void setOptinKeyword(String optinKeyword) {
        this.optinKeyword = optinKeyword;
    }

    public String getOptinShortcode() {
        return this.optinShortcode;
    }

    public void setOptinShortcode(String optinShortcode) {
        this.optinShortcode = optinShortcode;
    }

    public String getOptinMtPattern() {
        return this.optinMtPattern;
    }

    public void setOptinMtPattern(String optinMtPattern) {
        this.optinMtPattern = optinMtPattern;
    }

    public String getOptinMoPattern() {
        return this.optinMoPattern;
    }

    public void setOptinMoPattern(String optinMoPattern) {
        this.optinMoPattern = optinMoPattern;
    }

}
