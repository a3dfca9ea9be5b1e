package com.dorrinex.spacedogplus.util;

/**
 * One cross-promotion entry of the "more games" screen: its image path (without a scheme), the
 * campaign id its clicks are reported with, and the link it opens. The slot id is not kept.
 */
public class ThumbnailInfo {
	private final String imageUrl;
	private final String cid;
	private final String url;

	public ThumbnailInfo(String img, String sid, String cid, String url) {
		this.imageUrl = img;
		this.cid = cid;
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getCid() {
		return cid;
	}

	public String getUrl() {
		return url;
	}
}
