/*
 * Stand-in for the game's servers (the update server and the apk download), a small HTTP server
 * on 127.0.0.1 at a port chosen at start. It answers from the request it gets; the version it
 * offers is what a run or a test sets.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private final HttpServer server;
    private final List<String> requests = new ArrayList<String>();

    /** The version the update server offers; 0 means nothing newer than any install. */
    public volatile int latestVersion;
    /** The size in bytes of the apk it serves. */
    public volatile int apkSize = 64 * 1024;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each request so far as "path?query", oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (requests) {
            requests.add(path + (query == null ? "" : "?" + query));
        }
        Map<String, String> params = parse(query);
        params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        byte[] reply;
        if (path.endsWith(".apk")) {
            reply = new byte[apkSize];
        } else if (path.endsWith("platform_chanle_update.json") || path.endsWith("platform_chanle_update_test.json")) {
            reply = updateInfo().getBytes(StandardCharsets.UTF_8);
        } else if ("ApkVersion.GetApkVersion".equals(params.get("service"))) {
            reply = ("{\"version\":" + latestVersion + ",\"url\":\"" + baseUrl() + "/apk/gcol.apk?plat_id="
                    + params.get("plat_id") + "&channel_id=" + params.get("channel_id") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Every platform gets the same version, with one download for the default channel 0. */
    private String updateInfo() {
        String platform = "{\"version\":" + latestVersion + ",\"chanleIdInfos\":[{\"id\":0,\"url\":\""
                + baseUrl() + "/apk/kkkwan.apk\"}]}";
        return "{\"version\":" + latestVersion + ",\"name\":\"kkkwan\",\"platforms\":{\"0\":" + platform + "}}";
    }

    static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
