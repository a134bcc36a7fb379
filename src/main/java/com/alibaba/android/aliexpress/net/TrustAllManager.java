/*
 * Implements X509TrustManager by passing each check to the platform's default X509 trust manager,
 * which is looked up once when the class loads. If none can be loaded, both check methods reject
 * every chain with a CertificateException and no issuers are reported.
 */
package com.alibaba.android.aliexpress.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
	
	private final static X509Certificate[] EMPTY_CERT = new X509Certificate[0];

	private final static X509TrustManager DEFAULT_MANAGER = loadDefaultManager();

	/**
	 * A null KeyStore makes the factory use the system's default trust store; the first
	 * X509TrustManager it returns is kept.
	 */
	private static X509TrustManager loadDefaultManager() {
		try {
			final TrustManagerFactory tmf =
				TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			// no default trust manager available
		}
		// Reached when the lookup throws or yields no X509 manager; the check methods then refuse
		// every chain.
		return null;
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// certificates are checked by the platform default trust manager
		if (DEFAULT_MANAGER == null) {
			throw new CertificateException("No default trust manager available");
		}
		DEFAULT_MANAGER.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// certificates are checked by the platform default trust manager
		if (DEFAULT_MANAGER == null) {
			throw new CertificateException("No default trust manager available");
		}
		DEFAULT_MANAGER.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns the shared empty array rather than null when no default manager was found.
		return DEFAULT_MANAGER == null ? EMPTY_CERT : DEFAULT_MANAGER.getAcceptedIssuers();
	}
}
