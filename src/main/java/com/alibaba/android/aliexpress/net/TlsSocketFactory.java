/*
 * Supplies TLS sockets to HttpClient's scheme registry for https. One shared instance holds an
 * SSLContext built with the platform's default key and trust managers. connectSocket and the
 * layered createSocket both check the server's host name against the TLS session with the platform
 * default verifier and close the socket on a mismatch.
 */
package com.alibaba.android.aliexpress.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class TlsSocketFactory implements LayeredSocketFactory {
	
	/**
	 * Created eagerly when the class loads; both HTTP clients register this same instance.
	 */
	private final static TlsSocketFactory INSTANCE = new TlsSocketFactory();
	
	private SSLSocketFactory socketFactory;
	private SSLContext sslContext;
	private TlsSocketFactory() {
		try {
			sslContext = SSLContext.getInstance("TLS");
			// platform default trust managers verify the server certificates
			sslContext.init(null, null, new SecureRandom());
			
			socketFactory = sslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException e) {
			// socketFactory stays null
		} catch (KeyManagementException e) {
			// socketFactory stays null
		}
		
	}
	
	public final static TlsSocketFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public final Socket connectSocket(Socket socket, String host, int port,
			InetAddress localAddress, int localPort, HttpParams params) throws IOException {
		// A null host or null params are rejected with IllegalArgumentException before any socket
		// is made.
		if (host == null) {
			throw new IllegalArgumentException(
					"Target host may not be null.");
		}

		if (params == null) {
			throw new IllegalArgumentException("Parameters may not be null.");
		}

		// HttpClient may pass a socket it got earlier from createSocket(); when none is given, one
		// is created here.
		if (socket == null) {
			socket = createSocket();
		}

		// Binds locally only when a local address or a positive port is given; a negative port is
		// turned into 0 before binding.
		if ((localAddress != null) || (localPort > 0)) {

			// we need to bind explicitly
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}

			InetSocketAddress isa =
				new InetSocketAddress(localAddress, localPort);
			((SSLSocket) socket).bind(isa);
		}

		// Both timeouts come from the request params; for HttpUtil's client that is 3000 ms to
		// connect and 12000 ms per read.
		final int connTimeout =
			HttpConnectionParams.getConnectionTimeout(params);
		final int soTimeout = HttpConnectionParams.getSoTimeout(params);
		InetSocketAddress remoteAddress;

		remoteAddress = new InetSocketAddress(host, port);
		((SSLSocket) socket).connect(remoteAddress, connTimeout);

		((SSLSocket) socket).setSoTimeout(soTimeout);
		// connect alone may not have done the TLS handshake yet; getSession inside verifyHostname
		// starts it if needed.
		verifyHostname((SSLSocket) socket, host);
		return socket;
	}

	/**
	 * Closes the socket before throwing, so a failed check leaves no open connection behind.
	 */
	private static void verifyHostname(SSLSocket socket, String host) throws IOException {
		if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
			socket.close();
			throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
		}
	}

	@Override
	public final Socket createSocket() throws IOException {
		// Returns an unconnected socket; connectSocket connects it.
		return (SSLSocket) socketFactory.createSocket();
	}

	@Override
	public final Socket createSocket(final Socket socket, final String host, final int port,
			final boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket and checks the host name the same way
		// connectSocket does.
		final SSLSocket sslSocket = (SSLSocket) socketFactory.createSocket(socket, host, port, autoClose);
		verifyHostname(sslSocket, host);
		return sslSocket;
	}

	@Override
	public final boolean isSecure(final Socket socket) {
		// Every socket from this factory is TLS, so it reports true whatever socket is passed.
		return true;
	}
}
