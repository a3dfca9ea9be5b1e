// Stand-in for AndEngine's Engine (the code never names it): current scene, update handlers ticked on the main Looper, touches from a View.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;

/**
 * While started, a main-Looper Handler reposts a tick every 16 ms (1000 / 60, integer) giving each
 * update handler the elapsed seconds.
 */
public class Engine implements View.OnTouchListener {
	private static final long TICK_MILLIS = 1000 / 60;
	private final org.andengine.b.a.b camera;
	private final TextureManager textureManager = new TextureManager();
	private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile org.andengine.c.c.e scene;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastTick) / 1000f;
			lastTick = now;
			// Unlike AndEngine, which ticks on its own update thread and also updates the scene,
			// only these handlers run, on the main thread.
			for (IUpdateHandler updateHandler : updateHandlers) updateHandler.onUpdate(seconds);
			if (running) handler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(EngineOptions options) {
		camera = options.getCamera();
	}

	public TextureManager h() { return textureManager; }
	public org.andengine.c.c.e l() { return scene; }
	public void setScene(org.andengine.c.c.e scene) { this.scene = scene; }
	public void registerUpdateHandler(IUpdateHandler updateHandler) { updateHandlers.add(updateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler updateHandler) { updateHandlers.remove(updateHandler); }

	public void start() {
		if (running) return;
		running = true;
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, TICK_MILLIS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	// The view's pixels map onto the camera: the HUD gets the touch first in camera coordinates, then the scene in scene coordinates.
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		float x = motionEvent.getX() / view.getWidth() * camera.getWidth();
		float y = motionEvent.getY() / view.getHeight() * camera.getHeight();
		int action = motionEvent.getActionMasked();
		org.andengine.b.a.a.a hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(TouchEvent.obtain(x, y, action))) return true;
		org.andengine.c.c.e current = scene;
		if (current != null) current.onSceneTouchEvent(TouchEvent.obtain(camera.getXMin() + x, camera.getYMin() + y, action));
		return true;
	}
}
