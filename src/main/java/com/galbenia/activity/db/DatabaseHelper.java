/*
 * Opens and creates the app's SQLite files: callers pass only a file name, and the two-argument
 * constructor supplies schema version 2. A new file gets both the user_info and city_add tables
 * whatever its name, while a file at an older version gets a mid column added to city_add.
 */
package com.galbenia.activity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 2;
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version) {
        super(context, name, factory, version);
    }
    public DatabaseHelper(Context context,String name,int version){
        this(context,name,null,version);
    }

    public DatabaseHelper(Context context,String name){
        this(context,name,VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table user_info(id int, uid verchar(20), name varchar(20), password verchar(20)," +
                " logintype verchar(20), nickname verchar(20), email verchar(30))";
        db.execSQL(sql);
        //cityId    name    lat lng    mid
        final String citysql = "create table city_add(_ID integer primary key autoincrement, cityId text, name text, lat text, lng text, mid text)";
        db.execSQL(citysql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same statement for any version step; if city_add already has mid or does not
        // exist, the error is printed and the upgrade still completes.
        try {
            String sql = "alter table city_add add mid text";
            db.execSQL(sql);
        } catch (Exception err) {
            err.printStackTrace();
        }

    }
}
