/*
 * Stand-in for the Wandoujia SDK's login ends (outside code).
 */
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LoginFinishType {
    LOGIN, CANCEL
}
