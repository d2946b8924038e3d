package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, not the real service: a small HTTP server on 127.0.0.1 that
 * answers each call the app makes, computed from its state. The state lives in memory, seeded
 * from data.json beside this folder; reset() seeds it again. Answers are JSON in one envelope,
 * {"StatusInfo":{"success":..,"message":..}, ...}; images are solid-colour PNG placeholders.
 *
 * Routes: /path without its extension; each part of the app registers its own (see register()).
 */
public final class Backend {
	public static final int PORT = 8642;
	static final Map<String, Route> ROUTES = new HashMap<String, Route>();
	private static HttpServer server;
	/** the whole state: data.json's sections, changed by the calls */
	static JSONObject data;

	public interface Route {
		/** a JSONObject is sent as JSON, a String as an HTML page */
		Object answer(Call call) throws Exception;
	}

	static {
		Start.register();
		Accounts.register();
		Modules.register();
		Lists.register();
		Maps.register();
		Forms.register();
		Detail.register();
		Web.register();
		Share.register();
		Media.register();
		PhoneGapPage.register();
		Shop.register();
		Comments.register();
		Orders.register();
		Receivers.register();
		Payment.register();
		Users.register();
		Messages.register();
	}

	public static synchronized void start() throws Exception {
		if (data == null)
			reset();
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", exchange -> handle(exchange));
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	/**
	 * Seeds the state again from data.json.
	 */
	public static synchronized void reset() throws Exception {
		File file = new File("stubs/server/data.json");
		data = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	public static JSONObject data() {
		return data;
	}

	static void route(String path, Route route) {
		ROUTES.put(path, route);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			String path = exchange.getRequestURI().getPath();
			Call call = new Call(path, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()),
					exchange.getRequestHeaders().getFirst("Content-Type"));
			if (path.startsWith("/images/")) {
				body = Images.png(path, call.intParam("w"), call.intParam("h"));
				type = "image/png";
			} else if (path.startsWith("/media/")) {
				synchronized (Backend.class) {
					body = Media.wav(path);
				}
				type = "audio/wav";
			} else if (path.startsWith("/files/")) {
				synchronized (Backend.class) {
					body = Accounts.updatePackage(path);
				}
				code = body == null ? 404 : 200;
				body = body == null ? ("no file " + path).getBytes("UTF-8") : body;
				type = "application/vnd.android.package-archive";
			} else {
				int dot = path.lastIndexOf('.');
				Route route = ROUTES.get(dot > path.lastIndexOf('/') ? path.substring(0, dot) : path);
				if (route == null) {
					code = 404;
					body = ("no route " + path).getBytes("UTF-8");
				} else {
					Object answer;
					synchronized (Backend.class) {
						answer = route.answer(call);
					}
					if (answer instanceof String)
						type = "text/html; charset=utf-8";
					body = answer.toString().getBytes("UTF-8");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = String.valueOf(e).getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	// ---- answers

	public static JSONObject ok(String message) throws Exception {
		return status(true, message);
	}

	public static JSONObject fail(String message) throws Exception {
		return status(false, message);
	}

	private static JSONObject status(boolean success, String message) throws Exception {
		JSONObject status = new JSONObject().put("success", success).put("message", message);
		return new JSONObject().put("StatusInfo", status);
	}

	// ---- state helpers

	/**
	 * The array under key in the named section, created empty if missing.
	 */
	public static JSONArray list(String section, String key) throws Exception {
		JSONObject part = data.optJSONObject(section);
		if (part == null) {
			part = new JSONObject();
			data.put(section, part);
		}
		JSONArray array = part.optJSONArray(key);
		if (array == null) {
			array = new JSONArray();
			part.put(key, array);
		}
		return array;
	}

	/**
	 * The entry of array whose key has value (compared as text), or null.
	 */
	public static JSONObject find(JSONArray array, String key, Object value) {
		for (int i = 0; i < array.length(); i++) {
			JSONObject entry = array.optJSONObject(i);
			if (entry != null && String.valueOf(value).equals(entry.optString(key)))
				return entry;
		}
		return null;
	}

	/**
	 * The next free number for key in array (1 more than the highest).
	 */
	public static int nextId(JSONArray array, String key) {
		int max = 0;
		for (int i = 0; i < array.length(); i++)
			max = Math.max(max, array.optJSONObject(i).optInt(key));
		return max + 1;
	}

	/**
	 * One page of array: CurrentPage (from 1) and PageSize of the call, with the page count.
	 */
	public static JSONObject page(JSONObject answer, String key, JSONArray array, Call call) throws Exception {
		int size = Math.max(1, call.intParam("PageSize", 20));
		int current = Math.max(1, call.intParam("CurrentPage", 1));
		JSONArray items = new JSONArray();
		for (int i = (current - 1) * size; i < Math.min(array.length(), current * size); i++)
			items.put(array.get(i));
		answer.put(key, items);
		answer.put("CurrentPage", current);
		answer.put("PageCount", (array.length() + size - 1) / size);
		answer.put("RecordCount", array.length());
		return answer;
	}

	/**
	 * One call: its path and its query and form parameters, and the user its login string names.
	 */
	public static final class Call {
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final byte[] body;
		public final String contentType;

		Call(String path, String query, byte[] body, String contentType) throws IOException {
			this.path = path;
			this.body = body;
			this.contentType = contentType == null ? "" : contentType;
			parse(query);
			if (this.contentType.startsWith("application/x-www-form-urlencoded"))
				parse(new String(body, "UTF-8"));
		}

		private void parse(String query) throws IOException {
			if (query == null)
				return;
			for (String pair : query.split("&")) {
				if (pair.isEmpty())
					continue;
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}

		public String param(String key) {
			String value = params.get(key);
			return value == null ? "" : value;
		}

		public int intParam(String key) {
			return intParam(key, 0);
		}

		public int intParam(String key, int otherwise) {
			try {
				return Integer.parseInt(param(key).trim());
			} catch (NumberFormatException e) {
				return otherwise;
			}
		}

		/**
		 * The user whose login string the call carries, or null.
		 */
		public JSONObject user() throws Exception {
			String login = param("LoginStr");
			return login.isEmpty() ? null : find(list("start", "Users"), "LoginStr", login);
		}
	}
}
