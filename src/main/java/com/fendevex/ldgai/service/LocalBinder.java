/*
 * Binder returned by the service's onBind, holding that service for same-package callers.
 */
package com.fendevex.ldgai.service;

import android.os.Binder;

public final class LocalBinder extends Binder 
{
	final ServiceUnderlying service;

	public LocalBinder(ServiceUnderlying service) 
	{
		this.service = service;
	}
}
