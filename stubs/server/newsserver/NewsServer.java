// Stand-in for the news API server: serves the app's API from the data files in
// stubs/server/data and stores posted comments in memory.
package newsserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

public class NewsServer {
	private static final String[] FIELDS = {"id", "upTitle", "title", "lead", "serviceName", "rootServiceName",
		"formattedServiceName", "serviceUrlName", "publishedFormattedDate", "publishedUtcDate",
		"pictureThumbUrl", "pictureLargeUrl", "newsAuthor"};
	private static final String PLAIN = "text/plain; charset=utf-8";
	private static final Comparator<JsonObject> NEWEST =
		Comparator.comparing((JsonObject n) -> n.get("publishedUtcDate").getAsString()).reversed();
	private static final Comparator<JsonObject> MOST_READ =
		Comparator.comparingInt((JsonObject n) -> n.get("visits").getAsInt()).reversed();
	private final HttpServer server;
	private final File dataDir;
	private final JsonArray services, news, comments;

	private NewsServer(HttpServer server, File dataDir) throws IOException {
		this.server = server;
		this.dataDir = dataDir;
		services = read("services.json");
		news = read("news.json");
		comments = read("comments.json");
	}

	public static NewsServer start(int port, File dataDir) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		NewsServer ns = new NewsServer(http, dataDir);
		http.createContext("/", ns::handle);
		http.start();
		return ns;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("News server listening on http://127.0.0.1:" + args[0] + "/");
	}

	private JsonArray read(String name) throws IOException {
		try (Reader r = Files.newBufferedReader(new File(dataDir, name).toPath())) {
			return JsonParser.parseReader(r).getAsJsonArray();
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			dispatch(ex, ex.getRequestURI().getPath());
		} catch (RuntimeException e) {
			send(ex, 400, PLAIN, "درخواست نامعتبر");
		} finally {
			ex.close();
		}
	}

	private void dispatch(HttpExchange ex, String path) throws IOException {
		String p = path.toLowerCase(Locale.ROOT), last = path.substring(path.lastIndexOf('/') + 1);
		String method = ex.getRequestMethod();
		if (method.equals("POST") && p.equals("/api/comments/send")) post(ex);
		else if (method.equals("GET") && !p.startsWith("/api/")) media(ex, last);
		else {
			JsonElement out = method.equals("GET") ? answer(p, last) : null;
			if (out == null) send(ex, 404, PLAIN, "یافت نشد");
			else send(ex, 200, "application/json; charset=utf-8", out.toString());
		}
	}

	private JsonElement answer(String p, String last) {
		if (p.equals("/api/service/servicelist")) return services;
		if (p.equals("/api/home/firstpage")) return list(n -> n.get("firstPage").getAsBoolean(), NEWEST);
		if (p.equals("/api/home/lastnews")) return list(n -> true, NEWEST);
		if (p.equals("/api/home/mostvisited")) return list(n -> true, MOST_READ);
		if (p.startsWith("/api/service/getservicenews/"))
			return list(n -> n.get("serviceId").getAsString().equals(last), NEWEST);
		if (p.startsWith("/api/detail/get/")) return detail(find(last));
		if (p.startsWith("/api/comments/get/") && find(last) != null) return tree(last);
		return null;
	}

	private JsonObject find(String id) {
		for (JsonElement n : news)
			if (n.getAsJsonObject().get("id").getAsString().equals(id)) return n.getAsJsonObject();
		return null;
	}

	private JsonArray list(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
		JsonArray out = new JsonArray();
		news.asList().stream().map(JsonElement::getAsJsonObject).filter(filter).sorted(order)
			.map(this::summary).forEach(out::add);
		return out;
	}

	private JsonObject summary(JsonObject n) {
		JsonObject o = new JsonObject();
		for (String f : FIELDS) o.add(f, n.get(f));
		o.addProperty("commentsCount", commentsOf(n.get("id").getAsString()).size());
		return o;
	}

	private JsonObject detail(JsonObject n) {
		if (n == null) return null;
		JsonObject o = summary(n);
		o.add("body", n.get("body"));
		o.add("pictureList", n.get("pictureList"));
		return o;
	}

	private List<JsonObject> commentsOf(String newsId) {
		List<JsonObject> mine = new ArrayList<>();
		synchronized (comments) {
			for (JsonElement e : comments)
				if (e.getAsJsonObject().get("newsId").getAsString().equals(newsId))
					mine.add(e.getAsJsonObject().deepCopy());
		}
		mine.sort(Comparator.comparingInt(c -> c.get("id").getAsInt()));
		return mine;
	}

	/** Top-level comments with their replies nested in childComments (null when none), oldest first. */
	private JsonArray tree(String newsId) {
		JsonArray roots = new JsonArray();
		Map<Integer, JsonObject> seen = new HashMap<>();
		for (JsonObject c : commentsOf(newsId)) {
			JsonObject parent = seen.get(c.get("parentId").getAsInt());
			if (parent == null) roots.add(c);
			else {
				if (parent.get("childComments").isJsonNull()) parent.add("childComments", new JsonArray());
				parent.getAsJsonArray("childComments").add(c);
			}
			c.add("childComments", JsonNull.INSTANCE);
			seen.put(c.get("id").getAsInt(), c);
		}
		return roots;
	}

	private void post(HttpExchange ex) throws IOException {
		JsonObject in;
		try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
			in = JsonParser.parseReader(r).getAsJsonObject();
		}
		JsonObject n = find(in.get("newsId").getAsString());
		if (n == null) {
			send(ex, 404, PLAIN, "خبری با این شناسه نیست");
			return;
		}
		JsonObject c = new JsonObject();
		c.addProperty("id", 0);
		c.addProperty("text", text(in, "text"));
		c.addProperty("email", text(in, "email"));
		c.addProperty("ipAddress", ex.getRemoteAddress().getAddress().getHostAddress());
		c.addProperty("authorName", text(in, "authorName"));
		c.addProperty("insertDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
		c.add("newsId", n.get("id"));
		c.addProperty("parentId", in.has("parentId") ? in.get("parentId").getAsInt() : 0);
		for (String k : new String[] {"positive", "negative", "answerId"}) c.addProperty(k, 0);
		synchronized (comments) {
			int max = 0;
			for (JsonElement e : comments) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
			c.addProperty("id", max + 1);
			comments.add(c);
		}
		send(ex, 200, PLAIN, "نظر شما ثبت شد");
	}

	private static String text(JsonObject in, String key) {
		JsonElement e = in.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private void media(HttpExchange ex, String name) throws IOException {
		File f = new File(new File(dataDir, "media"), name);
		if (name.startsWith(".") || !f.isFile()) {
			send(ex, 404, PLAIN, "یافت نشد");
			return;
		}
		String type = name.endsWith(".png") ? "image/png"
			: name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
		send(ex, 200, type, Files.readAllBytes(f.toPath()));
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
	}
}
