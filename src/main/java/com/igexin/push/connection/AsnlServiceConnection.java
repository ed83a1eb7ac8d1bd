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

/**
 * Binding callbacks for one registered service, stored under key in the manager's map.
 */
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
      // Callbacks arriving when the manager is not active are ignored, so nothing is registered.
      if(ConnectionManager.access$2600(this.manager) == ConnectState.active) {
         try {
            this.info.setMsgService(GexinMsgServiceStub.asInterface(binder));
            // Stored before the remote call so the entry exists while onASNLConnected runs; any
            // failure below removes it again.
            ConnectionManager.access$3200(this.manager).put(this.key, this.info);
            int result = this.info.getMsgService().onASNLConnected(this.info.getAppId(), this.info.getAppKey(), this.key, 0L);
            // A result of -1 means the remote side refused the registration.
            if(result == -1) {
               ConnectionManager.access$3200(this.manager).remove(this.key);
            } else if(CoreStatus.networkConnected) {
               this.info.getMsgService().onASNLNetworkConnected();
            }
         } catch (Exception e) {
            ConnectionManager.access$3200(this.manager).remove(this.key);
         }
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      if(ConnectionManager.access$2600(this.manager) == ConnectState.active) {
         // The binding is read before removal because its cid is still needed to find its pending
         // entries.
         ServiceBinding binding = (ServiceBinding)ConnectionManager.access$3200(this.manager).get(this.key);
         ConnectionManager.access$3200(this.manager).remove(this.key);
         // A refused or failed registration left no entry, so there is nothing to re-send.
         if(binding == null) {
            return;
         }
         List entries = ConnectionManager.access$1500(this.manager, binding.getCid());
         if(entries.size() != 0) {
            for(int index = 0; index < entries.size(); ++index) {
               String entry = (String)entries.get(index);
               // Only entries with the "S-" prefix get a service packet re-sent; every entry, sent
               // or not, is then dropped from the other map.
               if(entry.startsWith("S-")) {
                  ServicePacket packet = new ServicePacket();
                  // The rest after "S-" must parse as a long, e.g. "S-42" gives id 42; anything
                  // else throws.
                  long id = Long.valueOf(entry.substring(2)).longValue();
                  packet.id = id;
                  CoreManager coreManager = CoreManager.getInstance();
                  PushConnection connection = coreManager.getPushConnection();
                  StringBuilder builder = (new StringBuilder()).append("S-");
                  long packetId = packet.id;
                  String idText = String.valueOf(packetId);
                  // The send key is the same "S-" form rebuilt from the id, e.g. "S-42".
                  String packetKey = builder.append(idText).toString();
                  boolean flag = true;
                  connection.send(packetKey, packet, flag);
               }

               ConnectionManager.access$3300(this.manager).remove(entry);
            }
         }
      }

   }
}
