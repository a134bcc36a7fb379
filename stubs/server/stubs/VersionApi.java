package stubs;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The update check: the newest published version (version.json, or the last one published
 * through {@link #publish}) and its download, whole or one byte range of it.
 */
public final class VersionApi {

	private static JSONObject latest;

	private VersionApi() {
	}

	static void register() {
		StubServer.route("androidclient.checkForUpdate", VersionApi::check);
		StubServer.route("mobi.aliexpress.com/download/", request -> {
			JSONObject version = latest();
			if (!request.path.equals("/download/app.apk")) {
				return StubServer.Response.text(404, "text/plain", "no such file");
			}
			byte[] apk = ("package version " + version.getInt("versionCode") + " " + version.getString("versionName"))
					.getBytes(StandardCharsets.UTF_8);
			String range = request.headers.get("Range");
			if (range != null && range.matches("bytes=\\d+-\\d+")) {
				// one span, its last byte included, as the download threads ask
				String[] span = range.substring(6).split("-");
				int first = Integer.parseInt(span[0]), last = Math.min(Integer.parseInt(span[1]), apk.length - 1);
				StubServer.Response part = new StubServer.Response(206, "application/vnd.android.package-archive",
						Arrays.copyOfRange(apk, first, last + 1));
				part.headers.put("Content-Range", "bytes " + first + "-" + last + "/" + apk.length);
				return part;
			}
			StubServer.Response file = new StubServer.Response(200, "application/vnd.android.package-archive", apk);
			// the app asks the size with HEAD first, and the JDK's server sends no length for HEAD by itself
			file.headers.put("Content-Length", String.valueOf(apk.length));
			return file;
		});
	}

	static synchronized JSONObject latest() throws Exception {
		if (latest == null) {
			latest = new JSONObject(StubServer.resource("version.json"));
		}
		return latest;
	}

	/** Makes a new version the newest one. */
	public static synchronized void publish(int versionCode, String versionName, String description, boolean forced)
			throws Exception {
		latest().put("versionCode", versionCode).put("versionName", versionName).put("description", description)
				.put("forceUpdate", forced);
	}

	/**
	 * The newest version, told to a client that sends its own version code (verCode); the answer
	 * says whether it is newer than the client's.
	 */
	static StubServer.Response check(StubServer.Request request) throws Exception {
		int clientVersion;
		try {
			clientVersion = Integer.parseInt(request.require("verCode").trim());
		} catch (NumberFormatException e) {
			throw new StubServer.BadRequest("verCode is not a number");
		}
		JSONObject version = new JSONObject(latest().toString());
		version.put("code", "200").put("statusCode", 200).put("resultCode", 200);
		version.put("message", version.getInt("versionCode") > clientVersion ? "update available" : "up to date");
		return StubServer.Response.json(version);
	}
}
