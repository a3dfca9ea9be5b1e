package com.obbelia.android.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obbelia.android.ActionFactory;
import com.obbelia.android.ApiException;
import com.obbelia.android.PaymentAction;
import com.obbelia.android.TriggerAction;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Service Data object, contains information about merchant service parameters 
 *
 */
public final class ServiceConfig
{

    /**
     * Builds a config for the given ids: timeout 180, DCB off, no prices, actions or offers.
     */
    public ServiceConfig(String serviceId, String appId)
    {
        vat = null;
        // Keep 180 in step with the Bundle constructor's default.
        timeout = 180L;
        creditName = null;
        supportWebsite = null;
        supportEmail = null;
        supportPhone = null;
        englishInfo = null;
        localInfo = null;
        englishLegal = null;
        localLegal = null;
        footer = null;
        alternativeFlow = null;
        virtualCreditSales = false;
        prices = new ArrayList<PaymentDetails>();
        dcbActions = new LinkedList<PaymentAction>();
        isDcb = 0;
        offers = null;
        offerTrigger = null;
        offersUrl = null;
        offersDescription = null;
        offersError = null;
        this.serviceId = serviceId;
        this.appId = appId;
        prices = new ArrayList();
        dcbActions = new LinkedList();
    }

    /**
     * Restores a config written by toBundle. A null source leaves timeout 180, empty lists and
     * every other field at its default.
     */
    public ServiceConfig(Context context, Bundle source)
    {
        timeout = 180L;
        confirmationText = null;
        confirmationHtml = null;
        prices = new ArrayList<PaymentDetails>();
        dcbActions = new LinkedList<PaymentAction>();
        if (source != null)
        {
            serviceId = source.getString("SERVICEID");
            appId = source.getString("APPID");
            name = source.getString("NAME");
            showHistory = source.getBoolean("SHOW_HISTORY", false);
            skipPaymentDialog = source.getBoolean("SKIP_PAYMENT_DIALOG", false);
            virtualCreditSales = source.getBoolean("VIRTUAL_CREDIT_SALES", false);
            vat = source.getString("VAT");
            // A missing TIMEOUT falls back to 180, matching the other constructor.
            timeout = source.getLong("TIMEOUT", 180L);
            creditName = source.getString("CREDIT_NAME");
            supportWebsite = source.getString("SUPPORTWEBSITE");
            supportEmail = source.getString("SUPPORTEMAIL");
            supportPhone = source.getString("SUPPORTPHONE");
            englishInfo = source.getString("ENGLISHINFO");
            localInfo = source.getString("LOCALINFO");
            englishLegal = source.getString("ENGLISHLEGAL");
            localLegal = source.getString("LOCALLEGAL");
            englishPending = source.getString("ENGLISHPENDING");
            localPending = source.getString("LOCALPENDING");
            footer = source.getString("FOOTER");
            alternativeFlow = source.getString("ALTERNATIVE_FLOW");
            enablePendingText = source.getBoolean("ENABLE_PENDING_TEXT", true);
            confirmationText = source.getString("KEY_CONFIRMATION_TEXT");
            confirmationHtml = source.getString("KEY_CONFIRMATION_HTML");
            // A bundle without PRICES leaves prices null.
            prices = (ArrayList<PaymentDetails>)source.getSerializable("PRICES");
            offersError = source.getString("KEY_OFFERS_ERROR");
            offersDescription = source.getString("KEY_OFFERS_DESCRIPTION");
            offersUrl = source.getString("KEY_OFFERS_URL");
            if (source.getBundle("KEY_OFFER_TRIGGER") != null)
            {
                // The factory receives this config while later fields are still unset.
                offerTrigger = (TriggerAction)ActionFactory.create(context, this, source.getBundle("KEY_OFFER_TRIGGER"));
            }
            cmccServiceId = source.getString("KEY_CMCC_SERVICEID");
            cmccUrl = source.getString("KEY_CMCC_URL");
            cmccShortcode = source.getString("KEY_CMCC_SHORTCODE");
            // An absent KEY_OFFER_COUNT reads as 0, giving an empty, non-null offers array.
            // toBundle writes that key only when offers is non-null.
            Offer restored[] = new Offer[source.getInt("KEY_OFFER_COUNT")];
            for (int i = 0; i < restored.length; i++)
            {
                restored[i] = new Offer(source.getBundle("KEY_OFFER_PREFIX" + i));
            }

            offers = restored;
            // PRICE_COUNT holds the number of DCB actions, as toBundle writes it, not the number
            // of prices.
            int priceCount = source.getInt("PRICE_COUNT", 0);
            Bundle cancel = source.getBundle("DCB_CANCEL");
            if (cancel != null)
            {
                dcbCancel = ActionFactory.create(context, this, cancel);
            }
            String readingMessage = "ObbeliaService reading " + priceCount + " actions";
            for (int i = 0; i < priceCount; i++)
            {
                // Actions the factory returns as null are skipped. dcbActions can then be shorter
                // than PRICE_COUNT but keeps the DCB_ order.
                PaymentAction pa = ActionFactory.create(context, this, source.getBundle("DCB_" + i));
                if (pa != null)
                {
                    String addingMessage = "Adding " + pa.getName() + " to dcbActions";
                    dcbActions.add(pa);
                }
            }

            String countMessage = "DcbActions count: " + dcbActions.size();
            isDcb = source.getInt("IS_DCB", 0);
        }
    }

    public final String getServiceId()
    {
        return serviceId;
    }

    public final String getAppId()
    {
        return appId;
    }

    public final String getName()
    {
        return name;
    }

    public final void setVat(String vat)
    {
        this.vat = vat;
    }

    public final String getVat()
    {
        return vat;
    }

    public final void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }

    public final long getTimeout()
    {
        return timeout;
    }

    public final void setCreditName(String creditName)
    {
        this.creditName = creditName;
    }

    public final String getCreditName()
    {
        return creditName;
    }

    public final void setSupportWebsite(String url)
    {
        supportWebsite = url;
    }

    public final void setSupportEmail(String email)
    {
        supportEmail = email;
    }

    public final void setSupportPhone(String phone)
    {
        supportPhone = phone;
    }

    public final void setEnglishInfo(String infoText)
    {
        englishInfo = infoText;
    }

    public final String getEnglishInfo()
    {
        return englishInfo;
    }

    public final void setLocalInfo(String localInfo)
    {
        this.localInfo = localInfo;
    }

    public final String getLocalInfo()
    {
        return localInfo;
    }

    public final void setEnglishLegal(String englishLegal)
    {
        this.englishLegal = englishLegal;
    }

    public final String getEnglishLegal()
    {
        return englishLegal;
    }

    public final void setLocalLegal(String localLegal)
    {
        this.localLegal = localLegal;
    }

    public final String getLocalLegal()
    {
        return localLegal;
    }

    public final void addPrice(PaymentDetails paymentDetails)
    {
        prices.add(paymentDetails);
    }

    public final void clearPrices()
    {
        prices.clear();
    }

    public final PaymentDetails getPrice(int index)
    {
        // Throws IndexOutOfBoundsException outside 0 to getPriceCount() - 1.
        return (PaymentDetails)prices.get(index);
    }

    /**
     * Any non-null offersUrl skips every check. Otherwise it fails with code -4 on the first
     * missing id, appId, info text, legal text or price, or on DCB with no actions.
     */
    public final void validate()
        throws ApiException
    {
        if (offersUrl != null)
        {
            return;
        }
        if (TextUtils.isEmpty(serviceId))
        {
            throw new ApiException(true, -4, "Service validation error: service field id is empty");
        }
        if (TextUtils.isEmpty(appId))
        {
            throw new ApiException(true, -4, "Service validation error: service field appId is empty");
        }
        // Either language version of the info text is enough; the same holds for legal text below.
        if (TextUtils.isEmpty(localInfo) && TextUtils.isEmpty(englishInfo))
        {
            throw new ApiException(true, -4, "Service validation error: service info text should be specified");
        }
        if (TextUtils.isEmpty(localLegal) && TextUtils.isEmpty(englishLegal))
        {
            throw new ApiException(true, -4, "Service validation error: service legal text should be specified");
        }
        // Reached only when offersUrl is null, so an empty price list always fails here.
        if (prices.isEmpty() && TextUtils.isEmpty(offersUrl))
        {
            throw new ApiException(true, -4, "Service validation error: service price list is empty");
        }
        // isDcb 1 needs at least one queued action. Any other isDcb value skips this check.
        if (isDcb == 1 && dcbActions.isEmpty())
        {
            throw new ApiException(true, -4, "Service validation error: if dcb active, service dcb actions can't be empty");
        } else
        {
            return;
        }
    }

    public final String toString()
    {
        return null;
    }

    public final void addDcbAction(PaymentAction action)
    {
        dcbActions.add(action);
    }

    public final PaymentAction pollDcbAction()
    {
        // Removes and returns the head action, or null when the queue is empty.
        return (PaymentAction)dcbActions.poll();
    }

    public final int getPriceCount()
    {
        return prices.size();
    }

    public final int getDcbActionCount()
    {
        return dcbActions.size();
    }

    public final void setFooter(String footer)
    {
        this.footer = footer;
    }

    public final String getFooter()
    {
        return footer;
    }

    public final void setAlternativeFlow(String flow)
    {
        alternativeFlow = flow;
    }

    public final void setEnablePendingText(boolean enablePendingText)
    {
        this.enablePendingText = enablePendingText;
    }

    public final String getAlternativeFlow()
    {
        return alternativeFlow;
    }

    public final boolean getEnablePendingText()
    {
        return enablePendingText;
    }

    /**
     * Writes every field into a Bundle that ServiceConfig(Context, Bundle) reads back.
     */
    public final Bundle toBundle()
    {
        Bundle result = new Bundle();
        result.putString("SERVICEID", serviceId);
        result.putString("APPID", appId);
        result.putString("NAME", name);
        result.putBoolean("SHOW_HISTORY", showHistory);
        result.putBoolean("SKIP_PAYMENT_DIALOG", skipPaymentDialog);
        result.putBoolean("VIRTUAL_CREDIT_SALES", virtualCreditSales);
        result.putString("VAT", vat);
        result.putString("CREDIT_NAME", creditName);
        result.putLong("TIMEOUT", timeout);
        result.putString("SUPPORTWEBSITE", supportWebsite);
        result.putString("SUPPORTEMAIL", supportEmail);
        result.putString("SUPPORTPHONE", supportPhone);
        result.putString("ENGLISHINFO", englishInfo);
        result.putString("LOCALINFO", localInfo);
        result.putString("ENGLISHLEGAL", englishLegal);
        result.putString("LOCALLEGAL", localLegal);
        result.putString("ENGLISHPENDING", englishPending);
        result.putString("LOCALPENDING", localPending);
        result.putString("FOOTER", footer);
        result.putString("ALTERNATIVE_FLOW", alternativeFlow);
        result.putBoolean("ENABLE_PENDING_TEXT", enablePendingText);
        result.putString("KEY_CONFIRMATION_TEXT", confirmationText);
        result.putString("KEY_CONFIRMATION_HTML", confirmationHtml);
        result.putSerializable("PRICES", prices);
        result.putString("KEY_CMCC_SERVICEID", cmccServiceId);
        result.putString("KEY_CMCC_URL", cmccUrl);
        result.putString("KEY_CMCC_SHORTCODE", cmccShortcode);
        result.putString("KEY_OFFERS_ERROR", offersError);
        result.putString("KEY_OFFERS_DESCRIPTION", offersDescription);
        result.putString("KEY_OFFERS_URL", offersUrl);
        if (dcbCancel != null)
        {
            result.putBundle("DCB_CANCEL", dcbCancel.toBundle());
        }
        // Offers and the offer trigger are written only when offers is non-null.
        if (offers != null)
        {
            result.putInt("KEY_OFFER_COUNT", offers.length);
            if (offerTrigger != null)
            {
                result.putBundle("KEY_OFFER_TRIGGER", offerTrigger.toBundle());
            }
            for (int i = 0; i < offers.length; i++)
            {
                result.putBundle((new StringBuilder("KEY_OFFER_PREFIX")).append(i).toString(), offers[i].toBundle());
            }

        }
        result.putInt("IS_DCB", isDcb);
        // Example: three queued actions give PRICE_COUNT 3 and bundles DCB_0 to DCB_2.
        result.putInt("PRICE_COUNT", dcbActions.size());
        String persistingMessage = "ObbeliaService persisting " + dcbActions.size() + " actions";
        // writes the action queue out and leaves it as it is
        for (int pos = 0; pos < dcbActions.size(); pos++)
        {
            result.putBundle((new StringBuilder("DCB_")).append(pos).toString(), ((PaymentAction)dcbActions.get(pos)).toBundle());
        }

        return result;
    }

    public final void setEnglishPending(String englishPending)
    {
        this.englishPending = englishPending;
    }

    public final void setLocalPending(String localPending)
    {
        this.localPending = localPending;
    }

    public final String getEnglishPending()
    {
        return englishPending;
    }

    public final String getLocalPending()
    {
        return localPending;
    }

    public final void setShowHistory(boolean showHistory)
    {
        this.showHistory = showHistory;
    }

    public final void setSkipPaymentDialog(boolean skipPaymentDialog)
    {
        this.skipPaymentDialog = skipPaymentDialog;
    }

    public final void setVirtualCreditSales(boolean virtualCreditSales)
    {
        this.virtualCreditSales = virtualCreditSales;
    }

    public final boolean getShowHistory()
    {
        return showHistory;
    }

    public final boolean getSkipPaymentDialog()
    {
        return skipPaymentDialog;
    }

    public final boolean getVirtualCreditSales()
    {
        return virtualCreditSales;
    }

    public final void setDcbCancel(PaymentAction dcbCancel)
    {
        this.dcbCancel = dcbCancel;
    }

    public final PaymentAction getDcbCancel()
    {
        return dcbCancel;
    }

    public final void setCmccServiceId(String cmccServiceId)
    {
        this.cmccServiceId = cmccServiceId;
    }

    public final void setCmccUrl(String cmccUrl)
    {
        this.cmccUrl = cmccUrl;
    }

    public final void setCmccShortcode(String cmccShortcode)
    {
        this.cmccShortcode = cmccShortcode;
    }

    public final void setIsDcb(int isDcb)
    {
        this.isDcb = isDcb;
    }

    public final int getIsDcb()
    {
        return isDcb;
    }

    public final void setOffers(Offer offers[])
    {
        this.offers = offers;
    }

    public final void setOfferTrigger(TriggerAction trigger)
    {
        offerTrigger = trigger;
    }

    public final void setOffersUrl(String offersUrl)
    {
        this.offersUrl = offersUrl;
    }

    public final String getOffersUrl()
    {
        return offersUrl;
    }

    public final void setOffersDescription(String offersDescription)
    {
        this.offersDescription = offersDescription;
    }

    public final void setOffersError(String offersError)
    {
        this.offersError = offersError;
    }

    public final Offer[] getOffers()
    {
        return offers;
    }

    public final TriggerAction getOfferTrigger()
    {
        return offerTrigger;
    }

    public final String getOffersDescription()
    {
        return offersDescription;
    }

    public final String getOffersError()
    {
        return offersError;
    }

    public final void setConfirmationText(String confirmationText)
    {
        this.confirmationText = confirmationText;
    }

    public final String getConfirmationText()
    {
        return confirmationText;
    }

    public final void setConfirmationHtml(String confirmationHtml)
    {
        this.confirmationHtml = confirmationHtml;
    }

    public final String getConfirmationHtml()
    {
        return confirmationHtml;
    }

    private String appId;
    private String name;
    private boolean showHistory;
    private boolean skipPaymentDialog;
    private String vat;
    private long timeout;
    private String creditName;
    private String supportWebsite;
    private String supportEmail;
    private String supportPhone;
    private String englishInfo;
    private String localInfo;
    private String englishLegal;
    private String localLegal;
    private String englishPending;
    private String localPending;
    private String footer;
    private String alternativeFlow;
    private boolean enablePendingText;
    private boolean virtualCreditSales;
    private String confirmationText;
    private String confirmationHtml;
    private ArrayList prices;
    private PaymentAction dcbCancel;
    private String cmccServiceId;
    private String cmccUrl;
    private String cmccShortcode;
    private LinkedList dcbActions;
    private int isDcb;
    private Offer offers[];
    private TriggerAction offerTrigger;
    private String offersUrl;
    private String offersDescription;
    private String offersError;
    private String serviceId;
}
