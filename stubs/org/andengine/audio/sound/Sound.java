// Stand-in for AndEngine's Sound (the code never names it).
package org.andengine.audio.sound;

public class Sound extends org.andengine.audio.BaseAudioEntity {
	public Sound(android.content.res.AssetManager assets, String assetPath) throws java.io.IOException {
		super(assets, assetPath);
	}
}
