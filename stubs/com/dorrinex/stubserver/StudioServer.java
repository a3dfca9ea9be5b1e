// Stand-in for the studio's servers: game web service, ad server, insights, cross-selling (plain HTTP on 127.0.0.1:80, state in memory).
package com.dorrinex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudioServer {

	private static HttpServer server;
	private static JSONObject data;
	private static Map<String, JSONObject> players;
	private static Map<String, String> tokens;
	private static JSONArray inbox;
	private static List<JSONObject> events;
	private static List<String> clicks;
	private static int messageCount;
	private static int failCode;
	private static boolean failEvents;
	private static int weeksPassed;

	public static void main(String[] args) throws IOException, JSONException {
		start();
		System.out.println("Studio server stand-in on http://127.0.0.1:80/");
	}

	/** Binds 127.0.0.1:80 with fresh state from stubs/studio-server.json; does nothing while running. */
	public static synchronized void start() throws IOException, JSONException {
		if (server != null) return;
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/studio-server.json")), StandardCharsets.UTF_8));
		players = new HashMap<String, JSONObject>();
		tokens = new HashMap<String, String>();
		inbox = new JSONArray();
		events = new ArrayList<JSONObject>();
		clicks = new ArrayList<String>();
		messageCount = 0;
		failCode = 0;
		failEvents = false;
		weeksPassed = 0;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/", StudioServer::handle);
		server.start();
	}

	/** Stops outside the class lock: the server waits for a request that may be waiting for that lock. */
	public static void stop() {
		HttpServer running;
		synchronized (StudioServer.class) {
			running = server;
			server = null;
		}
		if (running != null) {
			running.stop(0);
		}
	}

	/** Test switch: every token issued so far is forgotten, so calls made with them get error 9. */
	public static synchronized void expireTokens() {
		tokens.clear();
	}

	/** Test switch: the next web-service call made with a valid token answers error code. */
	public static synchronized void failNextCall(int code) {
		failCode = code;
	}

	/** Test switch: the week's tournament ends, as on Monday 00:00 UTC. */
	public static synchronized void endWeek() {
		weeksPassed++;
	}

	/** Test switch: the next insights post answers HTTP 503 and is not kept. */
	public static synchronized void failNextEvents() {
		failEvents = true;
	}

	/** Insights events received, each with the uid and aid of its post. */
	public static synchronized List<JSONObject> events() {
		return new ArrayList<JSONObject>(events);
	}

	/** Ad and cross-selling clicks received, as "click slotId cid", "count cid" or "cs slotId cid". */
	public static synchronized List<String> clicks() {
		return new ArrayList<String>(clicks);
	}

	/** How many lives, gifts and challenges wait in players' inboxes. */
	public static synchronized int inboxSize() {
		return inbox.length();
	}

	private static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Map<String, String> form = parseForm(body);
		try {
			if (path.endsWith("/mobile/auth/")) {
				reply(ex, 200, auth(form));
			} else if (path.endsWith("/mobile/call/")) {
				reply(ex, 200, call(form));
			} else if (path.equals("/api")) {
				insights(ex, body);
			} else if (path.endsWith("mobilecsadservice/index.json")) {
				JSONArray entries = data.getJSONObject("crossSelling").optJSONArray(form.get("slotId"));
				reply(ex, 200, entries == null ? "[]" : entries.toString());
			} else if (path.endsWith("mobilecsadservice/clic.json")) {
				clicks.add("cs " + form.get("slotId") + " " + form.get("cid"));
				reply(ex, 200, "{}");
			} else if (path.endsWith("mobileadservice")) {
				JSONObject ad = data.getJSONObject("ads").optJSONObject(form.get("slotId"));
				reply(ex, 200, ad == null ? "{}" : ad.toString());
			} else if (path.endsWith("mobileadservice/click")) {
				clicks.add("click " + form.get("slotId") + " " + form.get("cid"));
				reply(ex, 200, "{}");
			} else if (path.endsWith("mobileadservice/count")) {
				clicks.add("count " + parseForm(ex.getRequestURI().getQuery()).get("cid"));
				reply(ex, 200, "{}");
			} else if (path.startsWith("/img/") && path.endsWith(".png")) {
				image(ex, path.substring(5, path.length() - 4).split("x"));
			} else {
				reply(ex, 404, "");
			}
		} catch (JSONException | RuntimeException e) {
			reply(ex, 400, "");
		}
	}

	/** Form fields, the last of a repeated name winning; a bare name has the empty value. */
	private static Map<String, String> parseForm(String text) {
		Map<String, String> form = new HashMap<String, String>();
		if (text == null || text.isEmpty()) return form;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(name, StandardCharsets.ISO_8859_1), URLDecoder.decode(value, StandardCharsets.ISO_8859_1));
		}
		return form;
	}

	private static void reply(HttpExchange ex, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	/** A blank PNG of the size named in the path, e.g. /img/320x50.png. */
	private static void image(HttpExchange ex, String[] size) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_ARGB), "png", png);
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.size());
		ex.getResponseBody().write(png.toByteArray());
		ex.close();
	}

	/** A new token for the device (nid); the device's player is made on its first authentication. */
	private static String auth(Map<String, String> form) throws JSONException {
		String nid = form.containsKey("nid") ? form.get("nid") : "";
		if (!players.containsKey(nid)) {
			JSONObject user = new JSONObject();
			user.put("auid", players.size() + 1);
			user.put("nid", nid);
			user.put("medals", new JSONObject().put("bronze", 0).put("silver", 0).put("gold", 0));
			// A new player starts at level 1, as the game does.
			user.put("level", 1);
			for (String key : new String[] { "bestScoreWeek", "bestScoreLastWeek", "credit_1", "credit_2", "points", "age" }) {
				user.put(key, 0);
			}
			for (String key : new String[] { "firstname", "lastname", "firstOrigin", "picture" }) {
				user.put(key, "");
			}
			user.put("fbuid", JSONObject.NULL);
			user.put("data", new JSONObject());
			user.put("dateRegister", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			JSONObject player = new JSONObject();
			player.put("user", user);
			player.put("items", new JSONObject());
			player.put("missions", new JSONArray(data.getJSONArray("missions").toString()));
			player.put("week", week());
			player.put("sent", new JSONArray());
			players.put(nid, player);
		}
		String token = Integer.toHexString((form.get("appid") + "|" + nid + "|" + tokens.size() + "|" + System.nanoTime()).hashCode());
		tokens.put(token, nid);
		return new JSONObject().put("token", token).toString();
	}

	private static String call(Map<String, String> form) throws JSONException {
		String method = form.get("method");
		JSONObject player = players.get(tokens.get(form.get("token")));
		if (player == null) {
			return new JSONObject().put("error", "invalid token").put("code", 9).toString();
		}
		if (failCode != 0) {
			int code = failCode;
			failCode = 0;
			return new JSONObject().put("error", "refused").put("code", code).toString();
		}
		JSONObject user = player.getJSONObject("user");
		newWeek(player);
		Object results = Boolean.TRUE;
		switch (method) {
		case "setUser":
			String value = form.get("value");
			user.put(form.get("key"), "int".equals(form.get("type")) ? (Object) Integer.valueOf(value)
					: "data".equals(form.get("key")) ? new JSONObject(value) : value);
			break;
		case "setAchievement":
			if (!user.has("achievements")) user.put("achievements", new JSONObject());
			user.getJSONObject("achievements").put(form.get("type"), Integer.parseInt(form.get("value")));
			break;
		case "setScore":
			user.put("bestScoreWeek", Math.max(user.getInt("bestScoreWeek"), Integer.parseInt(form.get("score"))));
			break;
		case "setCredit":
			String credit = "credit_" + form.get("type");
			user.put(credit, user.optInt(credit) + Integer.parseInt(form.get("value")));
			break;
		case "setItem":
			item(player, form.get("name")).put("unblock", !"0".equals(form.get("value")));
			break;
		case "setItemUpgrade":
			item(player, form.get("name")).put("currentUpgrade", Integer.parseInt(form.get("value")));
			break;
		case "useItem":
			item(player, form.get("iid")).put("active", 1);
			break;
		case "setLifeRequest":
			// Asked by the friend's fbuid, the friend is also marked as sent to (getLifeRequests).
			if (!form.containsKey("auid")) player.getJSONArray("sent").put(new JSONObject().put("fbuid", form.get("fbuid")));
			send(user, "life", form.containsKey("auid") ? form.get("auid") : form.get("fbuid"));
			break;
		case "setChallenge":
			send(user, "challenge", form.get("auid"));
			break;
		case "getLifeRequests":
			// The friends this player has sent a life or a request to, by the id the game sent.
			results = player.getJSONArray("sent");
			break;
		case "getInbox":
			results = new JSONArray();
			for (int i = 0; i < inbox.length(); i++) {
				JSONObject m = inbox.getJSONObject(i);
				if (isFor(m, user)) {
					((JSONArray) results).put(new JSONObject().put("type", m.get("type")).put("to", m.get("to"))
							.put("id", m.get("id")).put("from", m.get("from")));
				}
			}
			break;
		case "validateInbox":
			for (int i = 0; i < inbox.length(); i++) {
				if (inbox.getJSONObject(i).getString("id").equals(form.get("id"))) inbox.remove(i);
			}
			break;
		case "getCurrentMissions":
			results = player.getJSONArray("missions");
			break;
		case "processMissionValueByIid":
			JSONArray missions = player.getJSONArray("missions");
			for (int i = 0; i < missions.length(); i++) {
				JSONObject m = missions.getJSONObject(i);
				if (String.valueOf(m.getInt("iid")).equals(form.get("iid"))) {
					int progress = Integer.parseInt(form.get("value"));
					m.put("currentValue", progress);
					m.put("finished", "gte".equals(m.getString("operator")) ? progress >= m.getInt("value") : progress == m.getInt("value"));
				}
			}
			break;
		case "getAll":
			JSONArray items = new JSONArray();
			JSONArray catalogue = data.getJSONArray("items");
			for (int i = 0; i < catalogue.length(); i++) {
				JSONObject entry = new JSONObject(catalogue.getJSONObject(i).toString());
				JSONObject owned = player.getJSONObject("items").optJSONObject(entry.getString("name"));
				entry.put("unblock", owned != null && owned.optBoolean("unblock"));
				entry.put("currentUpgrade", owned == null ? 0 : owned.optInt("currentUpgrade"));
				items.put(entry);
			}
			results = new JSONObject().put("user", user).put("items", items);
			break;
		case "getTournament":
			List<JSONObject> ranking = new ArrayList<JSONObject>();
			for (JSONObject p : players.values()) {
				newWeek(p);
				ranking.add(p.getJSONObject("user"));
			}
			// Last week's result shows once to each player who scored in it, ranked by those
			// scores; otherwise the ranking is this week's.
			boolean show = user.getInt("bestScoreLastWeek") > 0 && player.optLong("shown", -1) < week();
			player.put("shown", week());
			String score = show ? "bestScoreLastWeek" : "bestScoreWeek";
			ranking.sort((a, b) -> b.optInt(score) - a.optInt(score));
			JSONArray entries = new JSONArray();
			for (JSONObject u : ranking) {
				JSONObject e = new JSONObject();
				for (String key : new String[] { "auid", "nid", "firstname", "lastname", "picture", "bestScoreWeek", "bestScoreLastWeek" }) {
					e.put(key, u.get(key));
				}
				entries.put(e);
			}
			results = new JSONObject().put("show", show).put("ranking", entries);
			break;
		case "getTimeToNextTournament":
			Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			next.set(Calendar.HOUR_OF_DAY, 0);
			next.set(Calendar.MINUTE, 0);
			next.set(Calendar.SECOND, 0);
			do {
				next.add(Calendar.DAY_OF_MONTH, 1);
			} while (next.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
			results = (int) ((next.getTimeInMillis() - System.currentTimeMillis()) / 1000);
			break;
		case "setNotificationToken":
			user.put("notificationToken", form.get("notificationToken"));
			break;
		case "setBoost":
			user.put("boost" + form.get("iid"), Integer.parseInt(form.get("currentValue")));
			break;
		case "setFBToken":
			boolean linked = user.has("fbToken");
			user.put("fbToken", form.get("accessToken"));
			// Linked: getAll says so with the id friends know the player by.
			user.put("fbuid", user.getString("nid"));
			results = new JSONObject().put("refreshAll", !linked);
			break;
		case "getFBCreditsRecovery":
			// True while the player's data doesn't record the Facebook connection's gift as given.
			results = !user.getJSONObject("data").optBoolean("creditsOffered");
			break;
		case "getPacksOsDC":
			results = data.getJSONArray("packs");
			break;
		default:
			return new JSONObject().put("error", "unknown method " + method).put("code", 1).toString();
		}
		return new JSONObject().put("method", method).put("results", results).toString();
	}

	/** Weeks since the epoch, each starting on Monday 00:00 UTC (1 January 1970 was a Thursday). */
	private static long week() {
		return (System.currentTimeMillis() / 86400000L + 3) / 7 + weeksPassed;
	}

	/** In a new week the player's best score becomes last week's, or 0 when the player had none then. */
	private static void newWeek(JSONObject player) throws JSONException {
		JSONObject user = player.getJSONObject("user");
		long week = player.getLong("week");
		if (week != week()) {
			user.put("bestScoreLastWeek", week == week() - 1 ? user.getInt("bestScoreWeek") : 0);
			user.put("bestScoreWeek", 0);
			player.put("week", week());
		}
	}

	private static JSONObject item(JSONObject player, String name) throws JSONException {
		JSONObject items = player.getJSONObject("items");
		if (!items.has(name)) items.put(name, new JSONObject());
		return items.getJSONObject(name);
	}

	/**
	 * A message from user to the player whose auid or nid (the id the ranking gives, which the game sends as fbuid) is to;
	 * one life at most waits from one player for another.
	 */
	private static void send(JSONObject user, String type, String to) throws JSONException {
		for (int i = 0; i < inbox.length(); i++) {
			JSONObject m = inbox.getJSONObject(i);
			if (type.equals("life") && m.getString("type").equals(type) && m.getString("fromNid").equals(user.getString("nid"))
					&& (m.getString("to").equals(to) || isFor(m, recipient(to)))) return;
		}
		inbox.put(new JSONObject().put("type", type).put("to", to).put("id", String.valueOf(++messageCount))
				.put("from", String.valueOf(user.getInt("auid"))).put("fromNid", user.getString("nid")));
	}

	private static boolean isFor(JSONObject message, JSONObject user) throws JSONException {
		String to = message.getString("to");
		return user != null && (to.equals(String.valueOf(user.getInt("auid"))) || to.equals(user.getString("nid")));
	}

	/** The user whose auid or nid is to, or null. */
	private static JSONObject recipient(String to) throws JSONException {
		for (JSONObject p : players.values()) {
			if (isFor(new JSONObject().put("to", to), p.getJSONObject("user"))) return p.getJSONObject("user");
		}
		return null;
	}

	/** Keeps each posted event with the post's uid and aid; answers 200 unless a test asked for a failure. */
	private static void insights(HttpExchange ex, String body) throws IOException, JSONException {
		if (failEvents) {
			failEvents = false;
			reply(ex, 503, "");
			return;
		}
		JSONObject post = new JSONObject(body);
		JSONArray list = post.getJSONArray("events");
		for (int i = 0; i < list.length(); i++) {
			JSONObject event = list.getJSONObject(i);
			event.put("uid", post.opt("uid"));
			event.put("aid", post.opt("aid"));
			events.add(event);
		}
		reply(ex, 200, new JSONObject().put("received", list.length()).toString());
	}
}
