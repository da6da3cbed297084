/*
 * Lets a user send text feedback, with an optional single image, about a pollution source named by
 * an id and location carried in the launching intent. createIntent builds that intent, and
 * initIntentParams reads it back into fields when the screen is created. Tapping the image opens a
 * one-image picker under request code 259, and the chosen path is kept and previewed. On submit
 * with an image, the image is uploaded first and the upload's returned data is passed as the image
 * URL to the feedback call. Without an image, the feedback call gets an empty string instead. The
 * progress indicator is cancelled on either call's failure or on feedback success, which also
 * closes the screen.
 */
package com.bm.pollutionmap.activity.map.pollution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 污染源反馈界面
 *
 */
public class PollutionFeedbackActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled from the "id" and "location" extras and sent unchanged with the feedback; either is
	 * null if its extra is absent.
	 */
	private String id,location;
	private EditText contentEdit;
	private AutoLayoutViewGroup autoGroup;
	/**
	 * Null or empty means submit skips the upload and goes straight to updateFeedback.
	 */
	private String imagePath;
	private ImageView imageView;
	private ImageButton ibtn_right;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Tools.setWindowStatusBarColor(this,R.color.title_blue);
		setContentView(R.layout.activity_blue_index_feedback);
		initView();
	}

	private void initView() {
		title= findViewById(R.id.title);
		ibtn_right= findViewById(R.id.ibtn_right);
		View ibtn_back = findViewById(R.id.ibtn_back);
		ibtn_back.setOnClickListener(this);
		View btn_ok = findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		imageView = findViewById(R.id.image_view);
		imageView.setOnClickListener(this);
		autoGroup = findViewById(R.id.auto_layout_group);
		contentEdit = findViewById(R.id.feedback_content);
		init();
	}

	private void init() {
		initIntentParams();
		title.setText(R.string.company_user_feedback);
		autoGroup.setMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10));
		autoGroup.setPaddingVer(0);
		ibtn_right.setVisibility(View.GONE);
	}
	public void initIntentParams() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		location = intent.getStringExtra("location");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
			case R.id.ibtn_right:
				break;
			case R.id.btn_ok:
				// Checked before showProgress so an empty submission only shows a hint and no
				// spinner is left running.
				if(contentEdit.getText().length()==0) {
					ToastUtils.show(R.string.setting_feedback_input_content);
					break;
				}
				// Upload success does not cancel this; it stays up until the feedback call reports
				// success or failure.
				showProgress();
				String content=contentEdit.getText().toString();
				if (!TextUtils.isEmpty(imagePath)) {
					uploadPicture();
				}else {
					updateFeedback("",content);
				}
				break;
            case R.id.image_view:
				startCaptureImage();
				break;
		}
	}

	private void uploadPicture() {
		String userId = PreferenceUtil.getUserId(this);
		UploadImageV2Api uploadImageV2Api = new UploadImageV2Api(imagePath,userId,false);
		uploadImageV2Api.setCallback(new BaseV2Api.INetCallback<String>() {

			@Override
			public void onSuccess(String sign, String data) {
				// The text is read again at callback time, so edits made during the upload are
				// what gets sent.
				String content=contentEdit.getText().toString();
				updateFeedback(data,content);
			}

			@Override
			public void onFail(String sign, String msg) {
				cancelProgress();
				ToastUtils.show(msg);
			}
		});
		uploadImageV2Api.execute();
	}

	/**
	 * 更新反馈信息
	 */
	private void updateFeedback(String imgUrl,String content) {
		String userId = PreferenceUtil.getUserId(this);
		// The user id comes from preferences, while location and id come from the launching
		// intent.
		ApiMapUtils.PollutionSourceFeedback(userId,content,location,id,imgUrl, new BaseApi.INetCallback<BaseApi.Response>() {
			@Override
			public void onSuccess(String sign, BaseApi.Response data) {
				cancelProgress();
				ToastUtils.show(getString(R.string.blue_index_feedback_success));
				finish();
			}

			@Override
			public void onFail(String sign, String message) {
				cancelProgress();
				ToastUtils.show(message);
			}
		});
	}

	/**
	 * 启动拍照页面
	 */
	private void startCaptureImage() {
		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		// whether show camera
		intent.putExtra("show_camera", true);
		// select mode
		intent.putExtra("select_count_mode", 1);
		// max select image amount
		intent.putExtra("max_select_count", 1);
		// This request code must match the 259 case in onActivityResult, or the picked image is
		// ignored.
		startActivityForResult(intent, 259);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 259:

				// A cancelled picker returns here, so any earlier imagePath and preview are kept.
				if (resultCode != Activity.RESULT_OK) return;
				List<String> images = data.getStringArrayListExtra("select_result");

				if(images==null||images.isEmpty()) return;
				// Only the first path is used, which fits the single-image limit set in
				// startCaptureImage.
				imagePath = images.get(0);

				ImageLoadManager.getInstance().displayLocalAddImage(mContext,new File(imagePath),imageView);
				break;
			// A result under request code 261 passes RESULT_OK back to this screen's caller and
			// closes it.
			case 261:
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
		}

	}
	/**
	 * Takes location before pollutionId and stores them under the same "id" and "location" keys
	 * that initIntentParams reads.
	 */
	public static Intent createIntent(Context context,String location, String pollutionId){
		Intent intent = new Intent(context,PollutionFeedbackActivity.class);
		intent.putExtra("id",pollutionId);
		intent.putExtra("location",location);
		return intent;
	}
}
