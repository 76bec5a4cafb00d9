/*
 * Keeps one shared database manager: the first getInstance call builds it from the application
 * context, opens a TWDatabase helper on "twdb.sqlite" and indexes that helper's table schemas by
 * name. Later calls reuse it, and getHelper hands the TWDatabase to the inherited code.
 */
package com.velrodor.timerwidgets.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrodor.timerwidgets.TimerWidgetsApplication;
import com.quarorel.database.TableSchema;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseManager extends com.quarorel.database.DatabaseManager {
    protected static DatabaseManager instance;
    @Override
    public SQLiteOpenHelper getHelper(){
        return getDatabase();
    }

    private TWDatabase database = null;

    protected DatabaseManager(Context context){
        super(context.getApplicationContext());
        database = new TWDatabase(this.context, "twdb.sqlite", null, TWDatabase.version);
        loadTables();
    }

    /**
     * The context matters only on the first call; later calls ignore it and return the existing
     * instance.
     */
    public static DatabaseManager getInstance(Context context){
        if(instance == null){
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Replaces the whole map on each call, so a table name listed twice keeps the later schema.
     */
    public void loadTables()
    {
        tables = new HashMap();


        ArrayList alsTables = database.getTables();
        // warn if no tables are defined
        if (alsTables.size() == 0)
            TimerWidgetsApplication.logger.log("DatabaseManager", "Attenzione table list is empty");

        for (TableSchema t: (ArrayList<TableSchema>)alsTables) {
            tables.put(t.tableName, t);
        }

    }

    public TWDatabase getDatabase() {
        return database;
    }


}
