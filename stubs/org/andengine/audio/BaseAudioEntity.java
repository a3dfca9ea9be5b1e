// Stand-in for AndEngine's BaseAudioEntity (the code never names it): an asset sound that keeps its play, pause and stop state.
package org.andengine.audio;

import android.content.res.AssetManager;
import java.io.IOException;

public class BaseAudioEntity {
	private boolean playing, paused;
	private float rate = 1;

	// The asset must exist, as for AndEngine's factories; nothing is decoded or heard.
	protected BaseAudioEntity(AssetManager assets, String assetPath) throws IOException {
		assets.open(assetPath).close();
	}

	// setRate: the speed it plays at, 1 being its own.
	public void a(float rate) { this.rate = rate; }
	public void d() { playing = true; paused = false; }
	public void e() { paused = playing; playing = false; }
	public void f() { playing = false; paused = false; }
	public void play() { d(); }
	public void stop() { f(); }
	public boolean isPlaying() { return playing; }
	public boolean isPaused() { return paused; }
}
