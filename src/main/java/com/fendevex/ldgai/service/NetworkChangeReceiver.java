/*
 * Broadcast receiver that reads the NetworkInfo extra of each connectivity broadcast and passes
 * the result to its listener.
 */
package com.fendevex.ldgai.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChangeReceiver extends BroadcastReceiver
{
	private NetworkStateListener listener;
	
	public NetworkChangeReceiver(NetworkStateListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);		
		// Both checks must pass, so an available but not yet connected network reports false.
		boolean connected = networkInfo.isAvailable() && networkInfo.isConnected();
		listener.onConnectivityChanged(connected);
	}
}
