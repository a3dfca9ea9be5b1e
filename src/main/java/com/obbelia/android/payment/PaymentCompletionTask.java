package com.obbelia.android.payment;

import com.obbelia.android.Log2;
import com.obbelia.android.Network;

/**
 * Final step for one payment: settles its status, removes it from pendingPayments, saves history
 * and notifies the callback.
 */
final class PaymentCompletionTask implements Runnable
{

    PaymentCompletionTask(BasePaymentProcessor2 service, Message2 payment)
    {
        this.service = service;
        this.payment = payment;
    }

    public final void run()
    {
        try
        {
            boolean isHttpSuccess = payment.getBillingStatus() == 2;
            boolean isHttpError = payment.getBillingStatus() == 3;
            // Cancel the timer unless the billing status is already 2 or 3
            if (!isHttpSuccess && !isHttpError)
            {
                try
                {
                    // A failing cancel is ignored so completion still reaches the callback.
                    service.timer.cancelPayment();
                }
                catch (Exception e)
                {
                    // stop anyways
                }
            } 
            // With optin 1 and billing 1, no network on a non-DCB service forces status 3, the
            // failed status named in the warning.
            if (payment.getOptinStatus()==1 && payment.getBillingStatus() == 1)
            {
                if (!Network.isConnected(service.context) && service.service.getIsDcb()==0)
                {
                    Log2.warn("Double optin message was not sent, payment status overridden to MESSAGE_STATUS_FAILED");
                    payment.setBillingStatus(3);
                }
            } else
            {
                payment.getOptinStatus();
            }
            // remove from pending payments cache
            synchronized (BasePaymentProcessor2.pendingPayments)
            {
                BasePaymentProcessor2.pendingPayments.remove(payment);
            }
            BasePaymentProcessor2.trackPurchase(payment, service.service);
            if (service.callback != null)
            {
                service.callback.onMessageResult(payment);
            }
            String completedMessage = "Payment completed with billingstatus: " + payment.getBillingStatus();
            String timeMessage = "Time taken: " + (System.currentTimeMillis() - payment.getCreatedAt()) + "ms";
        }
        catch (Exception e)
        {
            // notify message status
            if (service.callback != null)
            {
                service.callback.onMessageResult(payment);
            }
            // The callback is notified on every error. InterruptedException is the only one not
            // logged.
            if (!(e instanceof InterruptedException))
            {
                Log2.error(e);
            }
        }
    }
    
    private BasePaymentProcessor2 service;
    private Message2 payment;
}
