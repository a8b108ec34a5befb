/*
 * Stand-in for the app's own server, which can't be had. It serves only the paths the app calls,
 * computing each JSON reply from the request and its own state (users, logins, home data, module
 * pages, lists, forms, new content, app updates, bound push tokens, SMS codes, orders, messages,
 * posts, comments, person feeds, shake finds, map places), seeded from stubs/seed.json. Images
 * are plain generated placeholders.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
	public static final int PORT = 18080;
	private static StandInServer instance;

	private final HttpServer server;
	/** user name -> user record (password, userId, shopId, phone, email). */
	private final Map<String, JSONObject> users = new HashMap<>();
	/** login string -> user name. */
	private final Map<String, String> logins = new HashMap<>();
	/** The home data served now; tests and the seed change it. */
	public JSONObject home;
	public JSONObject modulePages;
	public JSONObject lists;
	public JSONObject results;
	/** Forms by action id: their titles and rows. */
	public JSONObject forms;
	/** The fields and file names of the last form posted to /action/Result. */
	public Map<String, String> lastForm = new HashMap<>();
	/** New-content items, each with its "ID"; a check tells those after the client's last id. */
	public JSONArray news;
	/** The newest version of each app, by its AppID. */
	public JSONObject updates;
	/** Bound push token -> user name ("" for none). */
	public final Map<String, String> bindings = new HashMap<>();
	/** Phone number -> the login code last sent to it by SMS. */
	public final Map<String, String> smsCodes = new HashMap<>();
	/** Uploaded pictures: id -> the file's name and size; a test may make uploads fail. */
	public final Map<Long, String> pictures = new HashMap<>();
	public boolean failUploads;
	/** A test may take the server down: every call then fails with HTTP 503. */
	public boolean down;
	/** Each user's delivery addresses. */
	public JSONObject receivers;
	/** Each package's steps, the latest first, each so many hours ago. */
	public JSONObject logistics;
	/** The key that checks the pay client's answers (a test signs a paid answer with it). */
	public String payKey;
	/** What the pay actions (by action id) pay for: title and total. */
	public JSONObject payActions;
	/** Items on sale by id, and each shop's albums by shop id. */
	public JSONObject items;
	public JSONObject albums;
	/** user name -> item id -> pieces in the cart. */
	public final Map<String, Map<String, Integer>> carts = new HashMap<>();
	/** item id -> the names of the users who favourited it, the latest last. */
	public final Map<String, java.util.List<String>> favourites = new HashMap<>();
	/** Shared action items, by their share id (AIID). */
	public final Map<String, JSONObject> shares = new HashMap<>();
	/** Contents by id: title, HTML and the id of the next one. */
	public JSONObject contents;
	/** Each user's posts by name, the places of the map cards by id, and what shakes find. */
	public JSONObject personFeeds;
	public JSONObject mapPlaces;
	public JSONArray shakeFinds;
	/** Shakes so far: each finds the next two finds, in turn. */
	public int shakes;
	/** The advert before PhoneGap pages; null for none. */
	public JSONObject advert;
	/** HTML-mode pages by action id: address, start image, link mode, links, button setting. */
	public JSONObject htmlPages;
	/** Posts by id: title, picture, body parts, two actions, reposts, related contents, page size. */
	public JSONObject posts;
	/** Each post's comments, the oldest first, each with its "ID", "User" and the "ReplyID" it answers. */
	public JSONObject comments;
	/** Orders, each with its "User", "SellerID" and "Status" (3, 4, 5, 6 or 8). */
	public JSONArray orders;
	/**
	 * Messages between users: "list", the oldest first (ID, From, To, Msg, Time), and "people", the
	 * names of the ids that have no account.
	 */
	public JSONObject messages;

	/** Starts the server once per class loader and resets its state to the seed. */
	public static synchronized StandInServer start() throws Exception {
		if (instance == null) {
			instance = new StandInServer();
		}
		instance.reset();
		return instance;
	}

	private StandInServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void reset() throws Exception {
		JSONObject seed = new JSONObject(
				new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
		users.clear();
		logins.clear();
		JSONArray list = seed.getJSONArray("users");
		for (int i = 0; i < list.length(); i++) {
			users.put(list.getJSONObject(i).getString("name"), list.getJSONObject(i));
		}
		home = seed.getJSONObject("home");
		modulePages = seed.getJSONObject("modulePages");
		lists = seed.getJSONObject("lists");
		results = seed.getJSONObject("results");
		forms = seed.getJSONObject("forms");
		news = seed.getJSONArray("news");
		updates = seed.getJSONObject("updates");
		bindings.clear();
		smsCodes.clear();
		orders = seed.getJSONArray("orders");
		htmlPages = seed.getJSONObject("htmlPages");
		advert = seed.getJSONObject("advert");
		contents = seed.getJSONObject("contents");
		personFeeds = seed.getJSONObject("personFeeds");
		mapPlaces = seed.getJSONObject("mapPlaces");
		shakeFinds = seed.getJSONArray("shakeFinds");
		shakes = 0;
		shares.clear();
		items = seed.getJSONObject("items");
		payKey = seed.getString("payKey");
		payActions = seed.getJSONObject("payActions");
		logistics = seed.getJSONObject("logistics");
		receivers = seed.getJSONObject("receivers");
		posts = seed.getJSONObject("posts");
		comments = seed.getJSONObject("comments");
		pictures.clear();
		failUploads = false;
		down = false;
		albums = seed.getJSONObject("albums");
		carts.clear();
		favourites.clear();
		messages = seed.getJSONObject("messages");
	}

	/** Logs the user in as the app would, and returns the login string. */
	public synchronized String login(String name) {
		String token = UUID.randomUUID().toString().replace("-", "");
		logins.put(token, name);
		return token;
	}

	public synchronized boolean hasUser(String name) {
		return users.containsKey(name);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			Map<String, String> query = parse(uri.getRawQuery());
			if (down) {
				send(exchange, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (exchange.getRequestMethod().equals("POST")) {
				query.putAll(multipart(exchange));
				synchronized (this) {
					lastForm = query;
				}
			}
			if (path.startsWith("/image/")) {
				send(exchange, 200, "image/png", placeholder(path, query));
				return;
			}
			JSONObject reply;
			synchronized (this) {
				reply = reply(path.substring(0, path.lastIndexOf('.') < 0 ? path.length()
						: path.lastIndexOf('.')), query);
			}
			if (reply == null) {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json",
						reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject reply(String page, Map<String, String> q) throws Exception {
		String user = logins.get(q.getOrDefault("LoginStr", ""));
		switch (page) {
		case "/passport/UserLogin": {
			JSONObject record = users.get(q.getOrDefault("u", ""));
			if (record == null || !record.getString("password").equals(q.get("p"))) {
				return status(false, "Wrong user name or password.");
			}
			return status(true, "").put("Data", login(record.getString("name")));
		}
		case "/passport/UserReg": {
			String name = q.getOrDefault("UserName", "");
			String password = q.getOrDefault("PassWord", "");
			if (name.isEmpty() || password.isEmpty()) {
				return status(false, "User name and password are required.");
			}
			if (users.containsKey(name)) {
				return status(false, "The user name is taken.");
			}
			users.put(name, new JSONObject().put("name", name).put("password", password)
					.put("userId", 1000 + users.size() + 1).put("shopId", 0)
					.put("phone", q.getOrDefault("UserPhone", ""))
					.put("email", q.getOrDefault("UserEmail", "")));
			return status(true, "").put("Data", login(name));
		}
		case "/content/Home": {
			JSONObject reply = new JSONObject(home.toString());
			JSONObject module = reply.optJSONObject("ModulePage");
			if (module != null) {
				reply.put("ModulePage", modulePage(module.getString("Page")));
			}
			return copyStatus(status(true, ""), reply);
		}
		case "/weshop/login/WsUserLoginCheck": {
			JSONObject reply = status(true, "").put("IsLogin", user != null);
			if (user != null) {
				reply.put("UserID", users.get(user).getLong("userId"))
						.put("ShopID", users.get(user).getLong("shopId"));
			}
			return reply;
		}
		case "/passport/UserNameEdit": {
			String name = q.getOrDefault("NewUserName", "");
			if (user == null || !users.get(user).getString("password").equals(q.get("PassWord"))) {
				return status(false, "Wrong password.");
			}
			if (name.isEmpty() || users.containsKey(name)) {
				return status(false, name.isEmpty() ? "Enter a new user name." : "The user name is taken.");
			}
			users.put(name, users.remove(user).put("name", name));
			logins.remove(q.get("LoginStr"));
			return status(true, "Your user name is changed.").put("Data", login(name));
		}
		case "/passport/UserPswEdit": {
			String password = q.getOrDefault("NewPassWord", "");
			if (user == null || !users.get(user).getString("password").equals(q.get("OldPassWord"))) {
				return status(false, "Wrong password.");
			}
			if (password.isEmpty()) {
				return status(false, "Enter a new password.");
			}
			users.get(user).put("password", password);
			return status(true, "Your password is changed.");
		}
		case "/weshop/login/WsUserLoginSendPhoneCode": {
			String phone = q.getOrDefault("phone", "");
			if (!phone.matches("[0-9]{11}")) {
				return status(false, "Invalid phone number.");
			}
			smsCodes.put(phone, String.valueOf(100000 + new Random().nextInt(900000)));
			return status(true, "");
		}
		case "/weshop/login/WsUserLoginByPhone": {
			String phone = q.getOrDefault("phone", "");
			if (!q.getOrDefault("code", "").equals(smsCodes.get(phone))) {
				return status(false, "The code is wrong.");
			}
			smsCodes.remove(phone);
			String name = phone;
			for (JSONObject record : users.values()) {
				if (phone.equals(record.optString("phone"))) {
					name = record.getString("name");
				}
			}
			if (!users.containsKey(name)) {
				users.put(name, new JSONObject().put("name", name).put("password", "")
						.put("userId", 1000 + users.size() + 1).put("shopId", 0).put("phone", phone));
			}
			return status(true, "").put("IsLogin", true)
					.put("User", new JSONObject().put("Name", name).put("HideAccount", "0").put("AvatarUrl",
							"http://127.0.0.1:" + PORT + "/image/avatar-" + name + ".png?w=96&h=96"))
					.put("Data", new JSONObject().put("Token", login(name)));
		}
		case "/weshop/order/wsordernumber": {
			if (user == null) {
				return status(false, "Please log in.");
			}
			JSONObject reply = status(true, "");
			String[] fields = { "FirstCount", "SecondCount", "ThirdCount", "FourthCount", "FifthCount" };
			int[] states = { 3, 4, 5, 6, 8 };
			for (int i = 0; i < 5; i++) {
				reply.put(fields[i], orders(user, states[i]).length());
			}
			return reply;
		}
		case "/weshop/order/wsorderlist":
			if (user == null) {
				return status(false, "Please log in.");
			}
			return status(true, "").put("Orders",
					orders(user, Integer.parseInt(q.getOrDefault("FilterType", "0"))));
		case "/weshop/login/WsUserLogout":
			if (user == null) {
				return status(false, "Not logged in.");
			}
			logins.remove(q.get("LoginStr"));
			return status(true, "");
		case "/content/NewCheck": {
			long last = Long.parseLong(q.getOrDefault("LastID", "0"));
			JSONObject reply = status(true, "").put("LastID", String.valueOf(last)).put("Content", "");
			int count = 0;
			for (int i = 0; i < news.length(); i++) {
				JSONObject item = news.getJSONObject(i);
				if (item.getLong("ID") > last) {
					count++;
				}
				if (item.getLong("ID") > Long.parseLong(reply.getString("LastID"))) {
					reply.put("LastID", String.valueOf(item.getLong("ID")))
							.put("Content", item.getString("Content"))
							.put("ZhuiType", item.optInt("ZhuiType")).put("ZhuiID", item.optInt("ZhuiID"));
				}
			}
			return reply.put("NewCount", count);
		}
		case "/apns/Bind": {
			String token = q.getOrDefault("TOKEN", "");
			if (token.isEmpty()) {
				return status(false, "No token.");
			}
			bindings.put(token, user == null ? "" : user);
			return status(true, "");
		}
		case "/utility/Update": {
			JSONObject update = updates.optJSONObject(q.getOrDefault("AppID", ""));
			if (update == null) {
				return status(false, "No update is available.");
			}
			return copyStatus(status(true, ""), new JSONObject(update.toString()));
		}
		case "/weshop/item/WsItemDetail": {
			String id = q.getOrDefault("ItemID", "");
			JSONObject item = items.optJSONObject(id);
			if (item == null) {
				return status(false, "No such item: " + id);
			}
			java.util.List<String> fans = favourites.getOrDefault(id, new java.util.ArrayList<>());
			JSONArray users = new JSONArray();
			for (int i = fans.size() - 1; i >= Math.max(0, fans.size() - 6); i--) {
				users.put(fan(fans.get(i)));
			}
			return copyStatus(status(true, ""), new JSONObject(item.toString())).put("ItemID", Long.parseLong(id))
					.put("Favorited", fans.contains(user)).put("FavoriteCount", fans.size()).put("FavUsers", users);
		}
		case "/weshop/order/WsShopCartAdd": {
			JSONObject item = items.optJSONObject(q.getOrDefault("ItemID", ""));
			if (user == null) {
				return status(false, "Please log in.");
			}
			if (item == null || !item.optBoolean("Buyable")) {
				return status(false, "This item is not on sale.");
			}
			carts.computeIfAbsent(user, k -> new HashMap<>())
					.merge(q.get("ItemID"), Integer.parseInt(q.getOrDefault("Num", "1")), Integer::sum);
			return status(true, "").put("Count", cartCount(user));
		}
		case "/weshop/order/WsShopCartCount":
			if (user == null) {
				return status(false, "Please log in.");
			}
			return status(true, "").put("Count", cartCount(user));
		case "/weshop/item/WsUserFavAdd":
		case "/weshop/item/WsUserFavDel": {
			String id = q.getOrDefault("ItemId", "");
			if (user == null || !items.has(id)) {
				return status(false, user == null ? "Please log in." : "No such item: " + id);
			}
			java.util.List<String> fans = favourites.computeIfAbsent(id, k -> new java.util.ArrayList<>());
			boolean add = page.endsWith("Add");
			if (fans.contains(user) == add) {
				return status(false, add ? "It is already a favourite." : "It is not a favourite.");
			}
			if (add) {
				fans.add(user);
			} else {
				fans.remove(user);
			}
			return status(true, "").put("Item", fan(user));
		}
		case "/weshop/order/WsShopBuy": {
			if (user == null) {
				return status(false, "Please log in.");
			}
			Map<String, Integer> bought = new HashMap<>();
			if (q.containsKey("ItemID")) {
				bought.put(q.get("ItemID"), Integer.parseInt(q.getOrDefault("BuyCount", "1")));
			} else if (carts.containsKey(user)) {
				bought.putAll(carts.remove(user));
			}
			if (bought.isEmpty()) {
				return status(false, "There is nothing to buy.");
			}
			JSONArray made = new JSONArray();
			for (Map.Entry<String, Integer> each : bought.entrySet()) {
				JSONObject item = items.getJSONObject(each.getKey());
				JSONObject order = new JSONObject().put("OrderID", 9100 + orders.length()).put("User", user)
						.put("SellerID", item.getLong("SellerID"))
						.put("Status", 3).put("StatusText", "Unpaid").put("Title", item.getString("Title")
						+ " x" + each.getValue()).put("Total", String.format("%.2f", item.getDouble("Price")
						* each.getValue()));
				orders.put(order);
				made.put(order);
			}
			return status(true, "").put("Orders", made);
		}
		case "/api/PicUpload": {
			if (user == null || failUploads) {
				return status(false, user == null ? "Please log in." : "The upload failed.");
			}
			JSONArray pics = new JSONArray();
			for (Map.Entry<String, String> field : q.entrySet()) {
				if (field.getValue().startsWith("Camera.jpg:")) {
					long id = 300 + pictures.size();
					pictures.put(id, field.getValue());
					pics.put(new JSONObject().put("ID", id));
				}
			}
			return status(true, "").put("Pics", pics);
		}
		case "/weshop/order/WsOrderFinish": {
			JSONObject order = order(user, q.getOrDefault("OrderID", ""), 5);
			if (order == null) {
				return status(false, "There is no such shipped order.");
			}
			order.put("Status", 6).put("StatusText", "Received").put("Review", q.getOrDefault("msg", ""))
					.put("PicIds", q.getOrDefault("PicIds", ""));
			return status(true, "");
		}
		case "/weshop/user/WsReceiverList":
			if (user == null) {
				return status(false, "Please log in.");
			}
			return status(true, "").put("Receivers", receivers.optJSONArray(user) == null
					? new JSONArray() : receivers.getJSONArray(user));
		case "/weshop/user/WsReceiverSave": {
			String[] address = q.getOrDefault("Address", "").trim().split(" ");
			if (user == null) {
				return status(false, "Please log in.");
			}
			if (q.getOrDefault("Name", "").isEmpty() || address.length != 4) {
				return status(false, "Fill in the name and the whole address.");
			}
			if (!receivers.has(user)) {
				receivers.put(user, new JSONArray());
			}
			JSONArray list = receivers.getJSONArray(user);
			long id = Long.parseLong(q.getOrDefault("ID", "0"));
			JSONObject saved = null;
			for (int i = 0; i < list.length(); i++) {
				if (list.getJSONObject(i).getLong("ID") == id) {
					saved = list.getJSONObject(i);
				}
			}
			if (saved == null) {
				saved = new JSONObject().put("ID", 100 + list.length()).put("IsDefault", list.length() == 0);
				list.put(saved);
			}
			saved.put("Name", q.get("Name")).put("Address", String.join(" ", address))
					.put("Phone", q.getOrDefault("Phone", "")).put("Zip", q.getOrDefault("Zip", ""));
			return status(true, "The address is saved.");
		}
		case "/weshop/order/WsOrderLogistic": {
			JSONArray steps = logistics.optJSONArray(q.getOrDefault("OrderNo", ""));
			if (steps == null) {
				return status(false, "No such package: " + q.get("OrderNo"));
			}
			JSONArray entries = new JSONArray();
			java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < steps.length(); i++) {
				entries.put(new JSONObject().put("Detail", steps.getJSONObject(i).getString("Detail"))
						.put("Time", format.format(new java.util.Date(System.currentTimeMillis()
								- steps.getJSONObject(i).getLong("HoursAgo") * 3600000))));
			}
			return status(true, "").put("Entries", entries);
		}
		case "/weshop/order/WsOrderArgue": {
			JSONObject order = order(user, q.getOrDefault("OrderID", ""), 5);
			if (order == null) {
				return status(false, "There is no such shipped order.");
			}
			if (q.getOrDefault("msg", "").trim().isEmpty()) {
				return status(false, "Tell why you dispute the order.");
			}
			order.put("Status", 7).put("StatusText", "Disputed").put("Dispute", q.get("msg"));
			return status(true, "The dispute is sent.");
		}
		case "/pay/PayGet": {
			String source = q.getOrDefault("SourceID", "");
			JSONObject action = payActions.optJSONObject(q.getOrDefault("ActionID", "0"));
			if (action != null) {
				return copyStatus(status(true, ""), new JSONObject(action.toString()))
						.put("OrderID", "P" + System.nanoTime()).put("VerifyKey", payKey);
			}
			JSONObject order = order(user, source, 3);
			if (order == null) {
				return status(false, "There is no such order to pay.");
			}
			return status(true, "").put("OrderID", "O" + source).put("Title", order.getString("Title"))
					.put("Total", order.optString("Total")).put("SellerID", order.getLong("SellerID")).put("VerifyKey", payKey);
		}
		case "/weshop/shop/WsAlbumList": {
			JSONArray list = albums.optJSONArray(q.getOrDefault("ShopID", ""));
			return list == null ? status(false, "No such shop.") : status(true, "").put("Albums", list);
		}
		case "/content/share2aiidnew": {
			String title = q.getOrDefault("title", "");
			if (title.isEmpty()) {
				return status(false, "Nothing to share.");
			}
			String aiid = String.valueOf(shares.size() + 1);
			shares.put(aiid, new JSONObject(q.getOrDefault("ActionItem", "{}")));
			String link = "zhui67308://share?AIID=" + aiid;
			JSONArray rows = new JSONArray().put(new JSONObject().put("Type", "edit").put("Name", "link")
					.put("Label", title + " " + link));
			if (!q.getOrDefault("imgurl", "").isEmpty()) {
				rows.put(new JSONObject().put("Type", "image").put("Name", "image")
						.put("Label", title).put("ImageUrl", q.get("imgurl")).put("Url", link));
			}
			return status(true, "").put("Title", "Shared").put("Rows", rows).put("AIID", aiid);
		}
		case "/content/Share2ActionItem": {
			JSONObject item = shares.get(q.getOrDefault("AIID", ""));
			if (item == null) {
				return status(false, "No such share.");
			}
			return status(true, "").put("ActionItem", item);
		}
		case "/content/PersonDetail": {
			String name = nameOf(q.getOrDefault("SourceID", ""));
			if (name == null) {
				return status(false, "No such user: " + q.get("SourceID"));
			}
			JSONArray posts = personFeeds.optJSONArray(name);
			JSONArray rows = new JSONArray();
			for (int i = 0; posts != null && i < posts.length(); i++) {
				rows.put(personRow(name, posts.getJSONObject(i)));
			}
			return status(true, "").put("UserName", name).put("Items", rows);
		}
		case "/content/Shake": {
			if (user == null) {
				return status(false, "Please log in.");
			}
			JSONArray found = new JSONArray();
			for (int i = 0; i < Math.min(2, shakeFinds.length()); i++) {
				found.put(shakeFinds.get((shakes * 2 + i) % shakeFinds.length()));
			}
			shakes++;
			return status(true, "").put("Header", new JSONObject().put("Title", "Shake"))
					.put("Sections", found);
		}
		case "/content/MapCard": {
			JSONObject place = mapPlaces.optJSONObject(q.getOrDefault("SourceID", ""));
			if (place == null) {
				return status(false, "No such place: " + q.get("SourceID"));
			}
			return copyStatus(status(true, ""), new JSONObject(place.toString()));
		}
		case "/content/Show": {
			JSONObject content = contents.optJSONObject(q.getOrDefault("ContentID", ""));
			if (content == null) {
				return status(false, "No such content: " + q.get("ContentID"));
			}
			return copyStatus(status(true, ""), new JSONObject(content.toString()));
		}
		case "/content/WeiboDetail": {
			String id = q.getOrDefault("SourceID", "");
			JSONObject post = posts.optJSONObject(id);
			if (post == null) {
				return status(false, "No such post: " + id);
			}
			int number = Integer.parseInt(q.getOrDefault("Page", "1"));
			JSONArray all = comments.optJSONArray(id) == null ? new JSONArray() : comments.getJSONArray(id);
			JSONArray rows = new JSONArray();
			for (int i = all.length() - 1; i >= 0; i--) {
				String name = all.getJSONObject(i).getString("User");
				rows.put(feedRow(name + ": " + all.getJSONObject(i).getString("Text"), "/image/avatar-" + name
						+ ".png", new JSONObject().put("ActionType", 223).put("SourceID", id), null));
			}
			JSONArray reposts = new JSONArray();
			for (int i = 0; i < post.getJSONArray("Reposts").length(); i++) {
				JSONObject repost = post.getJSONArray("Reposts").getJSONObject(i);
				reposts.put(feedRow(repost.getString("User"), "", new JSONObject().put("ActionType", 222)
						.put("SourceID", id), new JSONArray().put(new JSONObject().put("Title", repost.getString("Text")))));
			}
			JSONArray related = new JSONArray();
			for (int i = 0; i < post.getJSONArray("Related").length(); i++) {
				related.put(new JSONObject().put("Content", post.getJSONArray("Related").get(i)));
			}
			int size = post.getInt("PageSize");
			return status(true, "").put("Item", feedRow(post.getString("Title"), "/image/" + post.getString("Image")
					+ ".png", post.getJSONObject("Content"), post.getJSONArray("Parts"))
					.put("ImageInfo", new JSONObject().put("SourceID", post.getString("Image"))))
					.put("FirstAction", post.getJSONObject("FirstAction"))
					.put("SecondAction", post.getJSONObject("SecondAction"))
					.put("TabOne", tab("Comments (" + rows.length() + ")", rows, number, size, number == 1 ? related : null))
					.put("TabTwo", tab("Reposts (" + reposts.length() + ")", reposts, number, size, null));
		}
		case "/content/CommentList": {
			JSONArray all = comments.optJSONArray(q.getOrDefault("SourceID", ""));
			if (all == null) {
				return status(false, "No such post: " + q.get("SourceID"));
			}
			JSONArray list = new JSONArray();
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject comment = new JSONObject(all.getJSONObject(i).toString());
				int replies = 0;
				for (int j = 0; j < all.length(); j++) {
					replies += all.getJSONObject(j).optLong("ReplyID") == comment.getLong("ID") ? 1 : 0;
				}
				list.put(comment.put("ReplyCount", replies).put("ReplyText", "@" + comment.getString("User") + ":")
						.put("AvatarUrl", "/image/avatar-" + comment.getString("User") + ".png"));
			}
			return status(true, "").put("Comments", list);
		}
		case "/content/CommentAdd": {
			JSONArray all = comments.optJSONArray(q.getOrDefault("SourceID", ""));
			String reply = q.getOrDefault("ReplyID", "");
			if (user == null || all == null) {
				return status(false, user == null ? "Please log in." : "No such post: " + q.get("SourceID"));
			}
			if (q.getOrDefault("Msg", "").trim().isEmpty()) {
				return status(false, "Write a comment first.");
			}
			if (!reply.isEmpty() && all != postComments(reply)) {
				return status(false, "No such comment: " + reply);
			}
			long last = 0;
			for (Iterator<String> it = comments.keys(); it.hasNext();) {
				JSONArray each = comments.getJSONArray(it.next());
				for (int i = 0; i < each.length(); i++) {
					last = Math.max(last, each.getJSONObject(i).getLong("ID"));
				}
			}
			all.put(new JSONObject().put("ID", last + 1).put("User", user).put("Level", 1)
					.put("Text", q.get("Msg").trim()).put("Pics", new JSONArray())
					.put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
					.put("ReplyID", reply.isEmpty() ? 0 : Long.parseLong(reply)));
			return status(true, "");
		}
		case "/content/CommentDel": {
			String id = q.getOrDefault("CommentID", "");
			JSONArray all = postComments(id);
			if (user == null || all == null) {
				return status(false, user == null ? "Please log in." : "No such comment: " + id);
			}
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).optString("ID").equals(id)) {
					if (!all.getJSONObject(i).getString("User").equals(user)) {
						return status(false, "You can delete only your own comments.");
					}
					all.remove(i);
					break;
				}
			}
			return status(true, "");
		}
		case "/content/Adv":
			if (advert == null) {
				return status(false, "No advert.");
			}
			return copyStatus(status(true, ""), new JSONObject(advert.toString()));
		case "/content/HtmlMode": {
			JSONObject html = htmlPages.optJSONObject(q.getOrDefault("ActionID", ""));
			if (html == null) {
				return status(false, "No such page: " + q.get("ActionID"));
			}
			return copyStatus(status(true, ""), new JSONObject(html.toString()));
		}
		case "/content/ModulePage":
			return modulePage(q.getOrDefault("Page", ""));
		case "/content/List":
			return list(q);
		case "/action/Form": {
			JSONObject form = forms.optJSONObject(q.getOrDefault("ActionID", ""));
			if (form == null) {
				return status(false, "No such form: " + q.get("ActionID"));
			}
			return copyStatus(status(true, ""), new JSONObject(form.toString()));
		}
		case "/weshop/user/WsMsgLastList":
		case "/weshop/user/WsMsgHistoryList": {
			if (user == null) {
				return status(false, "Please log in.");
			}
			long me = users.get(user).getLong("userId");
			boolean inbox = page.endsWith("LastList");
			long with = inbox ? 0 : Long.parseLong(q.getOrDefault("toUID", "0"));
			JSONArray list = messages.getJSONArray("list");
			JSONArray found = new JSONArray();
			java.util.Set<Long> seen = new java.util.HashSet<>();
			for (int i = list.length() - 1; i >= 0; i--) {
				long peer = peer(list.getJSONObject(i), me);
				if (peer != 0 && (inbox ? seen.add(peer) : peer == with)) {
					found.put(message(list.getJSONObject(i), me));
				}
			}
			int size = Integer.parseInt(q.getOrDefault("PageSize", "10"));
			return status(true, "")
					.put("Messages", page(found, Integer.parseInt(q.getOrDefault("Page", "1")), size))
					.put("TotalCount", found.length()).put("PageCount", pageCount(found.length(), size));
		}
		case "/weshop/user/WsMsgAdd": {
			if (user == null) {
				return status(false, "Please log in.");
			}
			String text = q.getOrDefault("Msg", "").trim();
			if (text.isEmpty()) {
				return status(false, "Type a message first.");
			}
			JSONArray list = messages.getJSONArray("list");
			JSONObject sent = new JSONObject().put("ID", list.length() + 1)
					.put("From", users.get(user).getLong("userId"))
					.put("To", Long.parseLong(q.getOrDefault("toUID", "0"))).put("Msg", text)
					.put("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
			list.put(sent);
			return status(true, "").put("Item", message(sent, users.get(user).getLong("userId")));
		}
		case "/action/Result": {
			JSONObject result = results.optJSONObject(q.getOrDefault("ActionID", ""));
			if (result == null) {
				return status(false, "Unknown action " + q.get("ActionID"));
			}
			return copyStatus(status(true, ""), new JSONObject(result.toString()));
		}
		default:
			return null;
		}
	}

	private JSONObject modulePage(String name) throws Exception {
		JSONObject page = modulePages.optJSONObject(name);
		if (page == null) {
			return status(false, "No such page: " + name);
		}
		JSONObject reply = copyStatus(status(true, ""), new JSONObject(page.toString()));
		String image = reply.optString("BackgroundImage");
		if (image.startsWith("/")) {
			reply.put("BackgroundImage", "http://127.0.0.1:" + PORT + image);
		}
		return reply;
	}

	/**
	 * One page of a seeded list, with at most the list's own page size. Its photos are those under
	 * "ItemID" (their "ParentID"; 0, the top, when not given) and, when given, in the "Category".
	 * For a list that is not there, the status suggests the lists that are.
	 */
	private JSONObject list(Map<String, String> q) throws Exception {
		JSONObject list = lists.optJSONObject(q.getOrDefault("List", ""));
		if (list == null) {
			JSONArray actions = new JSONArray();
			for (Iterator<String> it = lists.keys(); it.hasNext();) {
				String name = it.next();
				actions.put(new JSONObject().put("ActionType", 110).put("ActionParam", "List=" + name)
						.put("Title", lists.getJSONObject(name).getJSONObject("Header").getString("Title")));
			}
			JSONObject reply = status(false, "No such list: " + q.get("List"));
			reply.getJSONObject("StatusInfo").put("Actions", actions);
			return reply;
		}
		int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
		size = Math.min(size > 0 ? size : Integer.MAX_VALUE, list.optInt("PageSize", 10));
		int page = Integer.parseInt(q.getOrDefault("Page", "1"));
		JSONObject reply = status(true, "").put("Header", list.getJSONObject("Header"))
				.put("DisplayStyle", list.optInt("DisplayStyle"));
		int count = 0;
		for (String key : new String[] { "Sections", "Photos" }) {
			JSONArray all = list.optJSONArray(key);
			if (all != null && key.equals("Photos")) {
				all = photos(all, q.getOrDefault("Category", ""),
						Long.parseLong(q.getOrDefault("ItemID", "0")));
			}
			reply.put(key, page(all == null ? new JSONArray() : all, page, size));
			count = Math.max(count, all == null ? 0 : all.length());
		}
		return reply.put("PageCount", pageCount(count, size));
	}

	/** The items of the page (from 1) of so many a page. */
	private static JSONArray page(JSONArray all, int page, int size) throws Exception {
		JSONArray part = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
			part.put(all.get(i));
		}
		return part;
	}

	/** How many pages of so many the count fills; at least one. */
	private static int pageCount(int count, int size) {
		return Math.max(1, (count + size - 1) / size);
	}

	/** The name of the user of the id, or null. */
	private String nameOf(String id) throws Exception {
		for (JSONObject record : users.values()) {
			if (record.optString("userId").equals(id)) {
				return record.getString("name");
			}
		}
		return null;
	}

	/** The other user of a message of me, or 0 when I am neither side. */
	private static long peer(JSONObject message, long me) throws Exception {
		return message.getLong("From") == me ? message.getLong("To")
				: message.getLong("To") == me ? message.getLong("From") : 0;
	}

	/** A message as I see it: the other user (UID, UserName) and whether I sent it. */
	private JSONObject message(JSONObject message, long me) throws Exception {
		long peer = peer(message, me);
		String name = nameOf(String.valueOf(peer));
		if (name == null) {
			name = messages.getJSONObject("people").optString(String.valueOf(peer), "User " + peer);
		}
		return new JSONObject().put("ID", message.getLong("ID")).put("Time", message.getString("Time"))
				.put("Msg", message.getString("Msg")).put("UID", peer).put("UserName", name)
				.put("IsMine", message.getLong("From") == me);
	}

	/** A user as a favourite entry: id, name and avatar. */
	private JSONObject fan(String name) throws Exception {
		return new JSONObject().put("ID", users.get(name).getLong("userId")).put("Name", name)
				.put("AvatarUrl", "/image/avatar-" + name + ".png");
	}

	/** A row of a post's detail: its content (title, image, action) and the parts of its body. */
	private static JSONObject feedRow(String title, String image, JSONObject action, JSONArray parts)
			throws Exception {
		return new JSONObject().put("Content", new JSONObject().put("Title", title).put("ImageUrl", image)
				.put("Action", action)).put("Parts", parts == null ? new JSONArray() : parts);
	}

	/** A page of a detail's tab, with its extra rows (null for none). */
	private static JSONObject tab(String title, JSONArray rows, int page, int size, JSONArray extra)
			throws Exception {
		return new JSONObject().put("Title", title).put("Items", page(rows, page, size)).put("Page", page)
				.put("PageCount", pageCount(rows.length(), size)).put("ExtraItems", extra);
	}

	/** The comments of the post that has the comment of the id, or null. */
	private JSONArray postComments(String id) throws Exception {
		for (Iterator<String> it = comments.keys(); it.hasNext();) {
			JSONArray all = comments.getJSONArray(it.next());
			for (int i = 0; i < all.length(); i++) {
				if (all.getJSONObject(i).optString("ID").equals(id)) {
					return all;
				}
			}
		}
		return null;
	}

	/** How many pieces the user's cart holds. */
	private int cartCount(String user) {
		return carts.getOrDefault(user, new HashMap<>()).values().stream().mapToInt(Integer::intValue).sum();
	}

	/** The user's order of the id in the state, or null. */
	private JSONObject order(String user, String id, int state) throws Exception {
		for (int i = 0; user != null && i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.optString("OrderID").equals(id) && order.getString("User").equals(user)
					&& order.getInt("Status") == state) {
				return order;
			}
		}
		return null;
	}

	/** The user's orders in the state; state 0 gives all of them. */
	private JSONArray orders(String user, int state) throws Exception {
		JSONArray kept = new JSONArray();
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("User").equals(user) && (state == 0 || order.getInt("Status") == state)) {
				kept.put(order);
			}
		}
		return kept;
	}

	/**
	 * A post as a row of its user's feed: the text, the date, and either the own image (a tap opens
	 * the post) or the shared item (a tap opens the item) with its words, title, image and price.
	 */
	private JSONObject personRow(String name, JSONObject post) throws Exception {
		JSONObject row = new JSONObject().put("IconUrl", "/image/avatar-" + name + ".png")
				.put("UserName", name).put("Text", post.optString("Text"))
				.put("ImageUrl", post.optString("ImageUrl"))
				.put("Date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(
						System.currentTimeMillis() - post.getLong("HoursAgo") * 3600000)))
				.put("Action", new JSONObject().put("ActionType", 222).put("SourceID", post.getString("ID")));
		JSONObject item = items.optJSONObject(post.optString("ItemID"));
		if (item != null) {
			row.put("Share", new JSONObject().put("Words", item.getString("Description"))
					.put("Title", item.getString("Title"))
					.put("ImageUrl", item.getJSONArray("PictureUrls").getString(0))
					.put("Place", post.optString("Place"))
					.put("Price", item.getString("Currency") + String.format("%.2f", item.getDouble("Price"))))
					.put("Action", new JSONObject().put("ActionType", 220).put("SourceID", post.getString("ItemID")));
		}
		return row;
	}

	private static JSONArray photos(JSONArray all, String category, long itemId) throws Exception {
		JSONArray kept = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject photo = all.getJSONObject(i);
			if (photo.optLong("ParentID") == itemId
					&& (category.isEmpty() || category.equals(photo.optString("Category")))) {
				kept.put(photo);
			}
		}
		return kept;
	}

	/** The fields of a multipart form; a file part gives its file name and size. */
	private static Map<String, String> multipart(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		for (String part : body.split(boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			String value = part.substring(head + 4, part.length() - 2);
			int file = part.indexOf("filename=\"");
			fields.put(key, file < 0 || file > head ? new String(value.getBytes(StandardCharsets.ISO_8859_1),
					StandardCharsets.UTF_8) : part.substring(file + 10, part.indexOf('"', file + 10))
					+ ":" + value.length());
		}
		return fields;
	}

	private static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo",
				new JSONObject().put("Success", success).put("Message", message));
	}

	private static JSONObject copyStatus(JSONObject from, JSONObject to) throws Exception {
		return to.put("StatusInfo", from.getJSONObject("StatusInfo"));
	}

	private static Map<String, String> parse(String raw) throws Exception {
		Map<String, String> map = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A PNG of one solid colour, taken from the path, at the w and h asked for (16 by default). */
	private static byte[] placeholder(String path, Map<String, String> q) throws IOException {
		int w = Integer.parseInt(q.getOrDefault("w", "16"));
		int h = Integer.parseInt(q.getOrDefault("h", "16"));
		int rgb = path.hashCode() & 0x7f7f7f | 0x404040;
		byte[] row = new byte[1 + w * 3];
		for (int x = 0; x < w; x++) {
			row[1 + x * 3] = (byte) (rgb >> 16);
			row[2 + x * 3] = (byte) (rgb >> 8);
			row[3 + x * 3] = (byte) rgb;
		}
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(row);
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) {
			packed.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(png, "IHDR", new byte[] { (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8),
				(byte) w, (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0,
				0, 0 });
		chunk(png, "IDAT", packed.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data)
			throws IOException {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16),
				(byte) (data.length >> 8), (byte) data.length });
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
