/*
 * Stores the single logged-in user in the user_info table, always under id 1, so the table holds
 * at most one user row. saveUserInfo checks whether that row exists and hands off to
 * insertUserInfo or updateUserInfo. It then keeps the picture URL separately in SharedUtil, under
 * "user-icon-" plus the username. getUserInfo joins the two sources: it reads the row through
 * queryUserInfo and attaches the stored URL. Each method opens and closes its own database through
 * a new DatabaseHelper.
 */
package com.galbenia.activity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.utils.SharedUtil;

public class UserDao {
	/**
	 * Shared instance, created on the first _getInstance call.
	 */
	private static UserDao mInstance=null;
	
	public static UserDao _getInstance(){
		if(mInstance==null){
			mInstance=new UserDao();
			return mInstance;
		}else{
			return mInstance;
		}
	}
	private UserDao(){
		
	}
	
	public void saveUserInfo(Context context,UserInfo uinfo){
		DatabaseHelper helper=new DatabaseHelper(context,"user_info");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		// Only the row count matters here. Zero rows means a first save and leads to an insert;
		// any row leads to an overwrite.
		Cursor cursor=sqliteDatabase.query("user_info", new String[]{
				"id","uid","name","password","logintype","nickname","email"},"id=?",new String[]{"1"},null,null,null);
		try {
			if(cursor!=null){
				if(cursor.getCount()==0){
					insertUserInfo(context, uinfo);
				}else{
					updateUserInfo(context, uinfo);
				}
			}
			
			String mPicUrl = uinfo.getPictureUrl();
			// A non-empty URL that does not contain "http" is treated as a relative path and gets
			// a fixed host prefix. An empty URL is not saved, so any icon stored earlier stays in
			// place.
			if (!mPicUrl.equals("") && mPicUrl.contains("http") == false) {
				mPicUrl = "http://mobile.example" + mPicUrl;
			}
			if (!mPicUrl.equals("")) {
				SharedUtil share = SharedUtil.getInstance(context);
				share.saveString("user-icon-" + uinfo.getUsername(), mPicUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			sqliteDatabase.close();
		}
	}
	public void insertUserInfo(Context context,UserInfo uinfo){
		DatabaseHelper helper=new DatabaseHelper(context,"user_info");
		ContentValues value=new ContentValues();
		// The fixed key 1 keeps the single-row rule that update, delete and query all rely on.
		value.put("id", 1);
		value.put("uid", uinfo.getUid());
		value.put("name", uinfo.getUsername());
		value.put("password", uinfo.getPassword());
		value.put("logintype", uinfo.getType());
		value.put("nickname", uinfo.getNickname());
		value.put("email", uinfo.getEmail());
		
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		sqliteDatabase.insert("user_info", null, value);
		sqliteDatabase.close();
	}
	
	public void updateUserInfo(Context context,UserInfo uinfo){
		DatabaseHelper helper=new DatabaseHelper(context,"user_info");
		ContentValues value=new ContentValues();
		value.put("uid", uinfo.getUid());
		value.put("name", uinfo.getUsername());
		value.put("password", uinfo.getPassword());
		value.put("logintype", uinfo.getType());
		value.put("nickname", uinfo.getNickname());
		value.put("email", uinfo.getEmail());
		
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		// id is not among the updated values, so the row keeps key 1.
		sqliteDatabase.update("user_info", value, "id=?", new String[]{"1"});
		sqliteDatabase.close();
	}
	/**
	 * Removes the stored user row. The icon URL kept in SharedUtil is not touched here.
	 */
	public void deleteUserInfo(Context context){
		DatabaseHelper helper=new DatabaseHelper(context,"user_info");
		SQLiteDatabase sqliteDatabase=helper.getWritableDatabase();
		sqliteDatabase.delete("user_info", "id=?", new String[]{"1"});
		sqliteDatabase.close();
	}
	/**
	 * Returns the row with id 1 as a UserInfo without a picture URL. It returns null when the row
	 * is missing or reading fails.
	 */
	public UserInfo queryUserInfo(Context context) {
		DatabaseHelper helper = new DatabaseHelper(context, "user_info");
		SQLiteDatabase sqliteDatabase = helper.getWritableDatabase();
		Cursor cursor = sqliteDatabase.query("user_info", new String[] {
				"id", "uid", "name", "password", "logintype",
				"nickname", "email" }, "id=?", new String[] { "1" }, null,
				null, null);
		if (cursor != null) {
			try {
				// The first row is returned at once; the finally block still closes the cursor and
				// database before the value leaves.
				while (cursor.moveToNext()) {
					UserInfo uinfo = new UserInfo();
					uinfo.setUsername(cursor.getString(cursor
							.getColumnIndex("name")));
					uinfo.setPassword(cursor.getString(cursor
							.getColumnIndex("password")));
					uinfo.setType(cursor.getString(cursor
							.getColumnIndex("logintype")));
					uinfo.setUid(cursor.getString(cursor
							.getColumnIndex("uid")));
					uinfo.setNickname(cursor.getString(cursor
							.getColumnIndex("nickname")));
					uinfo.setEmail(cursor.getString(cursor
							.getColumnIndex("email")));
					sqliteDatabase.close();
					return uinfo;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				sqliteDatabase.close();
			}
		} else {
			sqliteDatabase.close();
		}
		return null;
	}
	
	/**
	 * 获取当前登录的用户信息 ，如果头像有变化 会以SharedUtil 里存取的为准
	 */
	public UserInfo getUserInfo(Context context){
		UserInfo uinfo=queryUserInfo(context);
		if(uinfo!=null){
			SharedUtil shared=SharedUtil.getInstance(context);
			// The icon key is built from the username, so a changed username reads a different key
			// than the one saved before.
			String url= shared.getString("user-icon-"+uinfo.getUsername());
			uinfo.setPictureUrl(url);
		}
		return uinfo;
	}
	
}
