/*
 * Collects written feedback and an optional single photo about one item of a blue-index record,
 * then submits them. The record, a location string and the item's position arrive as intent
 * extras, put in by createIntent and read back by initIntentParams. Tapping the image opens an
 * image selector limited to one pick, and the chosen path is kept and previewed. On submit with
 * non-empty text a progress indicator is shown. If a photo was picked it is uploaded first and the
 * returned path goes into the feedback request; otherwise the request carries an empty image URL.
 * Any failure hides the progress and toasts the message, and success toasts and closes.
 */
package com.bm.pollutionmap.activity.map.blueindex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BlueIndexFeedbackActivity extends BaseActivity implements View.OnClickListener {

	private TextView title;
	private EditText contentEdit;
	private ImageView imageView;
	/**
	 * Local file path of the chosen photo; empty until a selection returns, and whether it is
	 * empty decides if submitting uploads the photo first.
	 */
	private String imagePath;
	private BlueIndex blueIndex;
	private String location;
	/**
	 * Position in blueIndex.itemList of the item the feedback is about; defaults to 0 when the
	 * extra is absent.
	 */
	private int index;

	private AutoLayoutViewGroup autoGroup;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Tools.setWindowStatusBarColor(this, R.color.title_blue);
		setContentView(R.layout.activity_blue_index_feedback);
		initView();
	}

	private void initView() {
		title = (TextView)findViewById(R.id.title);

		View leftBtn = findViewById(R.id.ibtn_back);
		leftBtn.setOnClickListener(this);

		View rightBtn = findViewById(R.id.ibtn_right);
		rightBtn.setVisibility(View.GONE);

		autoGroup = (AutoLayoutViewGroup) findViewById(R.id.auto_layout_group);
		contentEdit = (EditText) findViewById(R.id.feedback_content);
		imageView = (ImageView) findViewById(R.id.image_view);
		imageView.setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);

		// Runs after every view is bound, so the title and the group settings have their targets.
		init();
	}

	private void init() {
		initIntentParams();
		title.setText(R.string.company_user_feedback);
		autoGroup.setMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
		autoGroup.setPaddingVer(0);
	}

	public void initIntentParams() {
		Intent intent = getIntent();
		blueIndex = (BlueIndex) intent.getSerializableExtra("blueIndex");
		location = intent.getStringExtra("location");
		index = intent.getIntExtra("index",0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ibtn_back) {
			finish();
		} else if (id == R.id.image_view) {
			startCaptureImage();
		} else if (id == R.id.btn_ok) {
			// Empty text stops here, before showProgress, so every path that shows progress later
			// cancels it in one of the request callbacks.
			if (contentEdit.getText().length() == 0) {
				ToastUtils.show(R.string.setting_feedback_input_content);
			} else {
				showProgress();
				String content = contentEdit.getText().toString();
				// A chosen photo triggers an upload first. Its success callback re-reads the text,
				// so edits made during the upload are sent.
				if (!TextUtils.isEmpty(imagePath)) {
					uploadPicture();
				} else {
					updateFeedback("", content);
				}
			}
		}
	}

	private void uploadPicture() {
		String userId = PreferenceUtil.getUserId(this);
		UploadImageV2Api imageApi = new UploadImageV2Api(imagePath, userId, false);
		imageApi.setCallback(new BaseV2Api.INetCallback<String>() {
			@Override
			public void onSuccess(String sign, String path) {
				String content = contentEdit.getText().toString();
				updateFeedback(path, content);
			}

			@Override
			public void onFail(String sign, String msg) {
				cancelProgress();
				ToastUtils.show(msg);
			}
		});
		imageApi.execute();
	}

	private void updateFeedback(String imageUrl, String content) {
		String userId = PreferenceUtil.getUserId(this);
		// Requires the blueIndex extra and an index inside itemList's bounds.
		String indexId = blueIndex.itemList.get(index).id;
		ApiMapUtils.BlueIndexFeedback(userId, content, location, indexId, imageUrl,
				new BaseApi.INetCallback<BaseApi.Response>() {
					@Override
					public void onSuccess(String sign, BaseApi.Response data) {
						cancelProgress();
						ToastUtils.show(getString(R.string.blue_index_feedback_success));
						finish();
					}

					@Override
					public void onFail(String sign, String msg) {
						cancelProgress();
						ToastUtils.show(msg);
					}
				});
	}

	/**
	 * 选择照片
	 */
	public void captureImage(View v) {
		if (TextUtils.isEmpty(imagePath)) {
			startCaptureImage();// 选取照片
		} else {// 点击查看
			ArrayList<String> images = new ArrayList<>();
			images.add("file://" + imagePath);
			Intent intent = new Intent(BlueIndexFeedbackActivity.this, PhotoViewActivity.class);
			intent.putExtra("EXTRA_SHARE_IMAGES", images);
			intent.putExtra("EXTRA_POSITION", 0);
			startActivity(intent);
		}
	}

	/**
	 * Request code 259 must match the case in onActivityResult. The extras offer the camera and
	 * allow a single pick.
	 */
	private void startCaptureImage() {
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		intent.putExtra("show_camera", true);
		intent.putExtra("select_count_mode", 1);
		intent.putExtra("max_select_count", 1);
		startActivityForResult(intent, 259);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 259:// 选择图片
			if (resultCode == RESULT_OK) {
				// Only the first returned path is used. A cancelled result or a null or empty list
				// keeps the previous selection.
				List<String> paths = data.getStringArrayListExtra("select_result");
				if (paths != null && !paths.isEmpty()) {
					imagePath = paths.get(0);
					ImageLoader.getInstance().displayImage("file://" + imagePath, imageView, getOpts());
				}
			}
			break;

		// A result for request 0x105 passes RESULT_OK up to the caller and closes this screen.
		case 0x105:
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	/**
	 * Memory and disk caching are off, so each display reads the file again. EXIF orientation is
	 * honoured, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
	 */
	private DisplayImageOptions getOpts() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.icon_default_image)
				.showImageForEmptyUri(R.drawable.icon_company_feedback_image_add)
				.cacheInMemory(false)
				.cacheOnDisk(false)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Keys must match those read in initIntentParams; BlueIndex goes in as a Serializable extra,
	 * which is how it is read back.
	 */
	public static Intent createIntent(Context context, BlueIndex blueIndex, String location, int index) {
		Intent intent = new Intent(context, BlueIndexFeedbackActivity.class);
		intent.putExtra("blueIndex", blueIndex);
		intent.putExtra("location", location);
		intent.putExtra("index", index);
		return intent;
	}
}
