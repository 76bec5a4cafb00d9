/*
 * Defines the SQLite schema for the timer widgets, opens it through SQLiteOpenHelper, and provides
 * one record class per table that turns rows into objects and back. The five table schemas are
 * built once while the helper is constructed. They are kept in a list that onCreate turns into
 * CREATE statements and that DatabaseManager indexes by name. Each record class builds
 * ContentValues for writes and reads a cursor into objects, storing rowid in the inherited version
 * field. Each record also writes itself to a Parcel and is rebuilt from one through its matching
 * Creator class.
 */
package com.velrodor.timerwidgets.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.quarorel.database.Column;
import com.quarorel.database.TableSchema;
import com.quarorel.database.VersionedRecord;

import java.util.ArrayList;

public class TWDatabase extends SQLiteOpenHelper {

    //DB VERSION
    public static int version = 1;

    /**
     * Runs getTables during field initialisation, after the SQLiteOpenHelper constructor returns.
     * The per-table fields below have no initialisers, so the schemas getTables assigns to them
     * are not reset afterwards.
     */
    private ArrayList tables = getTables();
    private TableSchema countdownTable;
    private TableSchema alarmTable;
    private TableSchema chronometerTable;
    private TableSchema lapsTable;
    private TableSchema timersTable;

    /**
     * Builds the list on the first call and returns that same list on every later call, so the
     * schemas exist once per helper. The list order is countdown, alarm, chronometer, laps,
     * timers, which is also the order onCreate creates them in.
     */
    public ArrayList getTables()
    {
        if (tables == null) {
            tables = new ArrayList();

            timersTable = new TableSchema("tbl_timers");
            timersTable.addColumn(new Column("widget_id", "INT NOT NULL DEFAULT 0"));
            timersTable.addColumn(new Column("timer_type","TINYINT NOT NULL DEFAULT 0"));
            timersTable.addColumn(new Column("timer_related","TINYINT NOT NULL DEFAULT 0"));
            // At most one row per widget_id. SQLite rejects a second insert with the same id
            // unless the insert names a conflict strategy.
            timersTable.addConstraint("UNIQUE(widget_id)");


            countdownTable = new TableSchema("tbl_countdown_history");
            countdownTable.addColumn(new Column("title","VARCHAR NOT NULL DEFAULT \"\""));
            countdownTable.addColumn(new Column("timeout","BIGINT NOT NULL DEFAULT 0"));
            // A countdown is unique by title and timeout together: "Tea" with 180000 and "Tea"
            // with 240000 can both be stored, but the same pair cannot be stored twice.
            countdownTable.addConstraint("UNIQUE(title, timeout)");

            alarmTable = new TableSchema("tbl_alarm_history");
            alarmTable.addColumn(new Column("title","VARCHAR NOT NULL DEFAULT \"\""));
            alarmTable.addColumn(new Column("hour","TINYINT NOT NULL DEFAULT 0"));
            alarmTable.addColumn(new Column("minute","TINYINT NOT NULL DEFAULT 0"));
            alarmTable.addColumn(new Column("repeating_days","VARCHAR NOT NULL DEFAULT \" 0000000 \""));
            // Uniqueness ignores repeating_days, so two alarms with the same title, hour and
            // minute clash even when their days differ.
            alarmTable.addConstraint("UNIQUE(title, hour, minute)");

            chronometerTable = new TableSchema("tbl_chronometer_history");
            chronometerTable.addColumn(new Column("title","VARCHAR NOT NULL DEFAULT \"\""));
            chronometerTable.addColumn(new Column("widget_id","INT NOT NULL DEFAULT 0"));
            chronometerTable.addColumn(new Column("start_time","BIGINT NOT NULL DEFAULT 0"));
            chronometerTable.addColumn(new Column("elapsed_time","BIGINT NOT NULL DEFAULT 0"));
            // Keying on title and start_time lets one title appear in many runs, as long as each
            // run has a different start time.
            chronometerTable.addConstraint("UNIQUE(title, start_time)");

            // Laps have no UNIQUE constraint, so the same chrono_id and lap pair can be stored
            // more than once.
            lapsTable = new TableSchema("tbl_chronometer_laps");
            lapsTable.addColumn(new Column("chrono_id","BIGINT NOT NULL DEFAULT 0"));
            lapsTable.addColumn(new Column("lap","BIGINT NOT NULL DEFAULT 0"));

            tables.add(countdownTable);
            tables.add(alarmTable);
            tables.add(chronometerTable);
            tables.add(lapsTable);
            tables.add(timersTable);

        }
        return tables;
      }

    /**
     * SQLiteOpenHelper opens or creates the file only when a readable or writable database is
     * first requested, and that is when onCreate can run.
     */
    public TWDatabase(Context context, String name,
                      SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    /**
     * SQLiteOpenHelper calls this only when the database is first created. It reads the tables
     * field, which was filled during construction.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (TableSchema t : (ArrayList<TableSchema>) tables)
        {
            // Each CREATE runs in its own try block, so a failing statement is logged and the loop
            // still creates the remaining tables.
            try {
                db.execSQL(t.toCreateSql());
            } catch (Exception e) {
                TimerWidgetsApplication.logger.logError("TWDatabase", "onCreate", e);
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * One alarm history row in memory. When built by listFromCursor, the inherited version holds
     * the row's rowid.
     */
    public static class AlarmObj extends VersionedRecord implements Parcelable {
        public String title;
        public int hour;
        public int minute;
        public String repeatingDays;

        public AlarmObj(){}
        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one side without
         * the other hands values to the wrong fields.
         */
        public AlarmObj(Parcel in){
            version = in.readInt();
            title = in.readString();
            hour = in.readInt();
            minute = in.readInt();
            repeatingDays = in.readString();
        }
        /**
         * Puts only the non-null arguments, so the result also suits a partial update. On insert,
         * a left-out column takes its schema default: buildValues("Wake", 7, 30, null) leaves
         * repeating_days to the column default.
         */
        public static ContentValues buildValues(String title, Integer hour, Integer minute
                , String repeatingDays){
            ContentValues values = new ContentValues();
            if(title != null)values.put("title", title);
            if(hour != null)values.put("hour", hour);
            if(minute != null)values.put("minute", minute);
            if(repeatingDays != null)values.put("repeating_days", repeatingDays);
            return values;
        }
        /**
         * Returns an empty list for a null cursor or one with no rows, and closes any non-null
         * cursor, so the caller must not use it afterwards. The cursor must include a column named
         * rowid as well as the table columns, because getColumnIndex returns -1 for a missing
         * name.
         */
        public static ArrayList listFromCursor(Cursor c){
            ArrayList r = new ArrayList();
            if(c != null){
                if(c.moveToFirst()){
                    // Indexes are looked up once before the loop, since column positions are the
                    // same for every row.
                    int iRowId = c.getColumnIndex("rowid");
                    int iTitle = c.getColumnIndex("title");
                    int iHour = c.getColumnIndex("hour");
                    int iMinute = c.getColumnIndex("minute");
                    int iRepeatingDays = c.getColumnIndex("repeating_days");
                    do {
                        TWDatabase.AlarmObj obj = new TWDatabase.AlarmObj();
                        obj.version = c.getInt(iRowId);
                        obj.title = c.getString(iTitle);
                        obj.hour = c.getInt(iHour);
                        obj.minute = c.getInt(iMinute);
                        obj.repeatingDays = c.getString(iRepeatingDays);
                        r.add(obj);
                    }while(c.moveToNext());
                }
                c.close();
            }
            return r;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * The write order here is the read order of the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(title);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeString(repeatingDays);
        }
        /**
         * Android looks up this static CREATOR field by name when it unparcels an AlarmObj.
         */
        public static final Parcelable.Creator CREATOR = new AlarmObjCreator();
    }

    /**
     * One chronometer run linked to a widget, with the run's start and elapsed times.
     */
    public static class ChronometerObj extends VersionedRecord implements Parcelable {
        public String title;
        public int widgetId;
        public long startTime;
        public long elapsedTime;

        public ChronometerObj(){}
        public ChronometerObj(Parcel in){
            version = in.readInt();
            title = in.readString();
            widgetId = in.readInt();
            startTime = in.readLong();
            elapsedTime = in.readLong();
        }
        /**
         * Boxed types let a caller store an explicit zero start or elapsed time, while null leaves
         * that column out of the values entirely.
         */
        public static ContentValues buildValues(String title, Integer widgetId, Long startTime
                , Long elapsedTime){
            ContentValues values = new ContentValues();
            if(title != null)values.put("title", title);
            if(widgetId != null)values.put("widget_id", widgetId);
            if(startTime != null)values.put("start_time", startTime);
            if(elapsedTime != null)values.put("elapsed_time", elapsedTime);
            return values;
        }
        /**
         * Follows the same rules as AlarmObj.listFromCursor: a null or empty cursor yields an
         * empty list, the cursor is closed, and rowid must be among the columns.
         */
        public static ArrayList listFromCursor(Cursor c){
            ArrayList r = new ArrayList();
            if(c != null){
                if(c.moveToFirst()){
                    int iRowId = c.getColumnIndex("rowid");
                    int iTitle = c.getColumnIndex("title");
                    int iWidgetId = c.getColumnIndex("widget_id");
                    int iStartTime = c.getColumnIndex("start_time");
                    int iElapsedTime = c.getColumnIndex("elapsed_time");
                    do {
                        TWDatabase.ChronometerObj obj = new TWDatabase.ChronometerObj();
                        obj.version = c.getInt(iRowId);
                        obj.title = c.getString(iTitle);
                        obj.widgetId = c.getInt(iWidgetId);
                        obj.startTime = c.getLong(iStartTime);
                        obj.elapsedTime = c.getLong(iElapsedTime);
                        r.add(obj);
                    }while(c.moveToNext());
                }
                c.close();
            }
            return r;
        }
        /**
         * Reads only the first row and then closes the cursor. It returns null when the cursor is
         * null or empty, so callers must check for null.
         */
        public static ChronometerObj fromCursor(Cursor c){
            ChronometerObj r = null;
            if(c != null){
                if(c.moveToFirst()){
                    r = new ChronometerObj();
                    r.version = c.getInt(c.getColumnIndex("rowid"));
                    r.title = c.getString(c.getColumnIndex("title"));
                    r.widgetId = c.getInt(c.getColumnIndex("widget_id"));
                    r.startTime = c.getLong(c.getColumnIndex("start_time"));
                    r.elapsedTime = c.getLong(c.getColumnIndex("elapsed_time"));
                }
                c.close();
            }
            return r;
        }
        /**
         * Asks for this widget's rows sorted by start_time descending, limited to one. For widget
         * 7 with runs starting at 1000 and 5000, the 5000 run comes back. A null result means the
         * widget has no history, and the returned cursor must carry rowid for fromCursor.
         */
        public static ChronometerObj findLatestForWidget(DatabaseManager dm, int widgetId){
            Cursor c;
            // The widget id is bound to the ? placeholder as a string instead of being pasted into
            // the WHERE text.
            c = dm.queryWhereOrderedLimit(
                    "tbl_chronometer_history", "widget_id = ? ",
                    new String[]{Integer.toString(widgetId)}, "start_time DESC",
                    Integer.toString(1)
            );
            return ChronometerObj.fromCursor(c);
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(title);
            dest.writeInt(widgetId);
            dest.writeLong(startTime);
            dest.writeLong(elapsedTime);
        }
        public static final Parcelable.Creator CREATOR = new ChronometerObjCreator();
    }

    public static class ChronoLapObj extends VersionedRecord implements Parcelable {
        public int chronoId;
        public long lap;

        public ChronoLapObj(){}
        /**
         * Reads in the write order used by writeToParcel: version, chronoId, lap.
         */
        public ChronoLapObj(Parcel in){
            version = in.readInt();
            chronoId = in.readInt();
            lap = in.readLong();
        }
        /**
         * Null arguments are left out, so on insert the omitted column falls back to its default
         * of 0.
         */
        public static ContentValues buildValues(Integer chronoId, Long lap){
            ContentValues values = new ContentValues();
            if(chronoId != null)values.put("chrono_id", chronoId);
            if(lap != null)values.put("lap", lap);
            return values;
        }
        /**
         * An empty list comes back for a null or empty cursor, and any non-null cursor is closed
         * after reading.
         */
        public static ArrayList listFromCursor(Cursor c){
            ArrayList r = new ArrayList();
            if(c != null){
                if(c.moveToFirst()){
                    int iRowId = c.getColumnIndex("rowid");
                    int iChronoId = c.getColumnIndex("chrono_id");
                    int iLap = c.getColumnIndex("lap");
                    do {
                        TWDatabase.ChronoLapObj obj = new TWDatabase.ChronoLapObj();
                        obj.version = c.getInt(iRowId);
                        obj.chronoId = c.getInt(iChronoId);
                        obj.lap = c.getLong(iLap);
                        r.add(obj);
                    }while(c.moveToNext());
                }
                c.close();
            }
            return r;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeInt(chronoId);
            dest.writeLong(lap);
        }
        public static final Parcelable.Creator CREATOR = new ChronoLapObjCreator();
    }

    /**
     * One countdown history entry: a title and its timeout, unique together in the table.
     */
    public static class CountdownObj extends VersionedRecord implements Parcelable {

        public String title;
        public long timeout;

        public CountdownObj(){}
        /**
         * Reads version, title, then timeout, matching writeToParcel.
         */
        public CountdownObj(Parcel in){
            version = in.readInt();
            title = in.readString();
            timeout = in.readLong();
        }
        /**
         * buildValues("Tea", null) yields only a title key, so an insert stores timeout as 0 from
         * the schema default.
         */
        public static ContentValues buildValues(String title, Long timeout){
            ContentValues values = new ContentValues();
            if(title != null)values.put("title", title);
            if(timeout != null)values.put("timeout", timeout);
            return values;
        }
        /**
         * An empty list comes back for a null or empty cursor; the cursor is always closed when
         * non-null and must expose rowid.
         */
        public static ArrayList listFromCursor(Cursor c){
            ArrayList r = new ArrayList();
            if(c != null){
                if(c.moveToFirst()){
                    int iRowId = c.getColumnIndex("rowid");
                    int iTitle = c.getColumnIndex("title");
                    int iTimeout = c.getColumnIndex("timeout");
                    do {
                        TWDatabase.CountdownObj obj = new TWDatabase.CountdownObj();
                        obj.version = c.getInt(iRowId);
                        obj.title = c.getString(iTitle);
                        obj.timeout = c.getLong(iTimeout);
                        r.add(obj);
                    }while(c.moveToNext());
                }
                c.close();
            }
            return r;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(title);
            dest.writeLong(timeout);
        }
        public static final Parcelable.Creator CREATOR = new CountdownObjCreator();
    }

    /**
     * One widget's timer assignment. Because widget_id is UNIQUE, the table holds at most one such
     * row per widget.
     */
    public static class TimerObj extends VersionedRecord implements Parcelable {

        public int widgetId;
        public int timerType;
        public int timerRelated;

        public TimerObj(){}
        /**
         * Reads the four ints in the order writeToParcel writes them.
         */
        public TimerObj(Parcel in){
            version = in.readInt();
            widgetId = in.readInt();
            timerType = in.readInt();
            timerRelated = in.readInt();
        }
        /**
         * Only non-null arguments become columns, so updating just timer_type leaves the other
         * columns untouched.
         */
        public static ContentValues buildValues(Integer widgetId, Integer timerType
                , Integer timerRelated){
            ContentValues values = new ContentValues();
            if(widgetId != null)values.put("widget_id", widgetId);
            if(timerType != null)values.put("timer_type", timerType);
            if(timerRelated != null)values.put("timer_related", timerRelated);
            return values;
        }
        /**
         * An empty list comes back for a null or empty cursor, and the cursor is closed after
         * reading.
         */
        public static ArrayList listFromCursor(Cursor c){
            ArrayList r = new ArrayList();
            if(c != null){
                if(c.moveToFirst()){
                    int iRowId = c.getColumnIndex("rowid");
                    int iWidgetId = c.getColumnIndex("widget_id");
                    int iTimerType = c.getColumnIndex("timer_type");
                    int iTimerRelated = c.getColumnIndex("timer_related");
                    do {
                        TWDatabase.TimerObj obj = new TWDatabase.TimerObj();
                        obj.version = c.getInt(iRowId);
                        obj.widgetId = c.getInt(iWidgetId);
                        obj.timerType = c.getInt(iTimerType);
                        obj.timerRelated = c.getInt(iTimerRelated);
                        r.add(obj);
                    }while(c.moveToNext());
                }
                c.close();
            }
            return r;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeInt(widgetId);
            dest.writeInt(timerType);
            dest.writeInt(timerRelated);
        }
        /**
         * Android finds this static CREATOR field by name when it rebuilds a TimerObj from a
         * Parcel.
         */
        public static final Parcelable.Creator CREATOR = new TimerObjCreator();
    }


}
