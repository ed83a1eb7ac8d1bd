/*
 * Stand-in for YSDK's relation result (outside code).
 */
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
