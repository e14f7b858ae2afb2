// Stand-in for the servers the library talks to over HTTP: the ad server, the config server,
// and the hosts that serve an ad's images, videos, pages and tracking URLs. It runs on
// 127.0.0.1 on a free port and builds each answer from the request it gets.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.imageio.ImageIO;

public final class StubServer {
  /** One request as the server saw it. */
  public static final class Request {
    public final String method;
    public final String path;
    public final String query;
    public final String body;

    Request(String method, String path, String query, String body) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.body = body;
    }
  }

  public final List<Request> requests = new CopyOnWriteArrayList<>();
  /** Paths a test marks missing: the server answers 404 for them. */
  public final Set<String> missing = new CopyOnWriteArraySet<>();
  private final HttpServer server;

  public StubServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The full URL of a path on this server, e.g. url("/media/a.png"). */
  public String url(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getRawQuery();
    String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    requests.add(new Request(exchange.getRequestMethod(), path, query, body));
    if (missing.contains(path)) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    String[] segments = path.split("/");
    String first = segments.length > 1 ? segments[1] : "";
    byte[] answer;
    String type;
    switch (first) {
      case "media":
        // The bytes of a media file: its own path, repeated up to the size the query asks (?size=N).
        // An image path (*.png) gets a PNG drawn at the size the query asks (?size=WxH).
        boolean image = path.endsWith(".png");
        answer = image ? png(query) : media(path, query);
        type = image ? "image/png" : "application/octet-stream";
        break;
      case "ad":
        // The ad server: as many ads as the request's count asks, built from its placement id, each
        // with its token and its impression URL on this server; a rewarded placement's ad also gets
        // its page, its card's image and the image and video of its track, on this server.
        answer = ad(body);
        type = "application/json";
        break;
      case "config":
        // The config server: echoes the list the request sends ("name=code" items) as settings,
        // and gives each name its code as an int value.
        answer = config(body);
        type = "application/json";
        break;
      default:
        // Tracking and report URLs: an empty 200.
        answer = new byte[0];
        type = "text/plain";
        break;
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(answer);
    }
  }

  private static byte[] png(String query) throws IOException {
    int width = 200;
    int height = 200;
    if (query != null && query.startsWith("size=")) {
      String[] sides = query.substring(5).split("x");
      width = Integer.parseInt(sides[0]);
      height = Integer.parseInt(sides[sides.length - 1]);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
    return out.toByteArray();
  }

  private static byte[] media(String path, String query) {
    int size = 1024;
    if (query != null && query.startsWith("size=")) {
      size = Integer.parseInt(query.substring(5));
    }
    byte[] seed = path.getBytes(StandardCharsets.UTF_8);
    byte[] data = new byte[size];
    for (int i = 0; i < size; i++) {
      data[i] = seed[i % seed.length];
    }
    return data;
  }

  private byte[] ad(String form) {
    String placementId = "";
    boolean rewarded = false;
    int count = 0;
    boolean banner = false;
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      if (eq < 0) {
        continue;
      }
      String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
      String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      if (key.equals("placement_id")) {
        placementId = value;
      } else if (key.equals("count")) {
        count = Integer.parseInt(value);
      } else if (key.equals("placement_type")) {
        rewarded = value.equals("REWARDED_VIDEO");
      } else if (key.equals("width")) {
        // A request with a size is for a view placement: its ads are banners.
        banner = true;
      }
    }
    StringBuilder ads = new StringBuilder();
    for (int i = 0; i < count; i++) {
      String id = placementId + "_" + i;
      ads.append(i == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"token\":\"token-").append(id)
          .append("\",\"impression_url\":\"").append(url("/impression/" + id)).append('"');
      if (rewarded) {
        ads.append(",\"template_url\":\"").append(url("/media/" + id + ".html"))
            .append("\",\"end_card_image_url\":\"").append(url("/media/" + id + ".png"))
            .append("\",\"tracks\":[{\"image_url\":\"").append(url("/media/" + id + ".png"))
            .append("\",\"video_url\":\"").append(url("/media/" + id + ".mp4")).append("\"}]");
      }
      if (banner) {
        ads.append(bannerFields(placementId, id));
      }
      ads.append('}');
    }
    String config = banner ? "{\"" + tableKey("X.AdResponseConfig", "decodeString", 201, 4, 114) + "\":\"banner\"}" : "{}";
    return ("{\"config\":" + config + ",\"ads\":[" + ads + "]}").getBytes(StandardCharsets.UTF_8);
  }

  /** What a web ad's response reads of a banner unit: its placement, request id, impression URL, detection list, format. */
  private String bannerFields(String placementId, String id) {
    try {
      String fields = new org.json.JSONObject()
          .put(tableKey("core.AdResponse", "decodeString", 58, 6, 66), placementId)
          .put(tableKey("core.AdResponse", "decodeString", 0, 18, 118), id)
          .put(tableKey("core.AdResponse", "decodeString", 18, 2, 83), url("/impression/" + id))
          .put(tableKey("core.AdResponse", "decodeString", 20, 17, 89), "[]")
          .put(tableKey("core.AdResponse", "decodeString", 37, 21, 120), "banner").toString();
      return "," + fields.substring(1, fields.length() - 1);
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** A key from a library class's own table, by the class's own decode method. */
  private static String tableKey(String type, String method, int offset, int length, int key) {
    try {
      return (String) Class.forName("com.facebook.ads.redexgen." + type)
          .getMethod(method, int.class, int.class, int.class).invoke(null, offset, length, key);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] config(String form) {
    try {
      String json = "{}";
      for (String pair : form.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(configKey(129, 7, 98))) {
          json = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
      }
      org.json.JSONObject section = new org.json.JSONObject(json).optJSONObject(configKey(104, 7, 16));
      org.json.JSONArray list = section == null ? null : section.optJSONArray(configKey(153, 13, 10));
      org.json.JSONObject settings = new org.json.JSONObject();
      org.json.JSONObject ints = new org.json.JSONObject();
      for (int i = 0; list != null && i < list.length(); i++) {
        String[] item = list.getString(i).split("=", 2);
        settings.put(item[0], item.length > 1 ? item[1] : "");
        ints.put(item[0], item.length > 1 ? Integer.parseInt(item[1]) : 0);
      }
      org.json.JSONObject data = new org.json.JSONObject()
          .put(configKey(111, 14, 58), settings.toString())
          .put(configKey(136, 17, 11), ints);
      return new org.json.JSONObject().put(configKey(85, 7, 117), data).toString().getBytes(StandardCharsets.UTF_8);
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** A key of the config fetch, from the fetching class's own table. */
  private static String configKey(int offset, int length, int key) {
    return tableKey("X.ConfigFetcher", "decodeString", offset, length, key);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }
}
