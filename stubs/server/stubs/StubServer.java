package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's web servers, which can't be had here: one small server that answers for
 * every host name in stubs/hosts, on port 80 and, with a certificate for those names, on 443 (the
 * only port that takes an access token or password). Each area of the app registers its endpoints
 * from its own *Api class; they answer from their own data, kept in memory while the server runs.
 *
 * Run alone with {@code java -cp target/test-classes stubs.StubServer}; tests start it in their
 * own JVM through {@link #ensureStarted()}.
 */
public final class StubServer {

	/** One endpoint: the answer to a request. */
	public interface Endpoint {
		Response handle(Request request) throws Exception;
	}

	/** What the app sent: host, path, method and the query and form parameters together. */
	public static final class Request {
		public final String method;
		public final String host;
		public final String path;
		public final Map<String, String> params;
		public final byte[] body;
		public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

		Request(String method, String host, String path, Map<String, String> params, byte[] body) {
			this.method = method;
			this.host = host;
			this.path = path;
			this.params = params;
			this.body = body;
		}

		public String param(String name) {
			return params.get(name);
		}

		/** The parameter, or the error answer's reason when it is missing. */
		public String require(String name) throws BadRequest {
			String value = params.get(name);
			if (value == null || value.isEmpty()) {
				throw new BadRequest("missing parameter " + name);
			}
			return value;
		}

		public int intParam(String name, int fallback) {
			String value = params.get(name);
			try {
				return value == null ? fallback : Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		public String bodyText() {
			return new String(body, StandardCharsets.UTF_8);
		}
	}

	/** A request that lacks what the endpoint needs: answered with 400. */
	public static final class BadRequest extends Exception {
		public BadRequest(String message) {
			super(message);
		}
	}

	public static final class Response {
		public final int status;
		public final String contentType;
		public final byte[] body;
		public final Map<String, String> headers = new LinkedHashMap<>();

		public Response(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public static Response json(Object json) {
			return text(200, "application/json; charset=utf-8", String.valueOf(json));
		}

		public static Response text(int status, String contentType, String text) {
			return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static final Map<String, Endpoint> ROUTES = new TreeMap<>();

	private static boolean started;

	/**
	 * A key is "host/path" (exact), "/path" (any host), an API name such as "member.login" (the
	 * path segment before the trailing version number of the gateway's URLs), or a prefix ending
	 * in "/" that serves every path below it.
	 */
	public static synchronized void route(String key, Endpoint endpoint) {
		ROUTES.put(key, endpoint);
	}

	static {
		VersionApi.register();
		HomeApi.register();
		SearchApi.register();
		ProductApi.register();
		AccountApi.register();
		OrderApi.register();
		BuyApi.register();
		WishListApi.register();
		MessageApi.register();
	}

	/** The API name in a gateway path such as /openapi/param/1/aliexpress.mobile/member.login/6. */
	static String apiName(String path) {
		String[] parts = path.split("/");
		if (parts.length >= 2 && parts[parts.length - 1].matches("\\d+")) {
			return parts[parts.length - 2];
		}
		return parts.length == 0 ? "" : parts[parts.length - 1];
	}

	static Endpoint find(String host, String path) {
		Endpoint endpoint = ROUTES.get(host + path);
		if (endpoint == null) {
			endpoint = ROUTES.get(path);
		}
		if (endpoint == null) {
			endpoint = ROUTES.get(apiName(path));
		}
		if (endpoint == null) {
			String best = null;
			for (String key : ROUTES.keySet()) {
				if (key.endsWith("/") && ((host + path).startsWith(key) || path.startsWith(key))
						&& (best == null || key.length() > best.length())) {
					best = key;
				}
			}
			endpoint = best == null ? null : ROUTES.get(best);
		}
		return endpoint;
	}

	static Map<String, String> parseParams(String encoded, Map<String, String> into) {
		if (encoded == null || encoded.isEmpty()) {
			return into;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return into;
	}

	static void serve(HttpExchange exchange) throws IOException {
		Response response;
		try {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String host = exchange.getRequestHeaders().getFirst("Host");
			host = host == null ? "" : host.replaceFirst(":\\d+$", "");
			Map<String, String> params = parseParams(exchange.getRequestURI().getRawQuery(), new LinkedHashMap<>());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parseParams(new String(body, StandardCharsets.UTF_8), params);
			}
			Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(), params, body);
			exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values.get(0)));
			Endpoint endpoint = find(host, request.path);
			boolean credentials = params.containsKey("access_token") || params.containsKey("pwd");
			response = endpoint == null
					? Response.text(404, "text/plain", "no such endpoint: " + host + request.path)
					: credentials && !(exchange instanceof HttpsExchange)
							? Response.text(403, "text/plain", "an access token or password is taken over https only")
							: endpoint.handle(request);
		} catch (BadRequest e) {
			response = Response.text(400, "text/plain", e.getMessage());
		} catch (Exception e) {
			response = Response.text(500, "text/plain", String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", response.contentType);
		response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
		exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(response.body);
		}
	}

	/** Where the certificate and trust store live: -Dstubs.dir, else target/stubs. */
	static File dir() {
		return new File(System.getProperty("stubs.dir", "target/stubs"));
	}

	/**
	 * Makes, once, a key pair for every name in the hosts file and a trust store holding its
	 * certificate (javax.net.ssl.trustStore points the app's JVM at it).
	 */
	static synchronized File keyStore() throws IOException, InterruptedException {
		File dir = dir();
		File keys = new File(dir, "server.p12");
		File trust = new File(dir, "trust.p12");
		if (keys.exists() && trust.exists()) {
			return keys;
		}
		dir.mkdirs();
		StringBuilder names = new StringBuilder("dns:localhost,ip:127.0.0.1");
		for (String line : java.nio.file.Files.readAllLines(hostsFile().toPath())) {
			String[] words = line.replaceFirst("#.*", "").trim().split("\\s+");
			for (int i = 1; i < words.length; i++) {
				if (!words[i].equals("localhost")) {
					names.append(",dns:").append(words[i]);
				}
			}
		}
		String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
		File cert = new File(dir, "server.cer");
		run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
				"-dname", "CN=stub server", "-ext", "SAN=" + names, "-keystore", keys.getPath(),
				"-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit");
		run(keytool, "-exportcert", "-alias", "stub", "-keystore", keys.getPath(), "-storepass", "changeit",
				"-file", cert.getPath());
		run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore",
				trust.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
		return keys;
	}

	static File hostsFile() {
		String hosts = System.getProperty("jdk.net.hosts.file");
		return new File(hosts != null ? hosts : "stubs/hosts");
	}

	private static void run(String... command) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (process.waitFor() != 0) {
			throw new IOException(String.join(" ", command) + ": " + output);
		}
	}

	/**
	 * Starts the server in this JVM unless one already answers on port 80 (started here or by
	 * another process).
	 */
	public static synchronized void ensureStarted() throws Exception {
		if (started) {
			return;
		}
		keyStore();
		try (java.net.Socket probe = new java.net.Socket("127.0.0.1", 80)) {
			started = true;
			return;
		} catch (IOException notRunning) {
			// nothing listens yet: start one here
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore())) {
			store.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(store, "changeit".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", StubServer::serve);
			server.setExecutor(Executors.newCachedThreadPool(runnable -> {
				Thread thread = new Thread(runnable, "stub-server");
				thread.setDaemon(true);
				return thread;
			}));
			server.start();
		}
		started = true;
	}

	/** Reads a data file that ships beside this class. */
	public static String resource(String name) throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream(name)) {
			if (in == null) {
				throw new IOException("no data file " + name);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	public static void main(String[] args) throws Exception {
		ensureStarted();
		System.out.println("stub server on ports 80 and 443");
		Thread.currentThread().join();
	}
}
