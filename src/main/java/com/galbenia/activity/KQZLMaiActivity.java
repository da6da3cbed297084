/*
 * Shows a haze warning page for the level passed in the intent. `initData` reads the level, its
 * description and the resources. `initView` then picks an image and fills four description texts
 * by formatting string resources with fixed numbers for that level. Finally it sets the main
 * layout's background from a cached image on external storage, if that image exists.
 */
package com.galbenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.activity.utils.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class KQZLMaiActivity extends Activity {
	private LinearLayout mainLayout, layoutKZCS, lineFirst, lineLast;
	private Button btnBack;
	private ImageView viewImgMai;
	private TextView viewTxtMaiLevel, viewTxtMaiDesc2, viewTxtMaiDesc3,
			viewTxtMaiDesc4, viewTxtMaiDesc5;
	/**
	 * Warning level from the "HazeWarning" extra, default 3 when the extra is absent.
	 */
	private int hazeLevel;
	private Resources res;
    private String hazeDesc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_content_kqzl_mai);

		// Must run before `initView`, which reads `res`, `hazeLevel` and `hazeDesc`.
		this.initData();
		this.initView();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = this.getIntent();
		res = this.getResources();
		
		hazeLevel = intent.getIntExtra("HazeWarning", 3);
		hazeDesc = intent.getStringExtra("HazeWarningDescribe");	
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		mainLayout = (LinearLayout) findViewById(R.id.maiLine);
		btnBack = (Button) findViewById(R.id.btnBack);
		layoutKZCS = (LinearLayout) findViewById(R.id.lineKZCS);
		lineFirst = (LinearLayout) findViewById(R.id.lineFirst);
		lineLast = (LinearLayout) findViewById(R.id.lineLast);

		viewImgMai = (ImageView) findViewById(R.id.viewImgMai);
		viewTxtMaiLevel = (TextView) findViewById(R.id.viewTxtMaiLevel);
		viewTxtMaiDesc2 = (TextView) findViewById(R.id.viewTxtMaiDesc2);
		viewTxtMaiDesc3 = (TextView) findViewById(R.id.viewTxtMaiDesc3);
		viewTxtMaiDesc4 = (TextView) findViewById(R.id.viewTxtMaiDesc4);
		viewTxtMaiDesc5 = (TextView) findViewById(R.id.viewTxtMaiDesc5);

		viewTxtMaiLevel.setText(hazeDesc);

		// Level numbers map to the images in reverse order: 1 uses `kqzl_mai_3` and 3 uses
		// `kqzl_mai_1`. Only level 1 formats desc 4 with `wrdt_mai_txt_5` and two values, and only
		// level 1 keeps the control-measure section and its divider lines visible. Any other level
		// leaves every view except the level text at its layout default.
		switch (hazeLevel) {
		case 1:
			viewImgMai.setBackgroundResource(R.drawable.kqzl_mai_3);
			viewTxtMaiDesc2.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_2), "1000", "80%"));
			viewTxtMaiDesc3.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_3), "1000", "80%", "250",
					"500"));
			viewTxtMaiDesc4.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_5), "5000", "500"));
			viewTxtMaiDesc5.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_6), "严重", "严重"));
			break;
		case 2:
			viewImgMai.setBackgroundResource(R.drawable.kqzl_mai_2);
			viewTxtMaiDesc2.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_2), "2000", "80%"));
			viewTxtMaiDesc3.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_3), "2000", "80%", "150",
					"250"));
			viewTxtMaiDesc4.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_4), "5000", "250", "500"));
			viewTxtMaiDesc5.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_6), "重度", "重度"));

			layoutKZCS.setVisibility(View.GONE);
			lineFirst.setVisibility(View.GONE);
			lineLast.setVisibility(View.GONE);
			break;
		case 3:
			viewImgMai.setBackgroundResource(R.drawable.kqzl_mai_1);
			viewTxtMaiDesc2.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_2), "3000", "80%"));
			viewTxtMaiDesc3.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_3), "3000", "80%", "115",
					"150"));
			viewTxtMaiDesc4.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_4), "5000", "150", "250"));
			viewTxtMaiDesc5.setText(String.format(res
					.getString(R.string.wrdt_mai_txt_6), "中度", "中度"));

			layoutKZCS.setVisibility(View.GONE);
			lineFirst.setVisibility(View.GONE);
			lineLast.setVisibility(View.GONE);
			break;
		default:

			break;
		}

		// 添加按钮监听事件
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (mainLayout != null) {
			// The cache directory is created even when no image is there yet.
			String path = Environment.getExternalStorageDirectory()
					+ "/myimg/cache";
			File rootfile = new File(path);
			if (!rootfile.exists()) {
				rootfile.mkdirs();
			}
			String file = path + "/" + Constants.IMG_MAIN_PAGE;
			File mFile = new File(file);
			// The background is set from the file named `Constants.IMG_MAIN_PAGE`; if the file
			// does not exist, the layout keeps its own background.
			if (mFile.exists()) {
				try {
					FileInputStream is = new FileInputStream(file);
					if (is != null) {
						mainLayout.setBackgroundDrawable(new BitmapDrawable(is));
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
