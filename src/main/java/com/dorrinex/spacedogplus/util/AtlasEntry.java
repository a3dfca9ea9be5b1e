package com.dorrinex.spacedogplus.util;

/**
 * A mission: its key, its text (plural and singular) and icon frame, and the values shown for it
 * (the formatted text, the target, the progress and the stars it gives).
 */
public class AtlasEntry {

	private final String key;
	private final String text;
	private final SpriteFrame frame;
	private final String singularText;

	private String path;
	private int width;
	private int offsetX;
	private int offsetY;
	private int height;
	private boolean visible;

	public AtlasEntry(String key, String text, SpriteFrame frame, String singularText) {
		this.key = key;
		this.text = text;
		this.frame = frame;
		this.singularText = singularText;
		this.path = text;
	}

	public String getKey() {
		return key;
	}

	public String getText() {
		return text;
	}

	public String getSingularText() {
		return singularText;
	}

	public String getPath() {
		return path;
	}

	public SpriteFrame getFrame() {
		return frame;
	}

	public int getHeight() {
		return height;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	// Whether the mission is completed.
	public boolean isVisible() {
		return visible;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
