/*
 * Stand-in for the Hunan TV SDK's paid order (outside code).
 */
package com.hunantv.imgo.activity.sdk.bean;

public class OrderInfo {
}
