// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): keeps every hit in memory (getHits) instead of sending it.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	/** Campaign, referrer, custom dimensions and metrics: set for the next hit only. */
	private final Map<String, String> next = new HashMap<String, String>();

	/** The hits sent so far, oldest first; each maps field names ("type", "category", "cd9"...) to values. */
	public List<Map<String, String>> getHits() {
		return hits;
	}

	public void setCampaign(String campaign) {
		next.put("campaign", campaign);
	}

	public void setReferrer(String referrer) {
		next.put("referrer", referrer);
	}

	public void setCustomMetric(int index, Long metric) {
		next.put("cm" + index, String.valueOf(metric));
	}

	public void setCustomDimension(int index, String dimension) {
		next.put("cd" + index, dimension);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		send(hit("event", "category", category, "action", action, "label", label, "value", String.valueOf(value)));
	}

	public void sendView(String screen) {
		send(hit("appview", "screen", screen));
	}

	public void sendView() {
		send(hit("appview"));
	}

	public void sendSocial(String network, String action, String target) {
		send(hit("social", "network", network, "action", action, "target", target));
	}

	public void sendTransaction(Transaction transaction) {
		send(hit("transaction", "id", transaction.id, "revenue", String.valueOf(transaction.totalMicros), "currency", transaction.currency));
		for (Transaction.Item item : transaction.items) {
			send(hit("item", "id", transaction.id, "sku", item.sku, "name", item.name,
					"price", String.valueOf(item.priceMicros), "quantity", String.valueOf(item.quantity), "currency", transaction.currency));
		}
	}

	private static Map<String, String> hit(String type, String... fields) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("type", type);
		for (int i = 0; i < fields.length; i += 2) {
			hit.put(fields[i], fields[i + 1]);
		}
		return hit;
	}

	private void send(Map<String, String> hit) {
		hit.putAll(next);
		next.clear();
		hits.add(hit);
	}
}
