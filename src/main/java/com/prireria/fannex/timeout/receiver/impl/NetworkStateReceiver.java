/*
 * Broadcast receiver that, on each connectivity change, re-reads the active network state and
 * tells every registered listener whether it is available. The static helper has to register the
 * receiver for CONNECTIVITY_ACTION before any broadcasts arrive.
 */
package com.prireria.fannex.timeout.receiver.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prireria.fannex.timeout.receiver.INetworkStateReceiver;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver implements INetworkStateReceiver {

	/**
	 * Starts as true, so it reads as connected until the first broadcast is received.
	 */
	private boolean connected = true;
	private List<NetworkStateReceiverListener> listenerList = new ArrayList<>();

	@Override
	public void onReceive(Context context, Intent intent) {
		connected = isConnected(context);
		notifyStateToAll();
	}

	/**
	 * Registers any receiver passed in, not only this class, for connectivity changes.
	 */
	public static void registerReceiver(BroadcastReceiver br, Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(br, intentFilter);
	}

	private void notifyStateToAll() {
		for (NetworkStateReceiverListener listener : listenerList) {
			notifyState(listener);
		}
	}

	private void notifyState(NetworkStateReceiverListener listener) {
		// addListener accepts null, so null entries are skipped here.
		if (listener == null) return;
		if (connected) {
			listener.networkAvailable();
		} else {
			listener.networkUnavailable();
		}
	}

	@Override
	public boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// A network that is still connecting counts as connected; no active network counts as
		// disconnected.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	@Override
	public void addListener(NetworkStateReceiverListener l) {
		listenerList.add(l);
	}

	@Override
	public void removeListener(NetworkStateReceiverListener l) {
		listenerList.remove(l);
	}
}
