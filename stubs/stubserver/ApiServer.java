/*
 * Stand-in for the app's API server (the calls that WebClient makes), which can't be had here. It
 * reads its sample data from stubs/data (sample.json, and news.xml, an RSS 2.0 file) at start,
 * answers each call by filtering and joining that data, serves the placeholder images of
 * stubs/data/images, keeps users, popularity counts and device ids in memory, and listens on
 * localhost.
 * Start it with: mvn -q compile exec:java -Dexec.mainClass=stubserver.ApiServer -Dexec.args=PORT
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

public class ApiServer {

	private static final String API = "/index.php/api/";
	private static final File DATA = new File("stubs/data");
	private static final String IMAGES = "images/";

	private final HttpServer mServer;
	private final JsonObject mData;
	private final JsonObject mNews;
	/** e-mail -> { user id, password } */
	private final Map<String, String[]> mUsers = new HashMap<String, String[]>();
	private final Set<String> mDeviceIds = new HashSet<String>();

	public static void main(String[] args) throws Exception {
		ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("API server listening at " + server.getBaseUrl());
	}

	/** Loads the data and serves it on localhost at port (0 for any free one). */
	public ApiServer(int port) throws Exception {
		mData = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, "sample.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		mNews = readNews(new File(DATA, "news.xml"));
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext(API, this::handle);
		mServer.start();
	}

	public String getBaseUrl() {
		return "http://localhost:" + mServer.getAddress().getPort() + API;
	}

	public synchronized boolean hasDevice(String regId) {
		return mDeviceIds.contains(regId);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestURI().getPath().substring(API.length());
		if (call.startsWith(IMAGES)) {
			File image = new File(new File(DATA, IMAGES), new File(call.substring(IMAGES.length())).getName());
			send(exchange, image.isFile() ? 200 : 404, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
			return;
		}
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		int status = 200;
		String reply;
		try {
			synchronized (this) {
				reply = answer(call, params).toString();
			}
		} catch (Refusal refusal) {
			status = refusal.mStatus;
			reply = "{\"error\":\"" + refusal.getMessage() + "\"}";
		}
		send(exchange, status, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private JsonElement answer(String call, Map<String, String> p) throws Refusal {
		switch (call) {
		case "constituencies":
			return wrap("contituencies", select("constituencies", c -> is(c, "election", p.get("election")) && is(c, "assembly", p.get("assembly"))));
		case "results": {
			JsonArray results = new JsonArray();
			for (JsonObject row : sortedByVotes(select("candidacies", c -> is(c, "constituency_id_fk", p.get("constituency"))))) {
				JsonObject politician = find("politicians", row.get("politician_id_fk").getAsString());
				JsonObject party = find("parties", row.get("party_id_fk").getAsString());
				copy(politician, row, "full_name", "file_photo");
				copy(party, row, "name", "leader_id_fk");
				results.add(row);
			}
			return wrap("results", results);
		}
		case "politician": {
			JsonObject reply = wrap("politicians", select("politicians", c -> is(c, "id", p.get("id"))));
			reply.addProperty("total", reply.getAsJsonArray("politicians").size());
			return reply;
		}
		case "parties": {
			List<JsonObject> parties = select("parties", c -> true);
			parties.sort(Comparator.comparingInt(c -> c.get("sort_order").getAsInt()));
			return wrap("parties", parties);
		}
		case "party_candidates": {
			JsonArray candidates = new JsonArray();
			for (JsonObject row : sortedByVotes(select("candidacies", c -> is(c, "party_id_fk", p.get("party"))))) {
				JsonObject constituency = find("constituencies", row.get("constituency_id_fk").getAsString());
				row.addProperty("constituency", constituency.get("name").getAsString());
				copy(constituency, row, "subtitle");
				copy(find("politicians", row.get("politician_id_fk").getAsString()), row, "full_name", "file_photo");
				copy(find("parties", p.get("party")), row, "name");
				candidates.add(row);
			}
			return wrap("candidates", candidates);
		}
		case "news":
			return mNews;
		case "charts":
			return wrap("charts", member(mData.getAsJsonObject("chart_lists"), p.get("id")));
		case "chart":
			return wrap("chart_data", member(mData.getAsJsonObject("chart_data"), p.get("id")));
		case "user/register":
			if (mUsers.containsKey(required(p, "email"))) {
				throw new Refusal(409, "e-mail already registered");
			}
			mUsers.put(p.get("email"), new String[] { String.valueOf(mUsers.size() + 1), required(p, "password") });
			return user(p.get("email"));
		case "user/login": {
			String[] user = mUsers.get(required(p, "email"));
			if (user == null || !user[1].equals(p.get("password"))) {
				throw new Refusal(401, "wrong e-mail or password");
			}
			return user(p.get("email"));
		}
		case "popularity": {
			boolean known = false;
			for (String[] user : mUsers.values()) {
				known |= user[0].equals(p.get("user_id"));
			}
			if (!known) {
				throw new Refusal(403, "unknown user");
			}
			JsonObject liked = find("party".equals(p.get("type")) ? "parties" : "politicians", required(p, "id"));
			String count = String.valueOf(liked.get("popularity").getAsInt() + 1);
			liked.addProperty("popularity", count);
			JsonObject reply = new JsonObject();
			reply.addProperty("popularity", count);
			return reply;
		}
		case "device/register":
			mDeviceIds.add(required(p, "regId"));
			return new JsonObject();
		default:
			throw new Refusal(404, "no such call");
		}
	}

	private JsonObject user(String email) {
		JsonObject user = new JsonObject();
		user.addProperty("id", mUsers.get(email)[0]);
		user.addProperty("email", email);
		JsonObject reply = new JsonObject();
		reply.add("user", user);
		return reply;
	}

	/** Copies of the data's rows of table that match. */
	private List<JsonObject> select(String table, Predicate<JsonObject> match) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement row : mData.getAsJsonArray(table)) {
			if (match.test(row.getAsJsonObject())) {
				rows.add(row.getAsJsonObject().deepCopy());
			}
		}
		return rows;
	}

	private JsonObject find(String table, String id) throws Refusal {
		for (JsonElement row : mData.getAsJsonArray(table)) {
			if (is(row.getAsJsonObject(), "id", id)) {
				return row.getAsJsonObject();
			}
		}
		throw new Refusal(404, "no such id");
	}

	private static JsonArray member(JsonObject map, String id) throws Refusal {
		if (id == null || !map.has(id)) {
			throw new Refusal(404, "no such id");
		}
		return map.getAsJsonArray(id);
	}

	private static List<JsonObject> sortedByVotes(List<JsonObject> rows) {
		rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("vote_count").getAsLong()).reversed());
		return rows;
	}

	private static boolean is(JsonObject row, String key, String value) {
		return row.has(key) && row.get(key).getAsString().equals(value);
	}

	private static void copy(JsonObject from, JsonObject to, String... keys) {
		for (String key : keys) {
			to.add(key, from.get(key));
		}
	}

	private static JsonObject wrap(String key, Iterable<? extends JsonElement> rows) {
		JsonArray array = new JsonArray();
		for (JsonElement row : rows) {
			array.add(row);
		}
		JsonObject reply = new JsonObject();
		reply.add(key, array);
		return reply;
	}

	private static String required(Map<String, String> params, String name) throws Refusal {
		String value = params.get(name);
		if (value == null || value.trim().isEmpty()) {
			throw new Refusal(400, "missing " + name);
		}
		return value;
	}

	/** The feed reply built from an RSS 2.0 file's items. */
	private static JsonObject readNews(File rss) throws Exception {
		NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(rss).getElementsByTagName("item");
		JsonArray entries = new JsonArray();
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			String content = text(item, "description");
			String snippet = content.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
			JsonObject entry = new JsonObject();
			entry.addProperty("title", text(item, "title"));
			entry.addProperty("link", text(item, "link"));
			entry.addProperty("publishedDate", text(item, "pubDate"));
			entry.addProperty("contentSnippet", snippet.length() > 120 ? snippet.substring(0, 120) + "…" : snippet);
			entry.addProperty("content", content);
			entries.add(entry);
		}
		JsonObject feed = new JsonObject();
		feed.add("entries", entries);
		JsonObject responseData = new JsonObject();
		responseData.add("feed", feed);
		JsonObject reply = new JsonObject();
		reply.add("responseData", responseData);
		return reply;
	}

	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	/** A call the server refuses, with its HTTP status. */
	private static class Refusal extends Exception {
		final int mStatus;

		Refusal(int status, String message) {
			super(message);
			mStatus = status;
		}
	}
}
