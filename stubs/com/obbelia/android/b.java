// Stand-in for the Obbelia payment SDK's payment activity (com.obbelia.android, obfuscated name): a(request) checks the device, loads the service and pays its first price by SMS (or its DCB actions); the outcome goes out as the SDK's status broadcast.
package com.obbelia.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obbelia.android.payment.BasePaymentProcessor2;
import com.obbelia.android.payment.Message2;
import com.obbelia.android.payment.MessageBuilder;
import com.obbelia.android.payment.Offer;
import com.obbelia.android.payment.PaymentCallback;
import com.obbelia.android.payment.PaymentManager;
import com.obbelia.android.payment.PaymentSender;
import com.obbelia.android.payment.ServiceConfig;
import com.obbelia.android.payment.ServiceResultListener;
import com.obbelia.android.payment.SmsPaymentProcessor;

import java.io.IOException;

public class b extends Activity {

	protected void a(Bundle request) {
		Flow flow = new Flow(getApplicationContext(), request.getString("service_id"), request.getString("product_name"));
		PaymentSender sender = new PaymentSender();
		sender.setKeyword(request.getString("secret"));
		sender.setListener(flow);
		sender.sendPayment(flow.context, flow.serviceId, null);
	}

	private static final class Flow implements PaymentCallback, ServiceResultListener {

		final Context context;
		final String serviceId;
		private final String productName;
		private BasePaymentProcessor2 processor;

		Flow(Context context, String serviceId, String productName) {
			this.context = context;
			this.serviceId = serviceId;
			this.productName = productName;
		}

		@Override
		public void onService(ServiceConfig service) {
			if (service.getPriceCount() == 0) {
				onError(new ApiException(true, -4, "Service " + serviceId + " has no price for this operator"));
				return;
			}
			Message2 message = new MessageBuilder(service).withPriceIndex(0).withUserId(DeviceInfo.getUserId(context)).withProductName(productName, 1).getMessage();
			processor = service.getIsDcb() == 1 ? new PaymentManager() : new SmsPaymentProcessor();
			processor.onPurchase(context, Payment.getInstance(context));
			processor.onRequestStarted(service);
			processor.setListener(this);
			processor.onMessageStatus(message);
		}

		@Override
		public void onError(IOException e) {
			Log2.warn("Payment for service " + serviceId + " failed: " + e.getMessage());
			Message2.broadcastBillingStatus(context, 3, serviceId, productName);
		}

		@Override
		public void onMessageResult(Message2 message) {
			message.broadcastStatusChange(context);
			processor.onComplete();
		}

		@Override
		public void onSubscriptionResult(Subscription subscription) {
		}

		@Override
		public void onServicesResult(Offer[] offers) {
		}
	}
}
