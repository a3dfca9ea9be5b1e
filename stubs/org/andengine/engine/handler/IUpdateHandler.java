// Stand-in for AndEngine's IUpdateHandler (the code never names it): run by the engine on every tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);
}
