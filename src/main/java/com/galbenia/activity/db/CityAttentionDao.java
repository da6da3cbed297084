/*
 * Keeps the user's followed cities in the city_add table of the database file named user_info,
 * through one lazily created shared instance. Every method builds its own DatabaseHelper, opens
 * the writable database, runs one statement or query, and closes the cursor and database in a
 * finally block before returning, so no connection is held between calls. Writes run inside a
 * transaction and report the outcome as a flag or a code. Reads map the cityId, name, lat, lng and
 * mid columns onto UserCityInfo objects, and exceptions caught inside a method are printed and
 * leave its default result.
 */
package com.galbenia.activity.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbenia.activity.bean.UserCityInfo;

import java.util.ArrayList;

public class CityAttentionDao {
    private static CityAttentionDao mInstance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the class
     * keeps no other state, so each method depends only on its arguments.
     */
    public static CityAttentionDao _getInstance(){
        if(mInstance == null){
            mInstance = new CityAttentionDao();
        }
        return mInstance;
    }

    /**
     * Private, so the only way to get an instance is _getInstance.
     */
    private CityAttentionDao(){}

    //保存城市信息 1：成功 0：失败 -1：相同记录
    public int saveUserCityInfo(Context context,UserCityInfo info){
        // Starts at 0, so an exception caught by the outer handler reports as failure.
        int result = 0;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String usersql = "select * from city_add where cityId = ?";
        // This is the duplicate check: an existing row with the same cityId makes the method
        // return -1 without writing, which keeps cityId unique as long as rows only enter through
        // this method.
        Cursor cursor = sqliteDatabase.rawQuery(usersql,new String[]{info.getId()});
        try {
            if(cursor!=null){
                if(cursor.getCount()==0){//无记录
                    final String sql = "insert into city_add (cityId, name, lat, lng, mid) values (?, ?, ?, ?,?)";
                    //执行事务
                    sqliteDatabase.beginTransaction();
                    try {
                        sqliteDatabase.execSQL(sql,new Object[]{info.getId(),info.getName(),
                                info.getLat(),info.getLng(),info.getMid()});
                        // Marks the transaction for commit; if execSQL throws, this line is
                        // skipped, endTransaction rolls the insert back, and the result stays 0.
                        sqliteDatabase.setTransactionSuccessful();
                        result = 1;
                    }catch (Exception e){
                        result = 0;
                        e.printStackTrace();
                    }finally {
                        // Commits or rolls back, and has to run before the database is closed in
                        // the outer finally block.
                        sqliteDatabase.endTransaction();
                    }
                }else {//重复的城市
                    result =  -1;
                }
            }else {
                // A null cursor is reported with the same -1 code as a duplicate.
                result = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if(cursor!=null){
                // The cursor is closed before the database it reads from.
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        // Example: saving cityId "101" into an empty table inserts it and returns 1; saving "101"
        // again finds one row and returns -1.
        return result;
    }

    //根据城市id获取城市信息
    public UserCityInfo getUserCityInfo(Context context,String UserCityInfoid){
        // Every row with this cityId is collected, but only the first is returned, and null is
        // returned when none match.
        ArrayList<UserCityInfo> cityArr = new ArrayList<UserCityInfo>();
        final DatabaseHelper dbHelper = new DatabaseHelper(context, "user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String usersql = "select * from city_add where cityId = ?";
        Cursor cursor = sqliteDatabase.rawQuery(usersql, new String[]{UserCityInfoid});
        try {
            if (cursor != null) {
                while(cursor.moveToNext()){
                    UserCityInfo city = new UserCityInfo();
                    city.setId(cursor.getString(cursor.getColumnIndex("cityId")));
                    city.setName(cursor.getString(cursor.getColumnIndex("name")));
                    city.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    city.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                    city.setMid(cursor.getString(cursor.getColumnIndex("mid")));
                    cityArr.add(city);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            //4.关闭Cursor对象
            if (cursor != null) {
                cursor.close();
            }
            //5.关闭数据库对象
            sqliteDatabase.close();
        }
        return cityArr.size() > 0 ? cityArr.get(0) : null;
    }

    //根据城市id更新纬度和经度
    public boolean updateCityLatAndLng(Context context,float lat,float lng,String cityId){
        boolean flag = false;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String sql = "update city_add set lat = ?, lng = ? where cityId = ?";
        //执行事务
        sqliteDatabase.beginTransaction();
        try{
            // lat and lng are bound as numbers; the text column type stores them as text, which
            // the read methods fetch with getString.
            sqliteDatabase.execSQL(sql,new Object[]{lat,lng,cityId});
            sqliteDatabase.setTransactionSuccessful();
            // Set as soon as execSQL returns, even when no row has this cityId, because an update
            // that touches zero rows is not an error; queryCityAttentionById tells whether the
            // city exists.
            flag = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            sqliteDatabase.endTransaction();
            sqliteDatabase.close();
        }
        return flag;
    }

    //根据城市id更新纬度、经度和mid
    public boolean updateCityLatAndLng(Context context,float lat,float lng,String mid,String cityId){
        // Works like the three-argument overload but also overwrites mid in the same statement.
        boolean flag = false;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String sql = "update city_add set lat = ?, lng = ?, mid = ? where cityId = ?";
        //执行事务
        sqliteDatabase.beginTransaction();
        try{
            sqliteDatabase.execSQL(sql,new Object[]{lat,lng,mid,cityId});
            sqliteDatabase.setTransactionSuccessful();
            flag = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            sqliteDatabase.endTransaction();
            sqliteDatabase.close();
        }
        return flag;
    }

    //根据城市Id删除记录
    public boolean deleteCityByCityId(Context context,String cityId){
        boolean flag = false;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String sql = "delete from city_add where cityId = ?";
        //执行事务
        sqliteDatabase.beginTransaction();
        try{
            sqliteDatabase.execSQL(sql,new Object[]{cityId});
            sqliteDatabase.setTransactionSuccessful();
            // true means the delete ran, not that a row was removed, so an unknown cityId still
            // returns true.
            flag = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            sqliteDatabase.endTransaction();
            sqliteDatabase.close();
        }
        return flag;
    }

    //全部删除
    public boolean deleteAllCity(Context context){
        boolean flag = false;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String sql = "delete from city_add";
        //执行事务
        sqliteDatabase.beginTransaction();
        try{
            // An empty argument array is passed because the statement has no placeholders; the
            // table itself stays and only its rows are removed.
            sqliteDatabase.execSQL(sql,new Object[]{});
            sqliteDatabase.setTransactionSuccessful();
            flag = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            sqliteDatabase.endTransaction();
            sqliteDatabase.close();
        }
        return flag;
    }

    //根据CityId查询是否有记录
    public boolean queryCityAttentionById(Context context,String cityId){
        boolean flag = false;
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String usersql = "select * from city_add where cityId = ?";
        Cursor cursor = sqliteDatabase.rawQuery(usersql,new String[]{cityId});
        try {
            if(cursor!=null){
                // Any matching row counts, so duplicates also give true; the row data is never
                // read.
                if(cursor.getCount()!=0){//存在记录
                    flag =  true;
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
        return flag;
    }

    //查询所有的城市关注
    public ArrayList<UserCityInfo> queryAllCityAttention(Context context){
        // Stays empty when the table has no rows; rows read before a caught exception are kept and
        // returned.
        ArrayList<UserCityInfo> cityList = new ArrayList<UserCityInfo>();
        final DatabaseHelper dbHelper = new DatabaseHelper(context,"user_info");
        SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
        final String usersql = "select * from city_add";
        // Selection arguments are null because the query has no placeholders, and rows come back
        // in SQLite's default order.
        Cursor cursor = sqliteDatabase.rawQuery(usersql,null);
        try {
            if(cursor!=null){
                while(cursor.moveToNext()){
                    UserCityInfo city = new UserCityInfo();
                    city.setId(cursor.getString(cursor.getColumnIndex("cityId")));
                    city.setName(cursor.getString(cursor.getColumnIndex("name")));
                    city.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    city.setLng(cursor.getString(cursor.getColumnIndex("lng")));
                    city.setMid(cursor.getString(cursor.getColumnIndex("mid")));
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
}
