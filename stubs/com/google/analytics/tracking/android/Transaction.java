// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): an e-commerce transaction and its items (amounts in micros).
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Transaction {

	final String id;
	final long totalMicros;
	final String currency;
	final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder builder) {
		id = builder.id;
		totalMicros = builder.totalMicros;
		currency = builder.currency;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public static class Builder {
		private final String id;
		private final long totalMicros;
		private String currency;

		public Builder(String id, long totalMicros) {
			this.id = id;
			this.totalMicros = totalMicros;
		}

		public Builder setCurrencyCode(String currency) {
			this.currency = currency;
			return this;
		}

		public Transaction build() {
			return new Transaction(this);
		}
	}

	public static class Item {
		final String sku;
		final String name;
		final long priceMicros;
		final long quantity;

		private Item(Builder builder) {
			sku = builder.sku;
			name = builder.name;
			priceMicros = builder.priceMicros;
			quantity = builder.quantity;
		}

		public static class Builder {
			private final String sku;
			private final String name;
			private final long priceMicros;
			private final long quantity;

			public Builder(String sku, String name, long priceMicros, long quantity) {
				this.sku = sku;
				this.name = name;
				this.priceMicros = priceMicros;
				this.quantity = quantity;
			}

			public Item build() {
				return new Item(this);
			}
		}
	}
}
