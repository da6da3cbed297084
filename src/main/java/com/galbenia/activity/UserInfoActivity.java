/*
 * Shows and edits the user's profile: name, level, sun value, sex, city, linked-account type and
 * head picture. The launching intent's extras supply the starting values. Taps open separate
 * editor screens, and their choices come back as broadcasts caught by the receiver registered in
 * onCreate; city and sex changes are then sent to the server through doModifyUserInfo. A new head
 * picture goes through a crop request; its bitmap is saved to mNewHeadPicPath, shown, announced by
 * broadcast and uploaded. The receiver stays registered from onCreate until onDestroy.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.pollutionmap.imageselector.UriUtils;
import com.galbenia.activity.bean.UserInfo;
import com.galbenia.activity.db.UserCityDao;
import com.galbenia.activity.db.UserDao;
import com.galbenia.activity.http.AsyncHttpResponseHandler;
import com.galbenia.activity.http.BinaryHttpResponseHandler;
import com.galbenia.activity.http.HttpUtil;
import com.galbenia.activity.http.RequestParams;
import com.galbenia.activity.utils.CommonUtil;
import com.galbenia.activity.utils.CustomSelectPicSrcDialog;
import com.galbenia.activity.utils.HeadImageLoader;
import com.galbenia.activity.utils.ImageScaleUtil;
import com.galbenia.activity.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends Activity implements View.OnClickListener
{

	private RelativeLayout mSelectCityArea;
	private RelativeLayout mSelectSexArea;
	private RelativeLayout mModifyUserNameArea;
	private RelativeLayout mModifyHeadIconArea;
	private RelativeLayout mAccountInfoArea;

	private TextView mUserNameTv;
	private TextView mLevelNameTv;
	private CircleImageView mPicImg;
	private TextView mSunValueTv;
	private TextView mUserName2Tv;
	private TextView mSexTv;
	private TextView mAreaTv;

	private LinearLayout mAccountLayout;
	private ImageView mAccountSinaIv;
	private ImageView mAccountQQIv;
	private ImageView mAcccountEmailIv;

	private ImageView mBackIv;

	private String mPicUrl;
	private String mUserName;
	private String mLevelName;
	private String mSunValue;
	private String mAccount;
	private String mSex;
	private String mArea;

	/**
	 * Copies of the latest doModifyUserInfo arguments; its response callback reads these fields,
	 * not the arguments.
	 */
	private String mIndex;
	private String mValue;

	/**
	 * Used by getPic; fileName is a field because the download callback reads it after getPic has
	 * returned.
	 */
	private String picurl = "";
	String fileName = "";

	private CustomSelectPicSrcDialog mSelectHeadIconDialog;
	/**
	 * Public and static, so one path is shared by every instance and readable outside this class.
	 * It is set at the end of onCreate to temp1.jpg in the external storage root and used for the
	 * camera picture, the saved crop and the upload.
	 */
	public static String mNewHeadPicPath;

	private Bitmap myBitmap;

	public static final String IMAGE_UNSPECIFIED = "image/*";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);

		Intent it = getIntent();
		// These extras are read once; mAccount, mSex and mArea must be non-null because equals is
		// called on them directly below.
		mPicUrl = it.getStringExtra("head_pic_url");
		mUserName = it.getStringExtra("user_name");
		mLevelName = it.getStringExtra("level_name");
		mSunValue = it.getStringExtra("sun_value");
		mAccount = it.getStringExtra("account");
		mSex = it.getStringExtra("sex");
		mArea = it.getStringExtra("area");

		mUserNameTv = (TextView) findViewById(R.id.user_info_name);
		mLevelNameTv = (TextView) findViewById(R.id.user_info_level);
		mPicImg = (CircleImageView) findViewById(R.id.user_info_layout_01_01);
		mSunValueTv = (TextView) findViewById(R.id.user_info_suncvalue);
		mUserName2Tv = (TextView) findViewById(R.id.user_info_usercname);
		mSexTv = (TextView) findViewById(R.id.user_info_sexc);
		mAreaTv = (TextView) findViewById(R.id.user_info_areac);

		mAccountLayout = (LinearLayout) findViewById(R.id.user_info_thirdcaccount);
		mAccountSinaIv = (ImageView) findViewById(R.id.user_info_account_sina_icon);
		mAccountQQIv = (ImageView) findViewById(R.id.user_info_account_qq_icon);
		mAcccountEmailIv = (ImageView) findViewById(R.id.user_info_account_emial);

		mSelectCityArea = (RelativeLayout) findViewById(R.id.user_info_select_city_area);
		mSelectCityArea.setOnClickListener(this);

		mSelectSexArea = (RelativeLayout) findViewById(R.id.user_info_select_sex_area);
		mSelectSexArea.setOnClickListener(this);

		mModifyUserNameArea = (RelativeLayout) findViewById(R.id.user_info_modify_name_area);
		mModifyUserNameArea.setOnClickListener(this);

		mModifyHeadIconArea = (RelativeLayout) findViewById(R.id.user_info_layout_01);
		mModifyHeadIconArea.setOnClickListener(this);

		mBackIv = (ImageView) findViewById(R.id.user_info_back2);
		mBackIv.setOnClickListener(this);

		mAccountInfoArea = (RelativeLayout) findViewById(R.id.user_info_account_info_rl);
		mAccountInfoArea.setOnClickListener(this);

		mUserNameTv.setText(mUserName);
		mLevelNameTv.setText(mLevelName);
		mSunValueTv.setText(mSunValue);
		mUserName2Tv.setText(mUserName);
		mSexTv.setText(mSex);

		String cacheDir = getCacheDir().getAbsolutePath();

		// Created on the main thread in onCreate, so handleMessage runs there and may touch views;
		// it expects msg.obj to be a Bitmap.
		Handler handler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{
				try
				{
					Bitmap draw = (Bitmap) msg.obj;
					// A null or recycled bitmap falls back to the default user drawable instead of
					// being displayed.
					if (draw != null && !draw.isRecycled())
					{
						mPicImg.setImageBitmap(draw);
						mPicImg.setScaleType(ImageView.ScaleType.MATRIX);
					}
					else
					{
						mPicImg.setImageDrawable(getResources().getDrawable(
								R.drawable.ipe_user_default));
					}
				}
				catch (Exception er)
				{
					er.printStackTrace();
				}
			}

		};

		// The loader reports back through handler; cacheDir and 500 are passed through as given.
		HeadImageLoader.load(handler, cacheDir, mPicUrl, 500);

		// "0" shows the email icon, "1" Sina and "2" QQ; any other value leaves all three icons as
		// the layout set them.
		if (mAccount.equals("0"))
		{
			mAcccountEmailIv.setVisibility(View.VISIBLE);
			mAccountSinaIv.setVisibility(View.GONE);
			mAccountQQIv.setVisibility(View.GONE);
		}
		else if (mAccount.equals("1"))
		{
			mAcccountEmailIv.setVisibility(View.GONE);
			mAccountSinaIv.setVisibility(View.VISIBLE);
			mAccountQQIv.setVisibility(View.GONE);
		}
		else if (mAccount.equals("2"))
		{
			mAcccountEmailIv.setVisibility(View.GONE);
			mAccountSinaIv.setVisibility(View.GONE);
			mAccountQQIv.setVisibility(View.VISIBLE);
		}

		// Only "1" and "2" map to a label; any other code clears the text set a few lines above.
		if (mSex.equals("1"))
		{
			mSexTv.setText("男");
		}
		else if (mSex.equals("2"))
		{
			mSexTv.setText("女");
		}
		else
		{
			mSexTv.setText("");
		}

		CommonUtil.readAssertDbToData(this);

		// "0" skips the lookup, leaving the area text as the layout has it; any other value is a
		// city id resolved to its name.
		if (!mArea.equals("0"))
		{
			String areaName = UserCityDao._getInstance().queryCityNameFromCityId(
					this, mArea);
			mAreaTv.setText(areaName);
		}

		mSelectHeadIconDialog = new CustomSelectPicSrcDialog(this);

		// One filter carries the three actions the editor screens send back; each is handled in
		// reveiver.
		IntentFilter intentf = new IntentFilter();
		intentf.addAction("user_select_back_intent");
		intentf.addAction("user_modify_sex_action");
		intentf.addAction("user_modify_username_action");
		// From Android 13 an export flag can be passed, and RECEIVER_NOT_EXPORTED keeps broadcasts
		// from other apps out. The filter is copied before registering.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			registerReceiver(reveiver, new IntentFilter(intentf),
					Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			registerReceiver(reveiver, new IntentFilter(intentf));
		}

		mNewHeadPicPath = Environment.getExternalStorageDirectory()
				+ "/temp1.jpg";

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_info, menu);
		return true;
	}

	private void getPic(String url)
	{

		try
		{
			// Any string without "http" is taken as a file path.
			if (!url.contains("http"))
			{
				File headFile = new File(url);
				setHeadIcon(headFile);
			}
			else
			{
				picurl = url;
				if (picurl != null && picurl.length() != 0)
				{
					fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
				}
				File file = new File(getCacheDir(), fileName);

				if (!file.exists() && !file.isDirectory())
				{
					// Only the onSuccess(byte[]) override saves the file; the other overrides just
					// defer to the superclass.
					HttpUtil.get(url, new BinaryHttpResponseHandler()
					{

						@Override
						public void onSuccess(byte[] binaryData)
						{
							super.onSuccess(binaryData);
							File cacheFile = new File(getCacheDir(), fileName);
							// An existing cache file is not overwritten; it is shown as is.
							if (!cacheFile.exists()
									&& cacheFile.isDirectory() == false)
							{
								try
								{
									FileOutputStream oStream = new FileOutputStream(
											cacheFile);
									oStream.write(binaryData);
									oStream.flush();
									oStream.close();
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							setHeadIcon(cacheFile);
						}

						@Override
						public void onSuccess(int statusCode, byte[] binaryData)
						{
							super.onSuccess(statusCode, binaryData);
						}

						@Override
						public void onFailure(Throwable error)
						{
							super.onFailure(error);
						}

					});
				}
				else
				{
					setHeadIcon(file);
				}
			}

		}
		catch (Exception e)
		{
		}

	}

	/**
	 * When decoding yields null, nothing is set and the current picture stays.
	 */
	private void setHeadIcon(final File f)
	{
		Bitmap bt = decodeFile(f);
		if (bt != null)
		{
			mPicImg.setImageBitmap(bt);
		}
	}

	/**
	 * A missing file is caught and yields null.
	 */
	private Bitmap decodeFile(File f)
	{
		Bitmap bitmap = null;

		try
		{
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o);

		}
		catch (FileNotFoundException e)
		{
		}

		return bitmap;
	}

	@Override
	public void onClick(View v)
	{
		// Views are matched by identity. The name and sex editors get the current value. None of
		// these screens returns a result directly; their choices arrive through reveiver.
		if (v == mSelectCityArea)
		{
			Intent it = new Intent(UserInfoActivity.this,
					UserCitySelectActivity.class);
			startActivity(it);
		}
		else if (v == mSelectSexArea)
		{
			Intent it = new Intent(UserInfoActivity.this,
					UserInfoModifySexActivity.class);
			it.putExtra("user_current_sex", mSex);
			startActivity(it);
		}
		else if (v == mModifyUserNameArea)
		{
			Intent it = new Intent(UserInfoActivity.this,
					UserInfoModifyNameActivity.class);
			it.putExtra("user_current_name", mUserName);
			startActivity(it);
		}
		else if (v == mModifyHeadIconArea)
		{
			mSelectHeadIconDialog.show();
		}
		else if (v == mBackIv)
		{
			finish();
		}
		else if (v == mAccountInfoArea)
		{
			Intent it = new Intent(UserInfoActivity.this,
					UserAccountInfoActivity.class);
			startActivity(it);
		}
	}

	/**
	 * Applies choices sent back by the editor screens. City and sex changes update both the view
	 * and the server: index "3" carries the city id and "2" the sex code. A name change updates
	 * mUserName and both name views only.
	 */
	private BroadcastReceiver reveiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals("user_select_back_intent"))
			{
				String cityid = intent.getStringExtra("user_select_city_id");
				String cityname = intent.getStringExtra("user_select_city_name");
				mAreaTv.setText(cityname);
				doModifyUserInfo("3", cityid);
			}
			else if (intent.getAction().equals("user_modify_sex_action"))
			{
				// mSex is updated even for codes other than "1" or "2", whose label is then left
				// unchanged, so the next sex editor opens with the latest code.
				String sex = intent.getStringExtra("user_modify_sex_value");
				if (sex.equals("1"))
				{
					mSexTv.setText("男");
				}
				else if (sex.equals("2"))
				{
					mSexTv.setText("女");
				}
				mSex = sex;
				doModifyUserInfo("2", sex);
			}
			else if (intent.getAction().equals("user_modify_username_action"))
			{
				String username = intent
						.getStringExtra("user_modify_username_value");
				mUserName = username;
				mUserNameTv.setText(username);
				mUserName2Tv.setText(username);
			}
		}

	};

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registration in onCreate; the receiver stays active until here.
		unregisterReceiver(reveiver);
	}

	/**
	 * Sends one field change for the stored user as a GET with Uid, Index, F_Val and the key
	 * parameter. The fields are set first because the anonymous handler reads mIndex and mValue
	 * when the response arrives.
	 */
	private void doModifyUserInfo(String index, final String value)
	{
		mIndex = index;
		mValue = value;
		UserInfo info = UserDao._getInstance().getUserInfo(this);
		RequestParams param = new RequestParams();
		param.add("Uid", info.getUid());
		param.add("Index", index);
		param.add("F_Val", value);
		param.add("miyao", "YOUR_SECRET_KEY");

		final String url = "http://mobile.service.example/app/app.asmx/UserModifyDetail";
		HttpUtil.get(url, param, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
			}

			@Override
			public void onFailure(Throwable error, String content)
			{
				super.onFailure(error, content);
			}

			// Only index "1" gets response handling. If IsSuccess is 1, a fresh UserInfo copies
			// uid, type, password, nickname and email from the stored one, takes mValue as
			// username and replaces the stored record. Other indexes ignore the reply, and a JSON
			// error is only printed.
			@Override
			public void onSuccess(int statusCode, String content)
			{
				super.onSuccess(statusCode, content);
				if (mIndex.equals("1"))
				{
					try
					{
						JSONObject o = new JSONObject(content);
						int isSuccess = o.getInt("IsSuccess");
						if (1 == isSuccess)
						{
							UserInfo info = UserDao._getInstance()
									.getUserInfo(UserInfoActivity.this);
							UserInfo info1 = new UserInfo();
							info1.setUsername(mValue);
							info1.setUid(info.getUid());
							info1.setType(info.getType());
							info1.setPassword(info.getPassword());
							info1.setNickname(info.getNickname());
							info1.setEmail(info.getEmail());
							UserDao._getInstance().updateUserInfo(
									UserInfoActivity.this, info1);
						}

					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 103 delivers a picked image's Uri in data, 102 with RESULT_OK reads the picture from
		// mNewHeadPicPath, and 105 is the crop launched by startPhotoZoom. The first two both lead
		// into cropping.
		if (requestCode == 103)
		{
			if (data != null)
			{
				startPhotoZoom(data.getData()); // 开始对图片进行裁剪处理
			}
		}
		else if (requestCode == 102)
		{
			if (resultCode == RESULT_OK)
			{
				File picture = new File(mNewHeadPicPath);
				// UriUtils turns the file into a Uri, and startPhotoZoom grants the crop app read
				// access to it.
				startPhotoZoom(UriUtils.getUriForFile(this, picture));
			}
		}
		else if (requestCode == 105)
		{
			if (data != null)
			{

				Bundle extras = data.getExtras();
				if (extras != null)
				{
					// Because startPhotoZoom sets return-data, the cropped 320 by 320 bitmap
					// arrives in the "data" extra.
					Bitmap photo = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					// Order matters: the bitmap is written to mNewHeadPicPath and passed to
					// ImageScaleUtil. It is then decoded back from that path for display, and only
					// then uploaded from the same path.
					saveBitmap(photo);
					ImageScaleUtil.saveBefore(mNewHeadPicPath);
					Bitmap mybitmap = BitmapFactory.decodeFile(mNewHeadPicPath);

					mPicImg.setImageBitmap(mybitmap);

					upload(mNewHeadPicPath);
				}
			}

		}
	}

	/**
	 * Broadcasts the new local path before uploading, so listeners hear of it whatever the
	 * upload's outcome. Sends Uid, the file and the key as a POST. Results are only logged, and a
	 * missing file stops the upload silently.
	 */
	private void upload(String filepath)
	{
		sendHeadIconModifyBroadcast(filepath);

		String path = "http://mobile.service.example/app/appsolve_post.aspx";

		File myFile = new File(filepath);
		RequestParams params = new RequestParams();

		try
		{
			UserInfo info = UserDao._getInstance().getUserInfo(this);
			params.put("Uid", info.getUid());
			params.put("filename", myFile);
			params.put("miyao", "YOUR_SECRET_KEY");
			HttpUtil.post(path, params, new AsyncHttpResponseHandler()
			{

				@Override
				public void onSuccess(int statusCode, String content)
				{
					super.onSuccess(statusCode, content);

					Log.i("0001", "StatusCode is " + statusCode + " " + content);
				}

				@Override
				public void onFailure(Throwable error, String content)
				{
					super.onFailure(error, content);
					Log.i("0001", "StatusCode is " + error.getMessage());

				}

				@Override
				public void onStart()
				{
					super.onStart();

					Log.i("0001", "onStart");
				}

				@Override
				public void onFinish()
				{
					super.onFinish();

					Log.i("0001", "onFinish");
				}

			});
		}
		catch (FileNotFoundException e)
		{
		}
	}

	private void sendHeadIconModifyBroadcast(String filepath)
	{
		Intent it = new Intent();
		it.setAction("user_head_icon_modify_intent");
		it.putExtra("user_head_icon_local_path", filepath);
		sendBroadcast(it);
	}

	/**
	 * Asks a crop activity for a square 1:1 crop scaled to 320 by 320 pixels and returned inline
	 * as a bitmap. Request code 105 routes the result to the branch in onActivityResult that saves
	 * and uploads it.
	 */
	public void startPhotoZoom(Uri uri)
	{

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Grants the crop app read access to uri for this request.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// 设置裁剪
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例

		intent.putExtra("aspectX", 1);

		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);

		intent.putExtra("return-data", true);

		startActivityForResult(intent, 105);
	}

	/**
	 * Replaces any file at mNewHeadPicPath with bm as PNG; the quality 100 has no effect for the
	 * lossless PNG format. Errors are only printed and can leave the file missing or partial.
	 */
	public void saveBitmap(Bitmap bm)
	{
		Log.e("0001", "保存图片");
		File f = new File(mNewHeadPicPath);
		if (f.exists())
		{
			f.delete();
		}
		try
		{
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			Log.i("0001", "已经保存");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
