/*
 * Serves as the base for database tasks. begin opens the writable database and calls the
 * subclass's prepare to do the work. If command is set, begin then hands it to SessionCache and
 * releases the cache. recycle closes any cursor still open. A retry request only marks the task
 * stopped and completed and does not call the base retry.
 */
package com.igexin.push.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.codec.SessionCache;
import com.igexin.timing.task.ScheduledTask;
import com.igexin.push.config.PushConfig;
import com.igexin.push.core.PushCore;

public abstract class DbTask extends ScheduledTask
{
  private static final String dbName = PushConfig.dbName;
  public DbOperation command;
  protected Cursor cursor;
  protected SQLiteDatabase db;
  protected ContentValues values;

  public DbTask()
  {
    super(1);
  }

  public DbTask(ContentValues values)
  {
    super(1);
    this.values = values;
  }

  @Override
  public void begin()
  {
    super.begin();
    this.db = PushCore.getInstance().getDbHelper().getWritableDatabase();
    // prepare runs after db is assigned, so subclasses can use db and values inside it.
    prepare();
    // optional follow-up operation queued after the work is done
    if (this.command != null)
    {
      SessionCache.getInstance().setCache(this.command);
      SessionCache.getInstance().release();
    }
  }

  @Override
  public final int getTypeId()
  {
    return -2147483640;
  }

  @Override
  protected void execute()
  {
  }

  @Override
  public void recycle()
  {
    super.recycle();
    // The isClosed check skips cursors a subclass already closed, and a failed close is only
    // printed.
    if ((this.cursor != null) && (!this.cursor.isClosed()))
    {
      try
      {
        this.cursor.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void requestRetry()
  {
    this.stopped = true;
    this.completed = true;
  }

  public abstract void prepare();
}
