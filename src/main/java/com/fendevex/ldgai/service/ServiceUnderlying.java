/*
 * Service that, while alive, listens for connectivity broadcasts and passes each state change
 * through AppNetworkListener to the application; onBind returns a LocalBinder holding this
 * instance.
 */
package com.fendevex.ldgai.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

public class ServiceUnderlying extends Service 
{
	private final IBinder binder = new LocalBinder(this);

	private NetworkChangeReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) 
	{
		return binder;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		// Register for connectivity changes and pass the state on to the application
		registerReceiver(	receiver = new NetworkChangeReceiver(new AppNetworkListener(this)),
							new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() 
	{
		// Removes the receiver registered in onCreate; the field keeps that same instance so it
		// can be removed.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
