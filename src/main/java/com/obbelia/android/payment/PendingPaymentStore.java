package com.obbelia.android.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obbelia.android.EditorCompat;
import com.obbelia.android.Payment;

import java.util.List;

/**
 * Stores pending payment information in persistent storage (SharedPreferences).
 * 
 * <p>
 * The payments that are not confirmed yet are cached with their confirm, error and opt-in keywords,
 * so that they can later be confirmed, failed or opted in by these keywords.
 */
public final class PendingPaymentStore {

	private Context context;

	/**
	 * Creates a new PendingPaymentStore instance.
	 */
	public PendingPaymentStore(Context context) {
		this.context = context;
	}

	public int getPendingCount() {
		return this.context.getSharedPreferences("com.obbelia.android.PREFS_PENDING", 0).getInt("count", 0);
	}

	private void updatePaymentStatus(Message2 payment, int status) {
		if (payment == null)
			return;
		String message = "Payment #"+payment.getId()+" status changed to "+status;
		SQLiteDatabase db = Payment.getInstance(context.getApplicationContext()).open();
		payment.setBillingStatus(status);
		payment.save(db);
		payment.broadcastStatusChange(context);
		Payment.getInstance(context.getApplicationContext()).close();
	}
	
	private Message2 findPendingPayment(String keyword, String field) {
		if (!TextUtils.isEmpty(keyword)) {
			String[] data = loadPendingKeys(field);
			int idx = -1;
			for (int i=0; i<data.length; i++) {
				if (keyword.equals(data[i])) {
					idx = i;
					break;
				}
			}
			if (idx < 0) return null;
			long id = this.context.getSharedPreferences("com.obbelia.android.PREFS_PENDING", 0).getLong("id"+idx, -1L);
			Message2 msg = Message2.findById(Payment.getInstance(this.context.getApplicationContext()).open(), id);
			Payment.getInstance(this.context).close();
			return msg;
		}
		return null;
	}
	
	private String[] loadPendingKeys(String prefix) {
		String key = null;
		SharedPreferences prefs = this.context.getSharedPreferences("com.obbelia.android.PREFS_PENDING", 0);
		String[] result = new String[prefs.getInt("count", 0)];
		for (int i=0; i<result.length; i++) {
			key = prefix + i;
			result[i] = prefs.getString(key, null);
		}
		return result;
	}

	/**
	 * Returns an array of all keywords for cached confirm payment codes.
	 * 
	 * @return
	 */
	public String[] getConfirmKeys() {
		return loadPendingKeys("confirm");
	}

	/**
	 * Returns an array of all keywords for cached error payment codes.
	 * 
	 * @return
	 */
	public String[] getErrorKeys() {
		return loadPendingKeys("error");
	}

	public String[] getConfirmPatterns() {
		return loadPendingKeys("confirm_pattern");
	}

	public String[] getFailedPatterns() {
		return loadPendingKeys("failed_pattern");
	}

	public String[] getOptinKeys() {
		return loadPendingKeys("optin");
	}

	/**
	 * Returns an array of Message2 objects for the payments that were cached as not confirmed.
	 * 
	 * @return
	 */
	public Message2[] getPendingPayments() {
		SharedPreferences prefs = this.context.getSharedPreferences("com.obbelia.android.PREFS_PENDING", 0);
		int count = prefs.getInt("count", 0);
		Message2[] result = new Message2[count];
		if (count > 0) {
			SQLiteDatabase db = Payment.getInstance(this.context.getApplicationContext()).open();
			for(int i=0; i<result.length; i++) {
				result[i] = Message2.findById(db, prefs.getLong("id"+i, -1L));
			}
			Payment.getInstance(this.context).close();
		}
		return result;
	}

	public void savePendingPayments() {
		List<Message2> allPending = Message2.findNotConfirmed(Payment.getInstance(this.context.getApplicationContext()).open());
		Payment.getInstance(this.context.getApplicationContext()).close();
		SharedPreferences ps = this.context.getSharedPreferences("com.obbelia.android.PREFS_PENDING", 0);
		String key = null;
		SharedPreferences.Editor edit = ps.edit();
		edit.clear();
		edit.putInt("count", allPending.size());
		for (int i=0; i<allPending.size(); i++) {
			Message2 m = allPending.get(i);
			edit.putLong("id"+i, m.getId());
			key = "confirm"+i;
			edit.putString(key, m.buildReferenceCode());
			key = "error"+i;
			edit.putString(key, m.buildExternalCode());
			key = "optin"+i;
			edit.putString(key, m.getOptinMtPattern());
			edit.putString("confirm_pattern"+i, m.getConfirmPattern());
			edit.putString("failed_pattern"+i, m.getFailedPattern());
		}
		EditorCompat.apply(edit);
	}	
	
	/**
	 * Marks the pending payment with the given confirm keyword as confirmed.
	 * 
	 * @param reference A confirm keyword of a pending payment
	 */
	public void confirmPayment(String reference) {
		this.updatePaymentStatus(this.findPendingPayment(reference, "confirm"), 2);
	}
	/**
	 * Marks the pending payment with the given error keyword as failed.
	 * 
	 * @param reference An error keyword of a pending payment
	 */
	public void failPayment(String reference) {
		this.updatePaymentStatus(this.findPendingPayment(reference, "error"), 3);
	}
	/**
	 * Passes a received opt-in MT message to the pending payment with the given opt-in keyword and saves it.
	 * 
	 * @param reference An opt-in keyword of a pending payment
	 * @param optinMtMessage  The received opt-in MT message.
	 */
	public void optinPayment(String reference, String optinMtMessage) {
		Message2 msg = this.findPendingPayment(reference, "optin");
		if (msg == null)
			return;
		msg.handleMoMessage(optinMtMessage);
		msg.save(Payment.getInstance(this.context.getApplicationContext()).open());
		Payment.getInstance(this.context).close();
	}
	
}
