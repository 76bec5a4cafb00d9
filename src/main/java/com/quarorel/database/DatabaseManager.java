/*
 * Wraps an SQLite database opened through the helper a subclass supplies, and offers insert,
 * update, delete and query calls. Each call logs any exception and returns -1 or null instead of
 * throwing. The read and write handles are opened on first use and then kept for the life of the
 * object. Queries look up the table's TableSchema in tables, so a null column list becomes every
 * declared column plus rowid.
 */
package com.quarorel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public abstract class DatabaseManager {
  protected Context context;
  /**
   * Maps a table name to its TableSchema; query casts each value back to TableSchema.
   */
  protected HashMap tables;
  /**
   * Cached handles from the helper; each stays null until the first getReadableDatabase or
   * getWritableDatabase call.
   */
  protected SQLiteDatabase readableDatabase;
  protected SQLiteDatabase writableDatabase;

  
  protected DatabaseManager(Context context) {
    // Only the application context is kept, so a passed Activity is not held by this object.
    this.context = context.getApplicationContext();
  }
  
  
  abstract public SQLiteOpenHelper getHelper();

  
  
  /**
   * Returns the new row's rowid, or -1 when SQLite reports an error or an exception is logged;
   * with CONFLICT_IGNORE an existing row also gives -1.
   */
  public long insertWithConflict(String tableName, ContentValues values, int conflictAlgorithm) {
    long result = -1;
    try {
      result = getWritableDatabase().insertWithOnConflict(tableName, null, values, conflictAlgorithm);
    } catch (Exception ex) {
      Log.e("DatabaseManagerAbstract", "inserting", ex);
    }
    return result;
  }

  
  public long insertReplace(String tableName, ContentValues values) {
    return insertWithConflict(tableName, values, SQLiteDatabase.CONFLICT_REPLACE);  // overwrite tuple
  }

  
  public long insertIgnore(String tableName, ContentValues values) {
    return insertWithConflict(tableName, values, SQLiteDatabase.CONFLICT_IGNORE);  // if exists in db, do nothing
  }

  
  /**
   * Returns the number of rows changed, or -1 after a logged failure, so zero matches (0) can be
   * told apart from an error.
   */
  public long update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
    long result = -1;
    try {
      result = getWritableDatabase().update(tableName, values, whereClause, whereArgs);
    } catch (Exception ex) {
      Log.e("DatabaseManagerAbstract", "updating", ex);
    }
    return result;
  }

  
  
  public int delete(String tableName, String whereClause, String[] whereArgs) {
    int result = -1;
    try {
      result = getWritableDatabase().delete(tableName, whereClause, whereArgs);
    } catch (Exception ex) {
      Log.e("DatabaseManagerAbstract", "deleting ", ex);
    }
    return result;
  }

  
  /**
   * Matches on SQLite's implicit rowid, the value insertWithConflict returns, passed as a string
   * bind argument.
   */
  public int deleteById(String tableName, int id) {
    return delete(tableName, "rowid = ?", new String[] { Integer.toString(id) });
  }

  

  
  
  public Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy,
      String having, String orderBy, String limit) {
    Cursor result = null;
    try {
      // When columns is null and tableName has no schema, ts is null; the resulting exception is
      // logged and the method returns null.
      TableSchema ts = (TableSchema)this.tables.get(tableName);
      String[] projection = (columns == null ? ts.getColumnNames() : columns); 
      // The caller owns the returned cursor and has to close it.
      result = getReadableDatabase().query(tableName, projection, selection, selectionArgs, groupBy, having, orderBy, limit);
    } catch (Exception ex) {
      Log.e("DatabaseManagerAbstract", "getFromTable:", ex);
    }
    return result;
  }

  
  public Cursor queryAll(String tableName) {
    return query(tableName, null, null, null, null, null, null, null);
  }

  
  public Cursor queryWhereOrdered(String tableName, String whereClause, String[] whereArgs, String orderBy) {
    return query(tableName, null, whereClause, whereArgs, null, null, orderBy, null);
  }

  
  public Cursor queryWhereOrderedLimit(String tableName, String whereClause, String[] whereArgs, String orderBy, String limit) {
    return query(tableName, null, whereClause, whereArgs, null, null, orderBy, limit);
  }

  
  public Cursor queryOrdered(String tableName, String orderBy) {
    return query(tableName, null, null, null, null, null, orderBy, null);
  }


  
  /**
   * Asks the helper only once; later calls return the cached handle.
   */
  public SQLiteDatabase getReadableDatabase() {
    if (readableDatabase == null) {
      readableDatabase = getHelper().getReadableDatabase();
    }
    return readableDatabase;
  }

  
  public SQLiteDatabase getWritableDatabase() {
    if (writableDatabase == null) {
      writableDatabase = getHelper().getWritableDatabase();
    }
    return writableDatabase;
  }

}
