/*
 * Scheduled task that asks the connection manager to disconnect once its delay has passed, and
 * reports its own fixed type id.
 */
package com.igexin.push.connection;

import com.igexin.push.scheduler.task.ScheduledTask;

class DisconnectTask extends ScheduledTask {
   final ConnectionManager manager;

   DisconnectTask(ConnectionManager manager, long delay) {
      super(delay);
      this.manager = manager;
   }

   @Override
   protected void execute() {
      this.manager.disconnect();
   }

   @Override
   public int getTypeId() {
      return 32711;
   }
}
