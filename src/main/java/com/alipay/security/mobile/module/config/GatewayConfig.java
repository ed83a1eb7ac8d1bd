/*
 * Keeps one static, replaceable gateway address shared by every caller in the process.
 */
package com.alipay.security.mobile.module.config;

public final class GatewayConfig
{
  private static String url = "https://mobilegw.alipay.com/mgw.htm";

  public static String getUrl()
  {
    return url;
  }

  public static void setUrl(String gatewayUrl)
  {
    url = gatewayUrl;
  }
}
