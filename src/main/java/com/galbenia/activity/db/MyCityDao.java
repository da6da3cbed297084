/*
 * Looks up city reference data in the cityInfoTable table of the city_my.db file, by id, by name,
 * or as the list of rows flagged IsHasAQI=1. It is a lazily created single instance whose methods
 * each open the database through DatabaseHelper, read with a cursor and close both cursor and
 * database before returning. DatabaseHelper.onCreate does not create cityInfoTable, so the file
 * must already contain it when these methods run. Single lookups return a default value (empty
 * string, 0 or null) when nothing matches.
 */
package com.galbenia.activity.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbenia.activity.bean.UserCityInfo;

import java.util.ArrayList;

public class MyCityDao {
    private static MyCityDao mInstance;

    /**
     * Creates the instance on the first call and hands back the same object afterwards.
     */
    public static MyCityDao _getInstance(){
        if(mInstance == null){
            mInstance = new MyCityDao();
        }
        return mInstance;
    }

    private MyCityDao(){}

    public String queryCityNameFromCityId(Context context,String cityid){
        String cityName = "";
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"city_my.db");
        // Opening the writable database lets DatabaseHelper run onCreate or onUpgrade on the file
        // before the read.
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = sqliteDatabase.query("cityInfoTable", new String[]{"ID", "CityName"},
                "CityID=?", new String[]{cityid}, null, null, null);
        try {
            if(cursor!=null){
                // When several rows share the CityID, each pass overwrites cityName, so the last
                // row's name wins; with no match the empty string is returned.
                while(cursor.moveToNext()){
                    cityName = cursor.getString(cursor.getColumnIndex("CityName"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityName;
    }

    public int queryCityIdFromCityName(Context context,String cityname){
        // 0 is returned when no row has this name.
        int cityid = 0;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"city_my.db");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = sqliteDatabase.query("cityInfoTable", new String[]{"CityID"}, "CityName = ?",
                new String[]{cityname}, null, null, null);
        try {
            if(cursor!=null){
                while(cursor.moveToNext()){
                    // CityID is read as an integer; as in the name lookup, the last matching row
                    // wins.
                    cityid = cursor.getInt(cursor.getColumnIndex("CityID"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityid;
    }

    public ArrayList<UserCityInfo> queryAllCitys(Context context){
        ArrayList<UserCityInfo> cityList = new ArrayList<UserCityInfo>();
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"city_my.db");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        // Only rows whose IsHasAQI column equals 1 are returned; the filter is written into the
        // selection, so no arguments are bound.
        Cursor cursor = sqliteDatabase.query("cityInfoTable", new String[]{"CityID","CityName","lat","lng"},
                "IsHasAQI=1", null, null, null, null);
        try {
            if(cursor!=null){
                while(cursor.moveToNext()){
                    UserCityInfo city = new UserCityInfo();
                    // CityID is read as an integer and turned into text to fit the String id of
                    // UserCityInfo, so 101 becomes "101"; mid is left unset.
                    city.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("CityID"))));
                    city.setName(cursor.getString(cursor.getColumnIndex("CityName")));
                    city.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    city.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                    cityList.add(city);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityList;
    }

    public UserCityInfo queryCityInfoFromCityName(Context context,String cityname){
        // Stays null when no row matches; with several matches the last row is kept.
        UserCityInfo cityInfo = null;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"city_my.db");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        // A null column list fetches every column, which includes CityID, lat and lng.
        Cursor cursor = sqliteDatabase.query("cityInfoTable", null, "CityName = ?",
                new String[]{cityname}, null, null, null);
        try {
            if(cursor!=null){
                while(cursor.moveToNext()){
                    cityInfo = new UserCityInfo();
                    cityInfo.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("CityID"))));
                    // The name comes from the argument rather than the row, since the selection
                    // already required CityName to equal it.
                    cityInfo.setName(cityname);
                    cityInfo.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    cityInfo.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityInfo;
    }

    public UserCityInfo queryCityInfoFromCityId(Context context,String cityId){
        // Stays null when no row has this CityID; with several matches the last row is kept.
        UserCityInfo cityInfo = null;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"city_my.db");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        Cursor cursor = sqliteDatabase.query("cityInfoTable", null, "CityID = ?",
                new String[]{cityId}, null, null, null);
        try {
            if(cursor!=null){
                while(cursor.moveToNext()){
                    cityInfo = new UserCityInfo();
                    // The id is taken from the argument string as passed, while the name lookup
                    // builds it from the stored integer.
                    cityInfo.setId(cityId);
                    cityInfo.setName(cursor.getString(cursor.getColumnIndex("CityName")));
                    cityInfo.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    cityInfo.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityInfo;
    }
}
