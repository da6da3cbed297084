/*
 * Counts crashes in the default shared preferences: on each uncaught exception it reads the count,
 * adds one and stores it. Up to three it relaunches FirstShowActivity in a new task, and on the
 * fourth it resets the count to zero instead. Either way it then commits and kills its own
 * process.
 */
package com.galbenia.activity.exception;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galbenia.activity.FirstShowActivity;
import com.galbenia.activity.SelfApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class UEHandler implements Thread.UncaughtExceptionHandler {

	private SelfApplication softApp;

	private int errorCount;
	private SharedPreferences mReadShare;
	private SharedPreferences.Editor mPre;
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	public UEHandler(SelfApplication app) {

		this.softApp = app;
		mReadShare = PreferenceManager.getDefaultSharedPreferences(softApp);
		mPre = mReadShare.edit();

	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {

		errorCount = mReadShare.getInt("errorCount", 0);
		errorCount++;
		mPre.putInt("errorCount", errorCount);

		// 连续崩溃不超过3次时重启应用，否则重置计数
		if (errorCount <= 3) {
			Intent intent = new Intent(softApp, FirstShowActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			softApp.startActivity(intent);
		} else {

			mPre.putInt("errorCount", 0);

		}
		// commit writes synchronously, so the count is saved before killProcess ends the process.
		mPre.commit();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
