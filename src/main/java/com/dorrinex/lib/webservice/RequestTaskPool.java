/*
 * Keeps a static free list of RequestTask objects, each numbered with a pool index for logging.
 * init must run before obtain, which takes tasks from the front. When the pool is empty, obtain
 * adds growStep new tasks and tries again. release resets a task and appends it.
 */
package com.dorrinex.lib.webservice;

import android.util.Log;

import com.dorrinex.lib.config.GameConfig;

import java.util.ArrayList;
import java.util.List;

public class RequestTaskPool {
	private static List<RequestTask> pool;
	private static int createdCount;
	private static int growStep;
	private static RequestTask current;
	
	public static RequestTask obtain() {
		if(pool.size() > 0) {
			current = pool.remove(0); 
			if(GameConfig.isNonProduction()) Log.i("DorrinexWS", "Pool Get - GET "+current.getPoolIndex());
			return current;
		} else {
			int currentCreatedCount = createdCount;
			createdCount += growStep;
			// New indexes continue the count: after init(5, 3), an empty pool gains tasks 5, 6 and
			// 7. grow must be at least 1 for obtain to return.
			for (int i=currentCreatedCount; i<createdCount; i++) {
				if(GameConfig.isNonProduction()) Log.i("DorrinexWS", "Pool Get - ADD "+i);
				pool.add(new RequestTask(i));
			}
			return obtain();
		}
	}

	public static void init(int initialSize, int grow) {
		createdCount = initialSize;
		growStep = grow;
		pool = new ArrayList<RequestTask>(createdCount);
		for (int i=0; i<createdCount; i++) {
			if(GameConfig.isNonProduction()) Log.i("DorrinexWS", "Pool Init - ADD "+i+" at "+i);
			pool.add(new RequestTask(i));
		}
	}
	public static void release(RequestTask node) {
		if(null != node) {
			if(GameConfig.isNonProduction()) Log.i("DorrinexWS", "Pool Dispose - ADD "+node.getPoolIndex());
			node.reset();
			pool.add(node);
		}
	}
}
