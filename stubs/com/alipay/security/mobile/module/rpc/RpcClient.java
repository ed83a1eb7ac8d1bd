/*
 * Stand-in for the Alipay security module's RPC client (outside code): each call posts
 * {"operationType", "requestData"} as JSON to GatewayConfig.getUrl() and reads the JSON reply into
 * the result. A failed call gives null (false for checkAppList).
 */
package com.alipay.security.mobile.module.rpc;

import com.alipay.security.mobile.module.config.GatewayConfig;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RpcClient {
    public DeviceDataReportResult reportDeviceData(DeviceDataReportRequest request) {
        try {
            JSONObject data = new JSONObject().put("os", request.os).put("apdid", request.apdid)
                    .put("pubApdid", request.pubApdid).put("priApdid", request.priApdid).put("token", request.token)
                    .put("umidToken", request.umidToken).put("version", request.version)
                    .put("lastTime", request.lastTime).put("dataMap", new JSONObject(request.dataMap));
            JSONObject reply = call("reportDeviceData", data);
            DeviceDataReportResult result = new DeviceDataReportResult();
            result.success = reply.optBoolean("success");
            result.resultCode = reply.optString("resultCode");
            result.apdid = reply.optString("apdid");
            result.token = reply.optString("token");
            result.currentTime = reply.optString("currentTime");
            result.version = reply.optString("version");
            result.vkeySwitch = reply.optString("vkeySwitch");
            result.bugTrackSwitch = reply.optString("bugTrackSwitch");
            result.appListVer = reply.optString("appListVer");
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean checkAppList(String appListVer) {
        try {
            return call("checkAppList", new JSONObject().put("appListVer", appListVer)).optBoolean("success");
        } catch (Exception e) {
            return false;
        }
    }

    public AppListResult queryAppList(String apdid, String appListVer, String os, String version) {
        try {
            JSONObject reply = call("queryAppList", new JSONObject().put("apdid", apdid)
                    .put("appListVer", appListVer).put("os", os).put("version", version));
            AppListResult result = new AppListResult();
            result.success = reply.optBoolean("success");
            result.resultCode = reply.optString("resultCode");
            result.appListData = reply.optString("appListData");
            result.appListVer = reply.optString("appListVer");
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject call(String operationType, JSONObject requestData) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(GatewayConfig.getUrl()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(new JSONObject().put("operationType", operationType).put("requestData", requestData)
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return new JSONObject(reply.toString(StandardCharsets.UTF_8.name()));
        } finally {
            conn.disconnect();
        }
    }
}
