/*
 * Plain record of one bound message service: its remote interface, the ServiceConnection used to
 * bind it, and the app id, app key and cid it registered with. Connection callbacks fill in the
 * interface. The cid selects which pending packets are re-sent when the service drops.
 */
package com.igexin.push.connection;

import android.content.ServiceConnection;

import com.igexin.sdk.aidl.IGexinMsgService;

public class ServiceBinding {
   private IGexinMsgService msgService;

   private ServiceConnection serviceConnection;
   private String appId;
   private String appKey;
   private String cid;

   public String getAppId() {
      return this.appId;
   }

   public void setServiceConnection(ServiceConnection serviceConnection) {
      this.serviceConnection = serviceConnection;
   }

   public void setMsgService(IGexinMsgService msgService) {
      this.msgService = msgService;
   }

   public void setAppId(String appId) {
      this.appId = appId;
   }

   public String getAppKey() {
      return this.appKey;
   }

   public void setAppKey(String appKey) {
      this.appKey = appKey;
   }

   public IGexinMsgService getMsgService() {
      return this.msgService;
   }

   public void setCid(String cid) {
      this.cid = cid;
   }

   public ServiceConnection getServiceConnection() {
      return this.serviceConnection;
   }

   public String getCid() {
      return this.cid;
   }
}
