/*
 * Sets up the push database as a scheduled task whose work runs in begin, since execute does
 * nothing. Tables registered through addTable are created on the writable database, then each is
 * upgraded or loaded depending on the upgrade flag. Once every table is handled, a DbOperation is
 * handed to SessionCache and the cache is released.
 */
package com.igexin.push.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.codec.SessionCache;
import com.igexin.timing.task.ScheduledTask;
import com.igexin.push.config.PushConfig;
import com.igexin.push.core.PushCore;
import com.igexin.push.core.db.DbTable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DbSetupTask extends ScheduledTask
{
  private static final String dbName = PushConfig.dbName;
  protected Cursor cursor;
  protected SQLiteDatabase db;
  List<DbTable> tables;
  boolean upgrade;

  public DbSetupTask()
  {
    super(1);
    this.tables = new LinkedList<DbTable>();
  }

  public void addTable(DbTable table)
  {
    this.tables.add(table);
  }

  @Override
  public void begin()
  {
    super.begin();
    this.db = PushCore.getInstance().getDbHelper().getWritableDatabase();
    // The schema version is set before any table is created or touched.
    this.db.setVersion(2);
    // first pass: create every table, second pass: upgrade or load each one
    Iterator<DbTable> tableIterator = this.tables.iterator();
    while (tableIterator.hasNext())
      tableIterator.next().createTable(this.db);
    // All tables are created before the second pass starts, so every table exists by the time any
    // one is upgraded or loaded.
    tableIterator = this.tables.iterator();
    while (tableIterator.hasNext())
    {
      DbTable table = tableIterator.next();
      // The flag must be set before begin runs. When it is false, each table is loaded instead of
      // upgraded.
      if (this.upgrade)
        table.upgradeTable(this.db);
      else
        table.loadTable(this.db);
    }
    SessionCache.getInstance().setCache(new DbOperation(-980948));
    SessionCache.getInstance().release();
  }

  @Override
  public final int getTypeId()
  {
    return -2147483639;
  }

  @Override
  protected void execute()
  {
  }

  @Override
  public void recycle()
  {
    super.recycle();
    // Any failure while closing the cursor is ignored, so recycling goes on.
    if (this.cursor != null)
    {
      try
      {
        this.cursor.close();
      }
      catch (Exception e)
      {
      }
    }
  }

  @Override
  public void requestRetry()
  {
    super.requestRetry();
    // After the base retry handling, the task is marked both stopped and completed.
    this.stopped = true;
    this.completed = true;
  }
}
