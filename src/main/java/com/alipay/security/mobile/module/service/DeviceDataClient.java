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

/**
 * Lazily created singleton. It copies DeviceInfo into RPC requests and copies RPC results back
 * into model objects, using the shared static rpcClient.
 */
public final class DeviceDataClient
  implements DeviceService
{
  private static DeviceService instance = null;
  private static RpcClient rpcClient = null;

  /**
   * Returns null for a null context. Only the first non-null context builds the RPC client and the
   * instance; contexts passed later are ignored.
   */
  public static DeviceService getInstance(Context paramContext)
  {
    if (paramContext == null)
    {
      return null;
    }
    if (instance == null)
    {
      // rpcClient is assigned before instance because every method below uses it and can only be
      // reached through instance.
      rpcClient = RpcClientFactory.createRpcClient(paramContext);
      instance = new DeviceDataClient();
    }
    return instance;
  }

  @Override
  public final DeviceDataReport reportDeviceData(DeviceInfo paramDeviceInfo)
  {
    DeviceDataReportRequest localDeviceDataReportRequest = new DeviceDataReportRequest();
    localDeviceDataReportRequest.os = paramDeviceInfo.getOs();
    localDeviceDataReportRequest.apdid = paramDeviceInfo.getApdid();
    localDeviceDataReportRequest.pubApdid = paramDeviceInfo.getPubApdid();
    localDeviceDataReportRequest.priApdid = paramDeviceInfo.getPriApdid();
    localDeviceDataReportRequest.token = paramDeviceInfo.getToken();
    localDeviceDataReportRequest.umidToken = paramDeviceInfo.getUmidToken();
    localDeviceDataReportRequest.version = paramDeviceInfo.getVersion();
    localDeviceDataReportRequest.lastTime = paramDeviceInfo.getLastTime();
    localDeviceDataReportRequest.dataMap = paramDeviceInfo.getDataMap();
    DeviceDataReportResult localDeviceDataReportResult = rpcClient.reportDeviceData(localDeviceDataReportRequest);
    DeviceDataReport localDeviceDataReport = new DeviceDataReport();
    // A null RPC result gives back null rather than an unsuccessful report, so callers must check
    // for null before reading success.
    if (localDeviceDataReportResult == null)
    {
      localDeviceDataReport = null;
    }
    else
    {
      ((DeviceDataReport)localDeviceDataReport).success = localDeviceDataReportResult.success;
      ((DeviceDataReport)localDeviceDataReport).resultCode = localDeviceDataReportResult.resultCode;
      ((DeviceDataReport)localDeviceDataReport).apdid = localDeviceDataReportResult.apdid;
      ((DeviceDataReport)localDeviceDataReport).token = localDeviceDataReportResult.token;
      ((DeviceDataReport)localDeviceDataReport).currentTime = localDeviceDataReportResult.currentTime;
      ((DeviceDataReport)localDeviceDataReport).version = localDeviceDataReportResult.version;
      ((DeviceDataReport)localDeviceDataReport).vkeySwitch = localDeviceDataReportResult.vkeySwitch;
      ((DeviceDataReport)localDeviceDataReport).bugTrackSwitch = localDeviceDataReportResult.bugTrackSwitch;
      ((DeviceDataReport)localDeviceDataReport).appListVer = localDeviceDataReportResult.appListVer;
    }
    return localDeviceDataReport;
  }

  @Override
  public final boolean checkAppList(String paramString)
  {
    return rpcClient.checkAppList(paramString);
  }

  @Override
  public final AppListInfo queryAppList(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    // Gives null when the RPC call returned nothing. Otherwise list data and version go to the
    // constructor, and the status fields are copied afterwards.
    Object localObject = rpcClient.queryAppList(paramString1, paramString2, paramString3, paramString4);
    if (localObject == null)
    {
      return null;
    }
    AppListInfo localAppListInfo = new AppListInfo(((AppListResult)localObject).appListData, ((AppListResult)localObject).appListVer);
    localAppListInfo.success = ((AppListResult)localObject).success;
    localAppListInfo.resultCode = ((AppListResult)localObject).resultCode;
    return localAppListInfo;
  }
}
