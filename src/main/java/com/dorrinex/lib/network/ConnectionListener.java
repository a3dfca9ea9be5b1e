package com.dorrinex.lib.network;

/**
 * Notified on a network type refresh or a reachability change, possibly from the monitor thread.
 */
public interface ConnectionListener {
	/**
	 * Notifie du changement d'état de la connexion
	 */
	public abstract void onConnectionChanged();
}
