/*
 * Task carrying a volatile tracker reference, so a tracker set on one thread is seen by other
 * threads; its type id is fixed at 2049.
 */
package com.igexin.codec;

import com.igexin.timing.task.BaseTask;
import com.igexin.timing.task.api.TaskTracker;

public class HandlerMessage extends BaseTask
{
  volatile TaskTracker handler;

  public final TaskTracker getHandler()
  {
    return this.handler;
  }

  public final void setHandler(TaskTracker handler)
  {
    this.handler = handler;
  }

  @Override
  public int getTypeId() {
    return 2049;
  }
}
