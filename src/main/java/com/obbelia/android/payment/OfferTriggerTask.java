package com.obbelia.android.payment;

import com.obbelia.android.ApiException;
import com.obbelia.android.PaymentAction;

final class OfferTriggerTask implements Runnable
{

    OfferTriggerTask(PaymentManager manager, ServiceConfig service, Message2 payment)
    {
        this.manager = manager;
        this.service = service;
        this.payment = payment;
    }

    @Override
    public void run()
    {
    	// Rechecked on the new thread. The DCB cancel action runs only if a stop is still
    	// requested, and its API errors are ignored.
    	if (manager.stopRequested)
    	{
	    	PaymentAction cancelAction = service.getDcbCancel();
	    	try {
				cancelAction.execute(service, payment, manager.callback);
			} catch (ApiException e) {
			}
    	}
    }

    private PaymentManager manager;
    private Message2 payment;
    private ServiceConfig service;
}
