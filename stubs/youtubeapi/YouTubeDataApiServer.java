// Stand-in for the YouTube Data API v3 server's search feed, on localhost; pageToken is a position.
package youtubeapi;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import org.json.*;

public class YouTubeDataApiServer {

    public static HttpServer start(Path videos) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/youtube/v3/search", exchange -> {
            try {
                JSONArray all = new JSONArray(Files.readString(videos)), items = new JSONArray();
                // Ignores key, channelId and order, which the real API checks, filters by and
                // sorts by.
                Map<String, String> query = new HashMap<>(Map.of("pageToken", "0", "maxResults", "5"));
                for (String pair : exchange.getRequestURI().getQuery().split("&"))
                    query.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
                int from = Integer.parseInt(query.get("pageToken"));
                int to = Math.min(all.length(), from + Integer.parseInt(query.get("maxResults")));
                // Every item gets this server's single image as its thumbnail, unlike the real
                // API, which gives each video its own URLs.
                JSONObject thumbnails = new JSONObject().put("medium", new JSONObject()
                        .put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/thumbnail.png"));
                for (int i = from; i < to; i++) {
                    all.getJSONObject(i).getJSONObject("snippet").put("thumbnails", thumbnails);
                    items.put(all.get(i));
                }
                JSONObject page = new JSONObject().put("items", items);
                send(exchange, (to < all.length() ? page.put("nextPageToken", "" + to) : page).toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.createContext("/thumbnail.png", exchange -> send(exchange, Files.readAllBytes(Path.of("stubs/thumbnail.png"))));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
