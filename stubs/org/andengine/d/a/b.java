// Stand-in for AndEngine's BaseGameActivity (obfuscated org.andengine.d.a.b): an Activity that builds the engine and the game through its hooks.
package org.andengine.d.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class b extends Activity {
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private Engine engine;
	// The engine's surface: a plain View whose touches go to the engine.
	protected View mRenderSurfaceView;

	// AndEngine's order: engine options, engine, content view, resources, scene (made current), populated scene.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = onCreateEngine(onCreateEngineOptions());
		mRenderSurfaceView = new View(this);
		mRenderSurfaceView.setOnTouchListener(engine);
		onSetContentView();
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		org.andengine.c.c.e scene = onCreateScene();
		engine.setScene(scene);
		onPopulateScene(scene);
	}

	public abstract EngineOptions onCreateEngineOptions();

	public Engine onCreateEngine(EngineOptions options) { return new Engine(options); }

	protected void onSetContentView() { setContentView(mRenderSurfaceView); }

	public abstract void onCreateResources() throws IOException;

	public abstract org.andengine.c.c.e onCreateScene();

	public void onPopulateScene(org.andengine.c.c.e scene) { }

	// The engine ticks while the activity is resumed.
	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}

	@Override
	protected void onPause() {
		engine.stop();
		super.onPause();
	}

	public Engine eg() { return engine; }
	public VertexBufferObjectManager eh() { return vertexBufferObjectManager; }
	public TextureManager ei() { return engine.h(); }
}
