/*
 * Keeps a list of messages shown one at a time in a background sprite with a wrapped label.
 * enqueueMessage fills in the count and appends the message. It starts a TickerRunnable thread
 * unless one is already running or the game mode is excluded. The runner takes messages from the
 * shared list and clears running when it finishes.
 */
package com.dorrinex.spacedogplus.scene;

import com.dorrinex.spacedogplus.MainActivity;
import com.dorrinex.spacedogplus.util.BoundarySprite;

import java.util.ArrayList;

import org.andengine.c.a_2;

public class MessageTicker extends a_2 {
	BoundarySprite background;
	com.dorrinex.text.wrap.WrappedText label;

	int textX;
	int textY;
	
	ArrayList<String> messages;
	
	boolean running = false;
	private MainActivity activity;
	
	private Runnable scroller = new TickerRunnable(this);
	
	public MessageTicker(float pX, float pY,
			org.andengine.opengl.a.a_2[] textureRegions,
			MainActivity activity) {
		this.p(true);
		messages = new ArrayList<String>();
		this.activity = activity;
		
		background = new BoundarySprite(pX, pY, activity.getServiceHelper()
				.getTickerBackgroundRegion(),
				activity.getVertexBufferObjectManager());
		
		this.b(background);
		
		label = new com.dorrinex.text.wrap.WrappedText(
				0,
				0,
				14,
				true,
				textureRegions[3],
				"                                                       ",
				activity);
		
		label.a(0.34117647058824f, 0.23921568627451f, 0.4627450980392f);
		this.b(label);
	}
	
	/**
	 * x and y overwrite textX and textY, which the runner reads at every step, so they apply to
	 * all messages still queued. In modes 4, 5, 8, 11, 13 and 16 the message is only queued, until
	 * a later call in another mode starts the runner.
	 */
	public void enqueueMessage(int x, int y, String message, int remaining) {
		textX = x;
		textY = y;
		
		b(1.0f);
		
		message = message.replace("%d", "" + remaining);
		
		messages.add(message);
		
		if(!running && (activity.getGameMode() != 4
				&& activity.getGameMode() != 5 &&
				activity.getGameMode() != 8 &&
				activity.getGameMode() != 11 &&
				activity.getGameMode() != 13 &&
				activity.getGameMode() != 16)) {
			running = true;
			new Thread(scroller).start();
		}
	}

	/**
	 * "%@" is replaced before enqueueMessage replaces "%d". For example, "%@ left: %d" with key
	 * "Ships" and remaining 3 becomes "Ships left: 3".
	 */
	public void enqueueFormatted(int sx, int sy, String pattern,
			String key, int remaining) {
		pattern = pattern.replace("%@", key);
		enqueueMessage(sx, sy, pattern, remaining);
	}

	@Override
	public void b(float alpha) {
		background.b(alpha);
		label.b(alpha);
	}

	public void clearMessages() {
		messages.clear();
	}
}
