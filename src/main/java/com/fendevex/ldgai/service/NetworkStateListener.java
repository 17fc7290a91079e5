package com.fendevex.ldgai.service;

/**
 * Receives true only when the network is both available and connected.
 */
public interface NetworkStateListener 
{	
	/**
	 * Invoked whenever the device's network connectivity changes. 
	 */
	void onConnectivityChanged(boolean connected);
}
