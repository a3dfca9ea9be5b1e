package com.obbelia.android.payment;

import android.content.IntentFilter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Runs DCB payments: each status callback starts a PaymentProcessThread, and incoming SMS can
 * satisfy queued trigger actions.
 */
public final class PaymentManager extends BasePaymentProcessor2
{

    public PaymentManager()
    {
        waitLock = new Object();
        stopRequested = false;
        pendingTriggers = new Vector();
        smsReceiver = null;
        // extraParams is a synchronized map. Iterating it needs the map's own lock, as
        // PaymentProcessThread does.
        extraParams = Collections.synchronizedMap(new HashMap());
        triggerListener = new DcbSmsHandler(this);
        actionExecutor = new ActionExecutor(this);
    }

    // Runs the offer trigger task on its own thread
    static void startOfferTriggerTask(PaymentManager manager, Message2 payment, ServiceConfig service)
    {
        new Thread(new OfferTriggerTask(manager, service, payment)).start();
    }

    public final void onMessageStatus(Message2 payment)
    {
        super.onMessageStatus(payment);
        // Each status callback starts a new worker thread, and worker keeps only the latest one.
        worker = new PaymentProcessThread(this, payment);
        worker.start();
    }

    public final void onError(String errorCode, String errorMessage)
    {
    }

    public final void setExtraParam(String name, String value)
    {
        extraParams.put(name, value);
    }

    public final void requestStop()
    {
        // The field is volatile, so the worker loop and OfferTriggerTask see this write on their
        // own threads.
        stopRequested = true;
    }

    public void registerReceivers()
    {
        // Register incoming SMS reader
        if (smsReceiver == null)
        {
            smsReceiver = new SmsReceiver();
            // Registered on the application context, so unregisterReceivers must use that same
            // context. The null check prevents a second registration.
            context.getApplicationContext().registerReceiver(smsReceiver, 
                    new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }
    }
    
    public void unregisterReceivers()
    {
        if (smsReceiver != null)
        {
            // IllegalArgumentException means the receiver was not registered, and it is ignored.
            try { context.getApplicationContext().unregisterReceiver(smsReceiver); } catch(IllegalArgumentException e) {}
            smsReceiver = null;
        }
    }
    
    final Object waitLock;
    volatile boolean stopRequested;
    List pendingTriggers;
    SmsReceiver smsReceiver;
    Map extraParams ;
    DcbSmsHandler triggerListener;
    final ActionExecutor actionExecutor;
    
    
}
