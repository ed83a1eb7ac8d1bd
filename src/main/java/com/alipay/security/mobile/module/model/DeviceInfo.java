/*
 * Carries the device identity fields and the data map for one report. The string getters pass each
 * field through CommonUtils.getNonNullString, and the map getter substitutes a new empty map for
 * an unset one. Callers can therefore copy values straight into a request without checking for
 * null themselves.
 */
package com.alipay.security.mobile.module.model;

import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo
{
  private String apdid;
  private String lastTime;
  private Map<String, String> dataMap;
  private String os;
  private String priApdid;
  private String pubApdid;
  private String token;
  private String umidToken;
  private String version;

  /**
   * Because the fallback map is not kept, entries put into it are lost, and the next call returns
   * another new map; call setDataMap first to keep entries.
   */
  public final Map<String, String> getDataMap()
  {
    // an empty map is returned without being stored
    if (this.dataMap == null)
    {
      return new HashMap<String, String>();
    }
    return this.dataMap;
  }

  /**
   * Each string getter normalises on read, so a setter given null still reaches callers through
   * getNonNullString.
   */
  public final String getApdid()
  {
    return CommonUtils.getNonNullString(this.apdid);
  }

  public final String getOs()
  {
    return CommonUtils.getNonNullString(this.os);
  }

  public final String getPriApdid()
  {
    return CommonUtils.getNonNullString(this.priApdid);
  }

  public final String getPubApdid()
  {
    return CommonUtils.getNonNullString(this.pubApdid);
  }

  public final String getToken()
  {
    return CommonUtils.getNonNullString(this.token);
  }

  public final String getUmidToken()
  {
    return CommonUtils.getNonNullString(this.umidToken);
  }

  public final String getVersion()
  {
    return CommonUtils.getNonNullString(this.version);
  }

  public final String getLastTime()
  {
    return CommonUtils.getNonNullString(this.lastTime);
  }

  /**
   * Stores the caller's map reference as is, so later changes the caller makes to that map show
   * through getDataMap.
   */
  public final void setDataMap(Map<String, String> dataMap)
  {
    this.dataMap = dataMap;
  }

  public final void setApdid(String apdid)
  {
    this.apdid = apdid;
  }

  public final void setOs(String os)
  {
    this.os = os;
  }

  public final void setPriApdid(String priApdid)
  {
    this.priApdid = priApdid;
  }

  public final void setPubApdid(String pubApdid)
  {
    this.pubApdid = pubApdid;
  }

  public final void setToken(String token)
  {
    this.token = token;
  }

  public final void setUmidToken(String umidToken)
  {
    this.umidToken = umidToken;
  }

  public final void setVersion(String version)
  {
    this.version = version;
  }

  public final void setLastTime(String lastTime)
  {
    this.lastTime = lastTime;
  }
}
