/*
 * Pair holding a String key and a value of type V, used as parameters for tracked events.
 */
package com.dorrinex.lib.insights;

public class KeyValuePair<S, V> {

	private V value;
	private String key;
	
	public KeyValuePair(String key, V value){
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	public V getValue() {
		return value;
	}
}
