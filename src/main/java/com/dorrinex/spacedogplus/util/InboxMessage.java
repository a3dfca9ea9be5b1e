package com.dorrinex.spacedogplus.util;

/**
 * One entry of the server's inbox: a gift (type) sent to the player (to) by a friend (from, the
 * friend's app user id), under a request id.
 */
public class InboxMessage {

	private final String type;
	private final String to;
	private final String id;
	private final String from;

	public InboxMessage(String type, String to, String id, String from) {
		this.type = type;
		this.to = to;
		this.id = id;
		this.from = from;
	}

	public String getSenderId() {
		return from;
	}

	public String getRequestId() {
		return id;
	}
}
