// Stand-in for the Obbelia payment SDK (com.obbelia.android): product name form, hashing, and SMS sent through Android's SmsManager.
package com.obbelia.android;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Utils {

	public static String normalizeProductName(String name) {
		return name == null ? null : name.trim().toLowerCase(Locale.US);
	}

	public static void sendSms(String to, String text, PendingIntent sentIntent) {
		SmsManager.getDefault().sendTextMessage(to, null, text, sentIntent, null);
	}

	/** MD5 of the UTF-8 text, as a non-negative number. */
	public static BigInteger hash(String text) {
		try {
			return new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
