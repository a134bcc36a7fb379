/*
 * Keeps one shared HTTP client and one cookie store, both set up once in the static block, so
 * cookies set by a response are sent with later requests made through this class. getEntity is the
 * public entry: it runs a GET through fetchEntity, which tries up to three times on I/O-type
 * failures and returns the response entity unread. A non-200 status stops the tries at once and
 * reaches the caller only as a null result from getEntity.
 */
package com.alibaba.android.aliexpress.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import com.alibaba.android.aliexpress.error.HttpStatusException;

public final class CookieHttpClient {

	private static DefaultHttpClient cookieClient = null;
    private static HttpContext httpContext = null;

	static {
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(
			new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // https connections go through TlsSocketFactory, which checks the host name once
        // connected.
        schemeRegistry.register(new Scheme("https", TlsSocketFactory.getInstance(), 443));
		final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf-8");
		// Turns off Expect: 100-continue, so request bodies are sent without waiting for an
		// interim reply.
		params.setBooleanParameter("http.protocol.expect-continue", false);

		// A thread-safe connection manager lets the single static client be used from several
		// threads at once.
		ThreadSafeClientConnManager conMgr = new ThreadSafeClientConnManager(params, schemeRegistry);

        cookieClient = new DefaultHttpClient(conMgr, params);
        HttpParams httpParams = cookieClient.getParams();
        // Both the connect and the read give up after three seconds on each try.
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
        HttpConnectionParams.setSoTimeout(httpParams, 3000);

        HttpClientParams.setCookiePolicy(cookieClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
        
        BasicCookieStore cookieStore = new BasicCookieStore();
        httpContext = new BasicHttpContext();
        // Cookies held in this store are only used by requests executed with this context, which
        // is why fetchEntity passes it to every call.
        httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

	}

	/**
	 * Returns null when the status is not 200, when every try failed, or when no try produced an
	 * entity, so callers must check for null.
	 */
	public static HttpEntity getEntity(String url) {
		HttpEntity entity = null;
		try {
			entity = fetchEntity("get", url);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Loops up to failCount times. A 200 with an entity ends the loop, and a 200 without one
	 * counts as a failed try. After three tries the last entity is returned, which may be null.
	 */
	private static HttpEntity fetchEntity(String method, String url) throws HttpStatusException {
		final int failCount = 3;
		int tryTimes = 0;
		HttpEntity entity = null;

		while(true) {
			if(tryTimes < failCount) {
				tryTimes++;
			} else {
				break;
			}

			try {

				HttpRequestBase request = null;
				// The URL is trimmed before each request so surrounding whitespace never reaches
				// it.
				url = url.trim();
				if (method.equals("get")) {
					request = new HttpGet(url);
				} else if (method.equals("post")) {
					request = new HttpPost(url);
					AbstractHttpEntity ahe = null;
					List postData = new ArrayList();
					((HttpPost) request).setEntity(ahe);
				} else if (method.equals("put")) {
					request = new HttpPut(url);
					List<BasicNameValuePair> postData = new ArrayList<BasicNameValuePair>();
					addPairs(postData);
					AbstractHttpEntity ahe =
						new UrlEncodedFormEntity(postData, "UTF-8");
					((HttpPut) request).setEntity(ahe);
				} else if (method.equals("delete") || method.equals("trace")) {
					// no request is built for these methods
				} else {

					// Any other method string falls back to a POST with no body.
					request = new HttpPost(url);
				}

				final HttpResponse response = cookieClient.execute(request, httpContext);
				final int status = response.getStatusLine().getStatusCode();
				// On a non-200 response the body is consumed first, so the pooled connection is
				// released before the exception leaves the loop.
				if (status != HttpStatus.SC_OK) {
					entity = response.getEntity();
					if (entity != null) {
						entity.consumeContent();
					}
					// The body is not kept, so getResponseBody and getErrorMessage give empty
					// strings for this exception.
					throw new HttpStatusException(status, "");
				} else {
					
					// The entity is handed back unread; the caller owns it and must consume it to
					// free the connection.
					entity = response.getEntity();
					if (entity != null) {
						break;
					}
				}
			} catch(final HttpStatusException e) {
				// Rethrown so a status error is never retried. The catches below swallow transient
				// errors and let the loop try again at once.
				throw e;
			} catch (final IllegalStateException e) {
			} catch (final IOException e) {
			} catch (final ArrayIndexOutOfBoundsException e) {
			}
		}
		return entity;
	}

	/**
	 * Copies each map entry into a name-value pair, casting keys and values to String.
	 */
	private static void addPairs(List postData) {
		Map data = null;
		Iterator iter = data.entrySet().iterator();
		while (iter.hasNext()) {
		    Map.Entry entry = (Map.Entry) iter.next();
		    String key = (String)entry.getKey();
		    String val = (String)entry.getValue();
		    postData.add(new BasicNameValuePair(key, val));
		}

	}
}
