/*
 * Tracks device connectivity: init creates one monitor that samples the active network into
 * connected, Wi-Fi and mobile flags, then starts a thread that probes three web hosts every ten
 * seconds while connected. Listeners get onConnectionChanged after each refresh and when a host's
 * reachability flips. getInstance throws until init has run, which AdManager catches when choosing
 * ad keywords.
 */
package com.dorrinex.lib.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class NetworkMonitor implements Runnable {

	protected Activity activity;
	protected ArrayList<ConnectionListener> listeners;
	protected Thread monitorThread;

	/**
	 * Volatile because the monitor thread reads it while refresh writes it on the caller's thread.
	 */
	protected volatile boolean connected = false;
	protected boolean wifiConnected = false;
	protected boolean mobileConnected = false;
	protected boolean googleReachable = false;
	protected boolean companySiteReachable = false;
	protected boolean facebookReachable = false;

	// singleton
	protected static NetworkMonitor instance;

	/* ****************************************************************************
	 * singleton
	 */
	public static boolean init(Activity activity) {
		// Only the first call builds the monitor and returns true; later calls ignore the activity
		// and return false.
		boolean activated = false;
		if (instance == null) {
			instance = new NetworkMonitor(activity);
			activated = true;
		}
		return activated;
	}

	public static NetworkMonitor getInstance() throws NotInitializedException {
		if (instance == null) {
			throw new NotInitializedException(
					"the network manager has not been initilized");
		}
		return instance;
	}

	/* ****************************************************************************
	 * contructeur
	 */
	protected NetworkMonitor(Activity activity) {
		this.activity = activity;

		listeners = new ArrayList<ConnectionListener>();

		// Sampled before the thread starts, so the flags are set when init returns and the first
		// loop pass knows whether to probe.
		refresh();

		monitorThread = new Thread(this);
		monitorThread.start();
	}

	/* ****************************************************************************
	 * methodes
	 */

	public boolean isWifiConnected() {
		return wifiConnected;
	}

	/**
	 * The monitor thread never calls this, so the connectivity flags change only here; listeners
	 * are notified on every call, even when nothing changed.
	 */
	public void refresh() {
		updateNetworkState();
		notifyListeners();
	}

	protected void updateNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		if (networkInfo != null
				&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
			connected = true;
			// Wi-Fi sets only wifiConnected; mobile sets mobileConnected only when its subtype is
			// above 2; any other connected network keeps connected true with both flags false.
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				wifiConnected = true;
				mobileConnected = false;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
					&& networkInfo.getSubtype() > 2) {
				wifiConnected = false;
				mobileConnected = true;
			} else {
				wifiConnected = false;
				mobileConnected = false;
			}
		} else {
			connected = false;
			wifiConnected = false;
			mobileConnected = false;
		}
	}

	/**
	 * Opens a TCP connection to port 80 with a 5000 ms timeout; an unknown host, refusal or
	 * timeout counts as unreachable. Listeners hear only of a change from the stored flag; the
	 * next two methods repeat this for other hosts.
	 */
	protected void checkGoogle() {
		boolean reachable = false;

		try {
			InetSocketAddress sockaddr;
			sockaddr = new InetSocketAddress(InetAddress.getByName("www.google.com"), 80);
			Socket sock = new Socket();
			int timeoutMs = 5000;
			sock.connect(sockaddr, timeoutMs);

			reachable = sock.isConnected();
			sock.close();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (googleReachable != reachable) {
			googleReachable = reachable;
			notifyListeners();
		}
	}
	
	protected void checkFacebook() {
		boolean reachable = false;

		try {
			InetSocketAddress sockaddr;
			sockaddr = new InetSocketAddress(
					InetAddress.getByName("www.facebook.com"), 80);
			Socket sock = new Socket();
			int timeoutMs = 5000;
			sock.connect(sockaddr, timeoutMs);

			reachable = sock.isConnected();
			sock.close();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (facebookReachable != reachable) {
			facebookReachable = reachable;
			notifyListeners();
		}
	}
	
	protected void checkCompanySite() {
		boolean reachable = false;

		try {
			InetSocketAddress sockaddr;
			sockaddr = new InetSocketAddress(
					InetAddress.getByName("www.acme.example"), 80);
			Socket sock = new Socket();
			int timeoutMs = 5000;
			sock.connect(sockaddr, timeoutMs);

			reachable = sock.isConnected();
			sock.close();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (companySiteReachable != reachable) {
			companySiteReachable = reachable;
			notifyListeners();
		}
	}

	protected void notifyListeners() {
		for (ConnectionListener cl : listeners) {
			cl.onConnectionChanged();
		}
	}

	@Override
	public void run() {

		// Runs for the life of the process; an interrupt is only printed. Each pass probes the
		// hosts in turn, each waiting up to 5 s, then sleeps 10 s.
		while (true) {
			if (connected) {
				checkGoogle();
				checkFacebook();
				checkCompanySite();
			}

			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
