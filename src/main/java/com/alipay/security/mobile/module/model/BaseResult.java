/*
 * Result base whose code starts empty and success starts false.
 */
package com.alipay.security.mobile.module.model;

public class BaseResult
{
  public String resultCode = "";
  public boolean success = false;

  public BaseResult()
  {
  }
}
