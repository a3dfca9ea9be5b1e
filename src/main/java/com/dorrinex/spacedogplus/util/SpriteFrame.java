package com.dorrinex.spacedogplus.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One frame of an atlas JSON: its rectangle on the atlas texture, its offset (the place of the
 * trimmed picture on the 800x480 layout) and whether it is stored rotated.
 */
public class SpriteFrame {

	private final int frameX, frameY, frameWidth, frameHeight;
	private final int offsetX, offsetY;
	private final boolean rotated;

	public SpriteFrame(int frameX, int frameY, int frameWidth, int frameHeight, int offsetX, int offsetY, boolean rotated) {
		this.frameX = frameX;
		this.frameY = frameY;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.rotated = rotated;
	}

	// Reads one "name.png" entry: "frame" {x, y, w, h}, then the optional "spriteSourceSize" {x, y}
	// and "rotated".
	public static SpriteFrame fromJson(JSONObject entry) throws JSONException {
		JSONObject frame = entry.getJSONObject("frame");
		JSONObject source = entry.optJSONObject("spriteSourceSize");
		return new SpriteFrame(frame.getInt("x"), frame.getInt("y"), frame.getInt("w"), frame.getInt("h"),
				source == null ? 0 : source.getInt("x"), source == null ? 0 : source.getInt("y"), entry.optBoolean("rotated"));
	}

	public int getFrameX() {
		return frameX;
	}

	public int getFrameY() {
		return frameY;
	}

	public int getFrameWidth() {
		return frameWidth;
	}

	public int getFrameHeight() {
		return frameHeight;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public boolean isRotated() {
		return rotated;
	}
}
