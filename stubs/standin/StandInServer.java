/*
 * Stand-in for the game's servers, a small HTTP server on 127.0.0.1 at a port chosen at start: the
 * update server and the apk download, the platform server (login verification, order
 * creation, role data), the 07073 account check and the Alipay device-data gateway. It answers from the request it gets; the version it offers and the
 * notices a login gets are what a run or a test sets.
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
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    private final HttpServer server;
    private final List<String> requests = new ArrayList<String>();
    private final List<Map<String, String>> platformCalls = new ArrayList<Map<String, String>>();
    private final AtomicInteger orders = new AtomicInteger();

    /** The version the update server offers; 0 means nothing newer than any install. */
    public volatile int latestVersion;
    /** The size in bytes of the apk it serves. */
    public volatile int apkSize = 64 * 1024;
    /** When set, a login verification is refused with this message. */
    public volatile String loginForbidden;
    /** When set, a verified login first shows this notice. */
    public volatile String loginNotice;
    /** When set, a verified login carries this ext data for the channel. */
    public volatile String loginExt;
    /** The Alipay gateway's current app list and its version. */
    public volatile String appListData = "";
    public volatile String appListVer = "1";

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

    /** The parameters of the last platform request with that ac (login, order, role), or null. */
    public Map<String, String> lastPlatformCall(String ac) {
        synchronized (platformCalls) {
            for (int i = platformCalls.size() - 1; i >= 0; i--) {
                if (ac.equals(platformCalls.get(i).get("ac"))) {
                    return platformCalls.get(i);
                }
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (requests) {
            requests.add(path + (query == null ? "" : "?" + query));
        }
        if (path.endsWith("/mgw.htm")) {
            reply(exchange, gateway(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            return;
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
        } else if (path.endsWith("/User/v4")) {
            // The 07073 account check: a token for the username verifies it, with a uid made from it.
            boolean ok = !params.getOrDefault("token", "").isEmpty();
            reply = ("{\"state\":" + (ok ? 1 : 0) + ",\"data\":{\"uid\":"
                    + (params.getOrDefault("username", "").hashCode() & 0x7fffffff) + "}}").getBytes(StandardCharsets.UTF_8);
        } else if (params.containsKey("ac")) {
            synchronized (platformCalls) {
                platformCalls.add(params);
            }
            reply = platform(params).getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        reply(exchange, reply);
    }

    private static void reply(HttpExchange exchange, byte[] reply) throws IOException {
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private String gateway(String body) {
        try {
            JSONObject call = new JSONObject(body);
            JSONObject data = call.getJSONObject("requestData");
            JSONObject reply = new JSONObject().put("success", true).put("resultCode", "0");
            switch (call.getString("operationType")) {
                case "reportDeviceData":
                    String apdid = data.optString("apdid");
                    if (apdid.isEmpty()) {
                        apdid = "AP" + Integer.toHexString((data.optString("os") + data.optJSONObject("dataMap")).hashCode());
                    }
                    return reply.put("apdid", apdid).put("token", data.optString("token"))
                            .put("currentTime", System.currentTimeMillis() + "").put("version", data.optString("version"))
                            .put("vkeySwitch", "0").put("bugTrackSwitch", "0").put("appListVer", appListVer).toString();
                case "checkAppList":
                    return reply.put("success", appListVer.equals(data.optString("appListVer"))).toString();
                case "queryAppList":
                    return reply.put("appListData", appListData).put("appListVer", appListVer).toString();
                default:
                    return reply.put("success", false).put("resultCode", "unknown operation").toString();
            }
        } catch (JSONException e) {
            return "{\"success\":false,\"resultCode\":\"bad request\"}";
        }
    }

    private String platform(Map<String, String> params) {
        JSONObject reply = new JSONObject();
        try {
            switch (params.get("ac")) {
                case "login":
                    String uid = params.get("uid");
                    if (uid == null) {
                        uid = "";
                    }
                    if (uid.isEmpty()) {
                        JSONObject session = new JSONObject(params.getOrDefault("session", "{}"));
                        for (String key : new String[] { "uid", "userId", "user_id", "token", "sessionid", "session_id",
                                "access_token", "accesstoken", "data", "lpsust", "sid" }) {
                            if (uid.isEmpty()) {
                                uid = session.optString(key);
                            }
                        }
                    }
                    JSONObject info = new JSONObject().put("user_id", uid).put("user_name", params.get("user_name"));
                    if (loginExt != null) {
                        info.put("ext", loginExt);
                    }
                    reply.put("info", info).put("forbid", loginForbidden != null).put("state", loginNotice != null);
                    if (loginForbidden != null) {
                        reply.put("msg", loginForbidden);
                    }
                    if (loginNotice != null) {
                        reply.put("data", new JSONObject().put("title", "notice").put("content", loginNotice));
                    }
                    break;
                case "user_info":
                    String token = params.getOrDefault("access_token", "");
                    reply.put("id", token).put("name", token);
                    break;
                case "order":
                    String orderId = params.get("channel") + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
                    reply.put("order_id", orderId);
                    if ("vivo".equals(params.get("channel"))) {
                        // vivo pays the order vivo registered, signed for its account.
                        reply.put("vivoOrder", "vivo-" + orderId).put("vivoSignature",
                                Integer.toHexString((params.get("uid") + orderId).hashCode()));
                    }
                    break;
                default:
                    reply.put("state", true);
                    break;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply.toString();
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
