/*
 * Contract for tracking connectivity: listeners registered here are told whether the network is
 * available or unavailable.
 */
package com.prireria.fannex.timeout.receiver;

import android.content.Context;

public interface INetworkStateReceiver {

	void addListener(NetworkStateReceiverListener l);
	void removeListener(NetworkStateReceiverListener l);

	boolean isConnected(Context context);

	interface NetworkStateReceiverListener {
		void networkAvailable();

		void networkUnavailable();
	}
}
