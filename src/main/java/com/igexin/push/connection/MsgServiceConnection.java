/*
 * Callback for the main message service binding, acting only in certain manager states. A connect
 * during prepare stores the service interface and fires the connectASNL action. A disconnect while
 * passive marks the push connection disconnected and starts a reconnect.
 */
package com.igexin.push.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.igexin.push.core.ConnectAction;
import com.igexin.push.core.ConnectState;
import com.igexin.push.core.CoreManager;
import com.igexin.sdk.aidl.GexinMsgServiceStub;

class MsgServiceConnection implements ServiceConnection {
   final ConnectionManager manager;

   MsgServiceConnection(ConnectionManager manager) {
      this.manager = manager;
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder binder) {
      // A connect that arrives in any other state is ignored, and the binding keeps no service
      // interface.
      if(this.manager.state == ConnectState.prepare) {
         this.manager.binding.setMsgService(GexinMsgServiceStub.asInterface(binder));
         ConnectEvent event = new ConnectEvent();
         ConnectAction action = ConnectAction.connectASNL;
         event.setAction(action);
         this.manager.handleEvent(event);
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      // In any other state the loss is ignored here.
      if(this.manager.state == ConnectState.passive) {
         boolean flag = true;
         CoreManager.getInstance().getPushConnection().setDisconnected(flag);
         this.manager.reconnect();
      }

   }
}
