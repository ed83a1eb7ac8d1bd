package cn.draritro.commonsdk.api;

import android.content.Context;
import android.text.TextUtils;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform server: order ids, login verification and role data. Calls block; run them off the
 * main thread. The base URL is the manifest setting 3KWAN_ApiUrl.
 */
public class ApiClient {
    /**
     * Used when the 3KWAN_ApiUrl setting is empty.
     */
    private static final String DEFAULT_URL = "http://api.example/platform_api/";

    private static ApiClient instance;

    private Context context;

    /** The client, reading its settings through the given context from now on. */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        // Replaced on every call; the application context is kept rather than the caller's, so no
        // activity is held.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The server's JSON reply with the new order_id; null when the request fails. */
    public String createOrder(CommonSdkChargeInfo info, String channel) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uid", info.getUid());
        // Numbers travel as their decimal strings.
        params.put("amount", info.getAmount() + "");
        params.put("rate", info.getRate() + "");
        params.put("product_id", info.getProductId());
        params.put("product_name", info.getProductName());
        params.put("role_id", info.getRoleId());
        params.put("role_name", info.getRoleName());
        params.put("role_level", info.getRoleLevel());
        params.put("server_id", info.getServerId());
        params.put("server_name", info.getServerName());
        params.put("callback_info", info.getCallBackInfo());
        params.put("callback_url", info.getCallbackURL());
        // The raw reply text; createOrderId extracts order_id from it.
        return post("order", channel, params);
    }

    /** The order_id of a new order; null when the server gives none. */
    public String createOrderId(CommonSdkChargeInfo info, String channel) {
        String json = createOrder(info, channel);
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject order = new JSONObject(json);
                // A reply that parses but lacks order_id gives null, as do malformed JSON and a
                // failed request.
                if (order.has("order_id")) {
                    return order.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Role data with the seconds played since login. */
    public void reportExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uid", uid);
        params.put("role_id", data.getRoleId());
        params.put("role_name", data.getRoleName());
        params.put("role_level", data.getRoleLevel());
        params.put("server_id", data.getServceId());
        params.put("server_name", data.getServceName());
        params.put("vip_level", data.getVipLevel());
        params.put("user_money", data.getUserMoney());
        params.put("role_ctime", data.getRoleCTime());
        params.put("level_mtime", data.getRoleLevelMTime());
        params.put("online_time", onlineSeconds);
        post("role", channel, params);
    }

    /** A payment the channel SDK reported, with the SDK's order number beside the game's order id. */
    public void reportPayResult(String channel, String sdkOrderId, String orderId, String uid, String serverId,
            String productName, String attach, String amount) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("sdk_order_id", sdkOrderId);
        params.put("order_id", orderId);
        params.put("uid", uid);
        params.put("server_id", serverId);
        params.put("product_name", productName);
        params.put("attach", attach);
        params.put("amount", amount);
        post("pay", channel, params);
    }

    /** The user a 360 access token belongs to, as the server's JSON ({"id", "name"}); null on failure. */
    public String requestUserInfo(String accessToken) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("access_token", accessToken);
        return post("user_info", "360socialdata", params);
    }

    /** A payment the channel SDK reported done, as its JSON. */
    public void reportPaySuccess(String channel, JSONObject pay) {
        reportPay("pay_success", channel, pay);
    }

    /** A payment the channel SDK did not report done, as its JSON. */
    public void reportPayFailure(String channel, JSONObject pay) {
        reportPay("pay_failure", channel, pay);
    }

    private void reportPay(String action, String channel, JSONObject pay) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("data", pay.toString());
        post(action, channel, params);
    }

    /**
     * Verifies a channel login, with the channel's session data when it has any. The reply holds
     * state, forbid, msg, info (the verified user_id and user_name, ext) and data (title, content).
     */
    public String verifyPlatformLogin(String uid, String userName, String channel) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uid", uid);
        params.put("user_name", userName);
        CommonBackLoginInfo login = CommonBackLoginInfo.getInstance();
        // The session goes only when a channel has filled it and marked it checked. Otherwise the
        // server gets uid and user_name alone.
        if (login.hasCheck && login.getSessionData() != null) {
            params.put("session", login.getSessionData().toString());
        }
        return post("login", channel, params);
    }

    /** A channel's own account check at its URL: the reply text, null when the request fails. */
    public String verifyLogin(String url, String user, String token, String pid, String sign) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("username", user);
        params.put("token", token);
        params.put("pid", pid);
        params.put("sign", sign);
        // Posts straight to the channel's URL, without the game_id, app_id, chanle_id and plat_id
        // that post adds.
        return postTo(url, params);
    }

    private String post(String action, String channel, Map<String, String> params) {
        // Added to the caller's map and overwrite any same-named keys already in it.
        params.put("game_id", PhoneInfoUtil.getGameId(context));
        params.put("app_id", PhoneInfoUtil.getAppIdSting(context));
        params.put("chanle_id", PhoneInfoUtil.getChanleId(context) + "");
        params.put("plat_id", CommonSdkManger.getInstance().getPlatformChanleId(context) + "");
        try {
            String base = PhoneInfoUtil.getString(context, "3KWAN_ApiUrl");
            return postTo((base.isEmpty() ? DEFAULT_URL : base) + "?channel=" + URLEncoder.encode(channel, "UTF-8")
                    + "&ac=" + action, params);
        } catch (Exception e) {
            // Any failure while building the URL gives null, the same result as a failed request.
            return null;
        }
    }

    private String postTo(String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Only the values are encoded, so keys must be URL-safe; a null value is sent
                // empty. Example: "a b&c" becomes "a+b%26c".
                body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // At most ten seconds to connect and ten more for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // An HTTP error status makes this throw, so a server error also ends in null.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            // Reads until the stream reports its end.
            while ((n = in.read(buf)) > 0) {
                reply.write(buf, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the server declares.
            String text = reply.toString("UTF-8");
            LogUtil.log(url + " -> " + text);
            return text;
        } catch (Exception e) {
            LogUtil.log(url + " failed: " + e);
            return null;
        } finally {
            // Runs after success and failure alike, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
