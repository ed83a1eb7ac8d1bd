/*
 * Adapts DeviceService calls to one shared RpcClient. reportDeviceData and queryAppList copy model
 * fields into the RPC call, invoke the client, and copy the RPC result back into a model object,
 * returning null when the client returns null. checkAppList returns the client's answer unchanged.
 * getInstance must first run with a non-null Context, because it creates the static client that
 * every instance method uses.
 */
package com.alipay.security.mobile.module.service;

import android.content.Context;

import com.alipay.security.mobile.module.rpc.RpcClient;
import com.alipay.security.mobile.module.rpc.RpcClientFactory;
import com.alipay.security.mobile.module.model.AppListInfo;
import com.alipay.security.mobile.module.model.DeviceDataReport;
import com.alipay.security.mobile.module.model.DeviceInfo;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public final class DeviceDataClient
  implements DeviceService
{
  /**
   * Both statics are set together on the first getInstance call with a non-null context, and they
   * are reused from then on.
   */
  private static DeviceService instance = null;
  private static RpcClient rpcClient = null;

  /**
   * A null context returns null and creates nothing. Once the instance exists, later contexts are
   * ignored, so the client stays built from the first context.
   */
  public static DeviceService getInstance(Context context)
  {
    if (context == null)
    {
      return null;
    }
    if (instance == null)
    {
      rpcClient = RpcClientFactory.createRpcClient(context);
      instance = new DeviceDataClient();
    }
    return instance;
  }

  @Override
  public final DeviceDataReport reportDeviceData(DeviceInfo deviceInfo)
  {
    // Every field is read through a getter, so an unset data map is sent as an empty map.
    DeviceDataReportRequest request = new DeviceDataReportRequest();
    request.os = deviceInfo.getOs();
    request.apdid = deviceInfo.getApdid();
    request.pubApdid = deviceInfo.getPubApdid();
    request.priApdid = deviceInfo.getPriApdid();
    request.token = deviceInfo.getToken();
    request.umidToken = deviceInfo.getUmidToken();
    request.version = deviceInfo.getVersion();
    request.lastTime = deviceInfo.getLastTime();
    request.dataMap = deviceInfo.getDataMap();
    DeviceDataReportResult result = rpcClient.reportDeviceData(request);
    // The report is created before the result is checked and is discarded when the result is null.
    DeviceDataReport report = new DeviceDataReport();
    // A null RPC result yields a null report, not a report with success false.
    if (result == null)
    {
      report = null;
    }
    else
    {
      report.success = result.success;
      report.resultCode = result.resultCode;
      report.apdid = result.apdid;
      report.token = result.token;
      report.currentTime = result.currentTime;
      report.version = result.version;
      report.vkeySwitch = result.vkeySwitch;
      report.bugTrackSwitch = result.bugTrackSwitch;
      report.appListVer = result.appListVer;
    }
    return report;
  }

  @Override
  public final boolean checkAppList(String appListVer)
  {
    return rpcClient.checkAppList(appListVer);
  }

  @Override
  public final AppListInfo queryAppList(String apdid, String appListVer, String os, String version)
  {
    // A null result from the client is passed on as null.
    AppListResult result = rpcClient.queryAppList(apdid, appListVer, os, version);
    if (result == null)
    {
      return null;
    }
    // List data and version go through the constructor; success and result code are copied
    // afterwards into the public fields.
    AppListInfo appListInfo = new AppListInfo(result.appListData, result.appListVer);
    appListInfo.success = result.success;
    appListInfo.resultCode = result.resultCode;
    return appListInfo;
  }
}
