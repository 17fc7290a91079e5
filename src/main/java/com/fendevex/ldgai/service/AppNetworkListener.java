/*
 * Forwards each connectivity change to the application object, casting it to Ldgai and setting its
 * logged-in flag to the connected value.
 */
package com.fendevex.ldgai.service;

import com.fendevex.ldgai.Ldgai;

final class AppNetworkListener implements NetworkStateListener 
{		
	final ServiceUnderlying service;
	
	AppNetworkListener(ServiceUnderlying service) 
	{
		this.service = service;
	}
	
	@Override
	public final void onConnectivityChanged(boolean connected) 
	{
		((Ldgai) service.getApplication()).setLoggedIn(connected);
	}
}
