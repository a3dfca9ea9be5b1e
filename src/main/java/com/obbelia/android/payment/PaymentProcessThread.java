package com.obbelia.android.payment;

import com.obbelia.android.ActionParam;
import com.obbelia.android.ApiException;
import com.obbelia.android.ChargeAction;
import com.obbelia.android.DeviceInfo;
import com.obbelia.android.OperatorInfo;
import com.obbelia.android.ParameterizedAction;
import com.obbelia.android.PaymentAction;
import com.obbelia.android.ReceiptAction;
import com.obbelia.android.Tracker2;
import com.obbelia.android.TriggerAction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Runs the service's DCB actions one at a time from its queue until the queue is empty, a stop is
 * requested or the thread is interrupted.
 */
final class PaymentProcessThread extends Thread
{

    PaymentProcessThread(PaymentManager manager, Message2 payment)
    {
        this.manager = manager;
        this.payment = payment;
    }

    public final void run()
    {
        // stays set once a "confirm" action has been seen
        boolean wantUserToConfirm = false;
        do
        {
            if (isInterrupted())
            {
                break;
            }
            // Also ends when no service exists or the action queue is empty.
            if (manager.stopRequested || manager.service == null || manager.service.getDcbActionCount() <= 0)
            {
                break;
            }
            // Before each action the status is reset to 0 and saved, under the payment's lock.
            synchronized (payment)
            {
                payment.setBillingStatus(0);
                payment.save(manager.database);
            }
            // Take one by one; a worker from an earlier status callback may have taken the last one
            PaymentAction action = manager.service.pollDcbAction();
            if (action == null)
            {
                break;
            }
            Map eventProps = new HashMap();
            eventProps.put("name", action.getName());
            eventProps.put("type", action.getClass().getName());
            Tracker2.trackEvent("DCB action", eventProps);
            String actingMessage = "Acting upon " + action.getName();
            // An action named start gets the device's mcc and mnc as parameters.
            if (manager.context != null && action.getName().equalsIgnoreCase("start"))
            {
            	OperatorInfo info = DeviceInfo.getOperatorInfo(manager.context);
            	action.setParam(new ActionParam("mcc", Integer.toString(info.mcc),true));
            	action.setParam(new ActionParam("mnc", Integer.toString(info.mnc),true));
            }
            if (action instanceof ParameterizedAction)
            {
            	manager.timeoutTask = (ParameterizedAction)action;
            	ParameterizedAction pa = (ParameterizedAction)action;
            	// Handling extra parameters
        		Set keys = manager.extraParams.keySet();
                // Iterating a synchronized map's key set needs the map's lock. Only parameters the
                // action already has are overridden.
                synchronized (manager.extraParams)
                {
                	for (String k : (Set<String>) keys)
                	{
                		if (pa.getParam(k)!=null)
                		{
                			pa.setParam(new ActionParam(k, (String)manager.extraParams.get(k),true));
                		}
                	}
                }
            }
            try
            {
                if ("confirm".equalsIgnoreCase(action.getName()))
                {
                    wantUserToConfirm = true;
                }
                
                // waits for trigger
                if (action instanceof TriggerAction && manager.smsReceiver != null)
                {
                    // Trigger actions are not executed here: they are queued for the SMS listener.
                    // Without a receiver they fall through and run directly.
                    String waitingMessage = "Waiting for trigger[" + action.getName() + "][" + ((TriggerAction)action).getTrigger() + "]";
                    manager.pendingTriggers.add((TriggerAction)action);
                    manager.smsReceiver.setListener(manager.triggerListener);
                } else
                // receipt and charge actions run while the timer is paused
                if (action instanceof ReceiptAction || action instanceof ChargeAction)
                {
                    manager.timer.pause();
                    action.execute(manager.service, payment, manager.callback);
                    manager.timer.resume();
                } else
                {
                    action.execute(manager.service, payment, manager.callback);
                }
                // After the last action, with triggers still pending, blocks on waitLock until
                // another thread notifies it.
                if (manager.service != null && manager.service.getDcbActionCount() == 0 && !manager.pendingTriggers.isEmpty())
                {
                    synchronized (manager.waitLock)
                    {
                        try
                        {
                            // Catching the interrupt clears the flag, so the next pass does not
                            // see isInterrupted().
                            manager.waitLock.wait();
                        }
                        catch (InterruptedException interruptedexception)
                        {
                        }
                    }
                }
            }
            catch (ApiException ex)
            {
                // An API error ends the loop. After a confirm action it also sets stopRequested,
                // so the cancel task runs below.
                if (wantUserToConfirm)
                {
                	manager.stopRequested = true;
                }
                break;
            }
        } while (true);
        synchronized (payment)
        {
            // Also true when requestStop was called after a confirm action. The status goes back
            // to 0 and the offer task starts.
            if (wantUserToConfirm && manager.stopRequested)
            {
            	payment.setBillingStatus(0);
                PaymentManager.startOfferTriggerTask(manager, payment, manager.service);
            }
        }
        // The timer is stopped on every exit from the loop.
        manager.timer.stop();
    }

    private PaymentManager manager;
    private Message2 payment;
}
