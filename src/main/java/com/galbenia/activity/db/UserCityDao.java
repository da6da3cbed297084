/*
 * Reads a city hierarchy from the "city" table of city.db, where each row has an id, a name and a
 * parentid, and rows with parentid 0 are the top level. Every lookup creates its own
 * DatabaseHelper, opens the database, runs one query and closes the cursor and database in
 * finally. No connection is kept between calls, so the methods can be called in any order. Single
 * lookups return a value from the last matching row. List lookups copy each row into a
 * UserCityInfo. An error while reading is printed, and whatever was gathered so far is returned.
 */
package com.galbenia.activity.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbenia.activity.bean.UserCityInfo;

import java.util.ArrayList;

public class UserCityDao {
	
	/**
	 * Lazily created shared instance; the class keeps no other state.
	 */
	private static UserCityDao mInstance=null;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards, with no
	 * locking.
	 */
	public static UserCityDao _getInstance(){
		if(mInstance==null){
			mInstance=new UserCityDao();
			return mInstance;
		}else{
			return mInstance;
		}
	}
	private UserCityDao(){
		
	}
	
	/**
	 * Returns the name of the row whose id equals cityid. It returns an empty string when nothing
	 * matches or the cursor is null. If several rows match, the loop keeps overwriting cityname,
	 * so the last row read wins.
	 */
	public String queryCityNameFromCityId(Context context,String cityid){
		String cityname="";
		DatabaseHelper helper=new DatabaseHelper(context,"city.db");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		Cursor cursor=sqliteDatabase.query("city",new String[]{"id","name","parentid"},
				"id=?",new String[]{cityid} , null, null, null);
		try {
			if(cursor!=null){
				while(cursor.moveToNext()){
					 cityname=cursor.getString(cursor.getColumnIndex("name"));
				}
			}else{
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
		return cityname;
	}
	/**
	 * Reverse lookup that returns the id of the row named cityname, or 0 when none matches. With
	 * duplicate names the last row read is returned: rows with ids 5 then 9 give 9.
	 */
	public int queryCityIdFromCityName(Context context,String cityname){
		int cityid=0;
		DatabaseHelper helper=new DatabaseHelper(context,"city.db");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		Cursor cursor=sqliteDatabase.query("city",new String[]{"id","name","parentid"},
				"name=?",new String[]{cityname} , null, null, null);
		try {
			if(cursor!=null){
				while(cursor.moveToNext()){
					 cityid=cursor.getInt(cursor.getColumnIndex("id"));
				}
			}else{
				return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
		return cityid;
	}
	// 查找所有的父节点城市数据  因为其parentid=0
	public ArrayList<UserCityInfo> queryAllFirstCitys(Context context){
		ArrayList<UserCityInfo> cityList=new ArrayList<UserCityInfo>();
		DatabaseHelper helper=new DatabaseHelper(context,"city.db");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		// Only top-level rows match here, because they are the ones stored with parentid 0.
		Cursor cursor=sqliteDatabase.query("city", new String[]{"id","name","parentid"}, "parentid=?", new String[]{"0"}, null, null, null);
		UserCityInfo cityinfo;
		try {
			if(cursor!=null){
				while(cursor.moveToNext()){
					cityinfo=new UserCityInfo();
					// id and parentid are read as ints and then turned into strings, so a stored
					// 12 becomes "12".
					cityinfo.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
					cityinfo.setName(cursor.getString(cursor.getColumnIndex("name")));
					cityinfo.setParentid(String.valueOf(cursor.getInt(cursor.getColumnIndex("parentid"))));
					cityList.add(cityinfo);
				}
			}else{
				return cityList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
		return cityList;
	}
	
	// 查找所有的城市数据  
	public ArrayList<UserCityInfo> queryAllCitys(Context context){
		ArrayList<UserCityInfo> cityList=new ArrayList<UserCityInfo>();
		DatabaseHelper helper=new DatabaseHelper(context,"city.db");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		// No selection is given, so every row at every level comes back in the order the query
		// returns it.
		Cursor cursor=sqliteDatabase.query("city", new String[]{"id","name","parentid"}, 
				null, null, null, null, null);
		UserCityInfo cityinfo;
		try {
			if(cursor!=null){
				while(cursor.moveToNext()){
					cityinfo=new UserCityInfo();
					cityinfo.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
					cityinfo.setName(cursor.getString(cursor.getColumnIndex("name")));
					cityinfo.setParentid(String.valueOf(cursor.getInt(cursor.getColumnIndex("parentid"))));
					cityList.add(cityinfo);
				}
			}else{
				return cityList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
		return cityList;
	}
	// 查找父节点为ID的城市列表
	public ArrayList<UserCityInfo> queryCitysFromParent(Context context,String id){
		ArrayList<UserCityInfo> cityList=new ArrayList<UserCityInfo>();
		DatabaseHelper helper=new DatabaseHelper(context,"city.db");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		Cursor cursor=sqliteDatabase.query("city", new String[]{"id","name","parentid"}, "parentid=?", new String[]{id}, null, null, null);
		UserCityInfo cityinfo;
		try {
			if(cursor!=null){
				while(cursor.moveToNext()){
					cityinfo=new UserCityInfo();
					cityinfo.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));
					cityinfo.setName(cursor.getString(cursor.getColumnIndex("name")));
					cityinfo.setParentid(String.valueOf(cursor.getInt(cursor.getColumnIndex("parentid"))));
					cityList.add(cityinfo);
				}
			}else{
				return cityList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
		return cityList;
	}
}
