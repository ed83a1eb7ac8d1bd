/*
 * Scheduled task that, after its delay, wraps the analyze action in a ConnectEvent and passes it
 * to the connection manager's event handler.
 */
package com.igexin.push.connection;

import com.igexin.push.core.ConnectAction;
import com.igexin.push.scheduler.task.ScheduledTask;

class AnalyzeTask extends ScheduledTask {
   final ConnectionManager manager;

   AnalyzeTask(ConnectionManager manager, long delay) {
      super(delay);
      this.manager = manager;
   }

   @Override
   protected void execute() {
      ConnectEvent event = new ConnectEvent();
      ConnectAction action = ConnectAction.analyze;
      event.setAction(action);
      this.manager.handleEvent(event);
   }

   @Override
   public int getTypeId() {
      // Fixed type id, distinct from the disconnect task's.
      return 32611;
   }
}
