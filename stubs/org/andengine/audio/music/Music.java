// Stand-in for AndEngine's Music (the code never names it).
package org.andengine.audio.music;

public class Music extends org.andengine.audio.BaseAudioEntity {
	public Music(android.content.res.AssetManager assets, String assetPath) throws java.io.IOException {
		super(assets, assetPath);
	}
}
