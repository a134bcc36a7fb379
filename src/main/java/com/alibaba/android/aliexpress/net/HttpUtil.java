/*
 * Sends GET and POST requests and returns the response body as text. The public methods route into
 * two private loops. execute uses the pooled client, with a three-second connect and twelve-second
 * read timeout; it takes form data as a Map and makes one try or three. send uses plainClient,
 * posts a raw string and always allows three tries. In both loops a non-200 status becomes an
 * HttpStatusException carrying the body and is never retried, while other failures are retried
 * and, on the last try, wrapped in a ClientException.
 */
package com.alibaba.android.aliexpress.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import com.alibaba.android.aliexpress.error.ClientException;
import com.alibaba.android.aliexpress.error.HttpStatusException;

@SuppressWarnings("all")
public final class HttpUtil {

    /**
     * Pooled client with explicit timeouts, used only by execute.
     */
    private static HttpClient client = null;
    private static HttpClient plainClient = null;

	static {
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http",
			PlainSocketFactory.getSocketFactory(), 80));
		// https goes through TlsSocketFactory, which verifies the host name on each connection.
		schemeRegistry.register(new Scheme("https", TlsSocketFactory.getInstance(), 443));
		final HttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf-8");
		// Turns off Expect: 100-continue, so POST bodies are sent without waiting for an interim
		// reply.
		params.setBooleanParameter("http.protocol.expect-continue", false);

		// 使用线程安全的连接管理来创建HttpClient
		ThreadSafeClientConnManager conMgr =
			new ThreadSafeClientConnManager(params, schemeRegistry);
		client = new DefaultHttpClient(conMgr, params);
		// Library defaults too, but thread safe: the message poll and a send use it at the same time.
		plainClient = new DefaultHttpClient(new ThreadSafeClientConnManager());
		// The timeouts below are set only on client; plainClient is left as created.
		final HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		// Connecting gives up after 3000 ms and each read after 12000 ms.
		HttpConnectionParams.setSoTimeout(httpParams, 12000);
	}

    /**
     * Reads line by line and joins the lines with \n, so CRLF endings become LF and non-empty
     * content always ends in a newline; for example "a\r\nb" becomes "a\nb\n", and an empty stream
     * gives "". Closing the reader also closes the stream.
     */
    private static String readStream(InputStream is, String charSet) throws IOException
    {
        BufferedReader in = new BufferedReader(new InputStreamReader(is, charSet), 8*1024);
        StringBuilder buffer = new StringBuilder();
        String line = "";
        while ((line = in.readLine()) != null){
            buffer.append(line + "\n");
        }
        in.close();
        return buffer.toString();
    }

	/**
	 * Same behaviour as doGetRetry: a GET through execute with up to three tries.
	 */
	public static String doGet(String url, String charSet) throws HttpStatusException, ClientException {
		return execute("get", url, null, charSet, true);
	}

	/**
	 * Posts the string as a UTF-8 body through send and plainClient; charSet only decodes the
	 * response.
	 */
	public static String doPost(String url, String data, String charSet) throws HttpStatusException, ClientException {
		return send("post", url, data, charSet);
	}
	
	private static String send(String method, String url, String data, String charSet) throws HttpStatusException, ClientException {
		int tryTimes = 0;
		int retryTimes = 3; // retry default 3 times if some exception occurs

        String responseContent = null;
		// The post-increment counts tries as 1, 2 and 3; on the third failure tryTimes equals
		// retryTimes and the error is wrapped.
		while(tryTimes++ < retryTimes) {
			try {

                HttpRequestBase request = null;
                if(method.equals("get")) {
                    request = new HttpGet(url);
                } else if(method.equals("post")) {
                    request = new HttpPost(url);
                    ((HttpPost) request).setEntity(new StringEntity(data, "UTF-8"));
                } else if(method.equals("put")) {
                	request = new HttpPut(url);
                	((HttpPut) request).setEntity(new StringEntity(data, "UTF-8"));
                } else if(method.equals("delete") || method.equals("trace")) {
                    // no request is built for these methods
                } else {
                    // Any other method string falls back to a POST with no body.
                    request = new HttpPost(url);
                }

                final HttpResponse response = plainClient.execute(request);
                final int statusCode = response.getStatusLine().getStatusCode();
                final HttpEntity entity = response.getEntity();

                if(entity != null) {
                    // The body is read before the status check so that it can travel inside the
                    // HttpStatusException.
                    responseContent = readStream(entity.getContent(), charSet);
                }

                if(statusCode != HttpStatus.SC_OK) {
                    throw new HttpStatusException(statusCode, responseContent);
                }

                return responseContent;
			}catch(final HttpStatusException e) {
				throw e;
			}catch (final Exception e) {
				// Failures before the last try are swallowed, and the loop tries again at once
				// with no delay.
				if (tryTimes == retryTimes) {
					throw new ClientException(e);
				}
			}
		}

        return responseContent;
	}

    /**
     * retrying selects three tries instead of one; data is form-encoded for POST and PUT.
     */
    private static String execute(String method, String url, Map data, String charset, boolean retrying) throws HttpStatusException, ClientException {
        int tryTimes = 0;
        int retryTimes = 1; // a single attempt unless retrying is requested
        

        if(retrying) {
        	retryTimes = 3;
        }
        
        String tag = "send url:" + url;
        if(data != null) {
        	final Iterator iter = data.entrySet().iterator();
        	while (iter.hasNext()) {
        	    final Map.Entry entry = (Map.Entry) iter.next();
        	    final String key = (String)entry.getKey();
        	    final String val = (String)entry.getValue();
        	    tag = key + "=" + val;
        	}
        }

        String responseContent = null;
        HttpStatusException statusException = null;
        while(true) {
            // The counter is checked before each try, so with retryTimes 3 the body runs with
            // tryTimes 1, 2 and 3.
            if(tryTimes < retryTimes) {
                tryTimes++;
            } else {
                break;
            }

            try {
                HttpRequestBase request = null;
                url = url.trim();
                if(method.equals("get")) {
                    request = new HttpGet(url);
                } else if(method.equals("post")) {
                    request = new HttpPost(url);
                    // Null data leaves the POST without a body; otherwise every entry is
                    // form-encoded as UTF-8.
                    AbstractHttpEntity entity = null;
                    
                    final List postData = new ArrayList();
                    if(data != null) {
                    	postData.addAll(toPairs(data));
                    	entity = new UrlEncodedFormEntity(postData, "UTF-8");
                    }
                    ((HttpPost) request).setEntity(entity);
                } else if(method.equals("put")) {
                	request = new HttpPut(url);
                	final List postData = new ArrayList();
                	addPairs(data, postData);
                	AbstractHttpEntity entity = new UrlEncodedFormEntity(postData, "UTF-8");
                	((HttpPut) request).setEntity(entity);
                } else if(method.equals("delete") || method.equals("trace")) {
                    // no request is built for these methods
                } else {
                    // Any other method string falls back to a POST with no body.
                    request = new HttpPost(url);
                }

                final HttpResponse response = client.execute(request);
                final int statusCode = response.getStatusLine().getStatusCode();
                final HttpEntity entity = response.getEntity();

                if(entity != null) {
                	responseContent = readStream(entity.getContent(), charset);
                    // Consuming after reading releases the connection back to the pooled manager.
                    entity.consumeContent();
                }

                if(statusCode != HttpStatus.SC_OK) {
                	
                    // The body read above goes into the exception so that getErrorMessage can
                    // parse it.
                    throw new HttpStatusException(statusCode, responseContent);
                }
                tag = "response:" + responseContent;
                return responseContent;
            } catch(final HttpStatusException e) {
                // The status error is kept and the loop is left, so it is thrown after the loop
                // without another try.
                statusException = e;
                break;
            } catch (final Exception e) {
                // With retrying false, the first failure already passes this test and is wrapped
                // at once.
                if (tryTimes == retryTimes) {
                    throw new ClientException(e);
                }
            }
        }
        
        if(statusException != null) {
        	throw statusException;
        }
        // Every try returns, stores a status error, throws on the last try, or goes round again,
        // so the loop never ends without one of the exits above.
        throw new RuntimeException("impossible code here!");
    }
    
    /**
     * Form-encoded POST of the map, with up to three tries.
     */
    public static String doPost(String url, Map data, String charset) throws HttpStatusException, ClientException {
    	return execute("post", url, data, charset, true);
    }
    
    /**
     * Builds one name-value pair per entry. Keys and values must be Strings, or the cast throws
     * ClassCastException, which execute treats as a failure to retry.
     */
    private static List toPairs(Map data) {
    	final List postData = new ArrayList();
    	final Iterator iter = data.entrySet().iterator();
    	while (iter.hasNext()) {
    	    final Map.Entry entry = (Map.Entry) iter.next();
    	    final String key = (String)entry.getKey();
    	    final String val = (String)entry.getValue();
    	    postData.add(new BasicNameValuePair(key, val));
    	}
    	
    	return postData;
    }
    
    /**
     * Same conversion as toPairs, but appends the pairs to the caller's list instead of a new one.
     */
    private static void addPairs(Map data, List postData) {
    	final Iterator iter = data.entrySet().iterator();
    	while (iter.hasNext()) {
    	    final Map.Entry entry = (Map.Entry) iter.next();
    	    final String key = (String)entry.getKey();
    	    final String val = (String)entry.getValue();
    	    postData.add(new BasicNameValuePair(key, val));
    	}
    }

    /**
     * GET with up to three tries on non-status failures.
     */
    public static String doGetRetry(String url, String charset) throws HttpStatusException, ClientException {
        return execute("get", url, null, charset, true);
    }
    
    /**
     * Form-encoded POST with a single try; any non-status failure becomes a ClientException at
     * once.
     */
    public static String doPostNoRetry(String url, Map data, String charset) throws HttpStatusException, ClientException {
        return execute("post", url, data, charset, false);
    }

    /**
     * GET with a single try.
     */
    public static String doGetNoRetry(String url, String charset) throws HttpStatusException, ClientException {
        return execute("get", url, null, charset, false);
    }
    
    /**
     * GET through send on plainClient with up to three tries; no body is attached.
     */
    public static String doGetSimple(String url, String charset) throws HttpStatusException, ClientException {
    	return send("get", url, null, charset);
    }
}
