package com.dorrinex.spacedogplus.util;

/**
 * One cross-promotion entry of the pause menu: image path (without its scheme), the two ids that
 * open the link, and the link itself.
 */
public class ThumbnailInfo {
	private final String imageUrl;
	private final String sid;
	private final String cid;
	private final String url;

	public ThumbnailInfo(String img, String sid, String cid, String url) {
		this.imageUrl = img;
		this.sid = sid;
		this.cid = cid;
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getSid() {
		return sid;
	}

	public String getCid() {
		return cid;
	}
}
