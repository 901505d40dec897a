/*
 * Reads users and songs from backend.json at start, then answers HTTP at Tool.host. Paths under
 * /files/ return a data-folder file by its base name. Four /kk/ paths return status 0 with a back
 * object, or status -1 with a msg when the user or song is unknown. Any other path gets 404.
 */
package com.elvora.maiba.backend;

import com.elvora.maiba.utils.Tool;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the app's backend, which can't be had here: a small HTTP server (plain JDK) at
 * Tool.host on this machine. It answers the calls that the app makes from the users and songs
 * in data/backend.json, and serves the files in data/ (pictures, the APK) under files/.
 */
public class Backend {

	private static final String DIR = "stubs/backend/data/";
	private static final String[] FILE_KEYS = { "pic", "songpic", "mp3", "music", "lyric", "down" };
	private static HttpServer server;
	private static JSONArray users;
	private static JSONArray songs;

	public static void start() throws IOException, JSONException {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "backend.json")), StandardCharsets.UTF_8));
		users = data.getJSONArray("users");
		songs = data.getJSONArray("songs");
		String address = Tool.host.substring(0, Tool.host.indexOf('/'));
		int colon = address.lastIndexOf(':');
		server = HttpServer.create(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				byte[] body;
				try {
					body = path.startsWith("/files/") ? file(new File(path).getName())
							: reply(path, query(exchange.getRequestURI().getQuery()));
				} catch (JSONException e) {
					throw new IOException(e);
				}
				if (body == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					exchange.sendResponseHeaders(200, body.length);
					OutputStream os = exchange.getResponseBody();
					os.write(body);
					os.close();
				}
				exchange.close();
			}
		});
		server.start();
	}

	public static void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(String query) {
		Map<String, String> map = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		return map;
	}

	private static byte[] file(String name) throws IOException {
		File file = new File(DIR, name);
		return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
	}

	private static byte[] reply(String path, Map<String, String> query) throws JSONException {
		JSONObject back = new JSONObject();
		if (path.equals("/kk/chorus") && "listAll".equals(query.get("cmd"))) {
			JSONArray recommend = new JSONArray();
			for (int i = 0; i < songs.length(); i++) {
				JSONObject entry = withUrls(songs.getJSONObject(i));
				JSONObject user = withUrls(find(users, "uid", entry.getString("uid")));
				entry.put("nickname", user.get("nickname")).put("gender", user.get("gender"))
						.put("sig", user.get("sig")).put("userpic", user.get("pic"));
				recommend.put(entry);
			}
			back.put("recommend", recommend);
		} else if (path.equals("/kk/userSongInfo")) {
			JSONObject song = find(songs, "usid", query.get("usid"));
			if (song == null) {
				return fail("歌曲不存在");
			}
			back.put("song", withUrls(song));
		} else if (path.equals("/kk/userSong")) {
			if (find(users, "uid", query.get("uid")) == null) {
				return fail("用户不存在");
			}
			JSONArray list = new JSONArray();
			for (int i = 0; i < songs.length(); i++) {
				if (songs.getJSONObject(i).getString("uid").equals(query.get("uid"))) {
					list.put(withUrls(songs.getJSONObject(i)));
				}
			}
			back.put("songs", list);
		} else if (path.equals("/kk/userinfo") && "card".equals(query.get("cmd"))) {
			JSONObject user = find(users, "uid", query.get("userid"));
			if (user == null) {
				return fail("用户不存在");
			}
			back.put("card", withUrls(user));
		} else {
			return null;
		}
		return new JSONObject().put("status", 0).put("back", back).toString().getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] fail(String msg) throws JSONException {
		return new JSONObject().put("status", -1).put("back", new JSONObject().put("msg", msg)).toString()
				.getBytes(StandardCharsets.UTF_8);
	}

	private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString(key).equals(value)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * A copy whose file names are the addresses where this server serves them.
	 */
	private static JSONObject withUrls(JSONObject item) throws JSONException {
		JSONObject copy = new JSONObject(item.toString());
		for (String key : FILE_KEYS) {
			if (copy.has(key)) {
				copy.put(key, "http://" + Tool.host + "files/" + copy.getString(key));
			}
		}
		return copy;
	}

}
