/*
 * Stand-in for the Wandoujia SDK's logout ends (outside code).
 */
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LogoutFinishType {
    LOGOUT
}
