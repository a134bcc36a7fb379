/*
 * Opens a named SQLite database at version 1. When the framework creates the database, onCreate
 * runs the caller-supplied statement unless a table with the given name already exists in
 * sqlite_master. The statement and the table name are fixed at construction.
 */
package com.alibaba.android.aliexpress.buzi.remote;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqliteTableHelper extends SQLiteOpenHelper
{
    private String sql;
    private String tableName;

    public SqliteTableHelper(Context context, String name, String sql, String tableName)
    {
        // The null argument selects the default cursor factory, and the version is fixed at 1.
        super(context, name, null, 1);
        this.sql = sql;
        this.tableName = tableName;
    }

    public final void executeCreateSql(SQLiteDatabase database)
    {
        try
        {
            database.execSQL(this.sql);
            return;
        }
        catch (Exception e)
        {
            // Errors in the statement are printed and swallowed, so database creation carries on
            // even if the table was not made.
            e.printStackTrace();
        }
    }

    public final boolean tableExists(SQLiteDatabase database)
    {
        // count(*) always returns exactly one row, so moveToFirst lands on it; the table name is
        // bound as a parameter, not spliced into the SQL.
        String query = "select count(*) xcount from sqlite_master where type='table' and name=?";
        Cursor cursor = database.rawQuery(query, new String[] { this.tableName });
        cursor.moveToFirst();
        boolean exists = cursor.getInt(0) > 0;
        cursor.close();
        return exists;
    }

    @Override
    public final void onCreate(SQLiteDatabase database)
    {
        if (!tableExists(database))
            executeCreateSql(database);
    }

    /**
     * The version is fixed at 1, so the framework never has a newer version to upgrade to.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
    }
}
