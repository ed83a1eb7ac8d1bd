/*
 * Callback for one remote message service bound under a key, acting only while the manager is
 * active. On connect it stores the interface, records the binding and registers with the service.
 * A result of -1 or any exception removes the entry; otherwise the service hears if the network is
 * up. On disconnect it drops the entry and re-sends each pending S- packet for the binding's cid
 * over the push connection.
 */
package com.igexin.push.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.igexin.push.core.ConnectState;
import com.igexin.push.core.CoreManager;
import com.igexin.push.core.CoreStatus;
import com.igexin.push.protocol.packet.ServicePacket;
import com.igexin.sdk.aidl.GexinMsgServiceStub;

import java.util.List;

class AsnlServiceConnection implements ServiceConnection {
   final ConnectionManager manager;
   final ServiceBinding info;
   final String key;

   AsnlServiceConnection(ConnectionManager manager, ServiceBinding info, String key) {
      this.manager = manager;
      this.info = info;
      this.key = key;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      if(this.manager.state == ConnectState.active) {
         try {
            this.info.setMsgService(GexinMsgServiceStub.asInterface(binder));
            // The entry is stored before onASNLConnected runs, so a refusal or a thrown call must
            // remove it again below.
            this.manager.bindings.put(this.key, this.info);
            int result = this.info.getMsgService().onASNLConnected(this.info.getAppId(), this.info.getAppKey(), this.key, 0L);
            if(result == -1) {
               this.manager.bindings.remove(this.key);
            } else if(CoreStatus.networkConnected) {
               this.info.getMsgService().onASNLNetworkConnected();
            }
         } catch (Exception e) {
            this.manager.bindings.remove(this.key);
         }
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      if(this.manager.state == ConnectState.active) {
         ServiceBinding binding = this.manager.bindings.get(this.key);
         this.manager.bindings.remove(this.key);
         // A refused or failed registration left no entry, so there is nothing to re-send.
         if(binding == null) {
            return;
         }
         // Every pending key for this cid is removed from sentKeys, whether or not it is re-sent.
         List<String> entries = this.manager.pendingKeys(binding.getCid());
         if(entries.size() != 0) {
            for(int index = 0; index < entries.size(); ++index) {
               String entry = entries.get(index);
               if(entry.startsWith("S-")) {
                  ServicePacket packet = new ServicePacket();
                  // The id is the text after the two-character prefix, so "S-42" gives 42. A
                  // non-numeric tail throws NumberFormatException.
                  packet.id = Long.valueOf(entry.substring(2)).longValue();
                  CoreManager.getInstance().getPushConnection().send("S-" + packet.id, packet, true);
               }

               this.manager.sentKeys.remove(entry);
            }
         }
      }

   }
}
