/*
 * Hostname verifier that NetworkClient installs as the HTTPS default; it forwards every check to
 * the verifier that was the default before.
 */
package com.fendevex.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {

	final NetworkClient client;

	// verifier that was the default before any of these was installed
	private final HostnameVerifier platformVerifier;

	DelegatingHostnameVerifier(NetworkClient client) {
		this.client = client;
		HostnameVerifier current = HttpsURLConnection.getDefaultHostnameVerifier();
		// Unwrapping an existing instance keeps the platform verifier, so each new NetworkClient
		// does not wrap the previous wrapper.
		this.platformVerifier = current instanceof DelegatingHostnameVerifier
				? ((DelegatingHostnameVerifier) current).platformVerifier : current;
	}

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		// Accepts or rejects exactly as the platform verifier does.
		return platformVerifier.verify(hostname, session);
	}
}
