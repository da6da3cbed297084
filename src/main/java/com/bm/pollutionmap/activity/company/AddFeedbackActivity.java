/*
 * Collects a feedback submission for a company: one or more named files, each holding up to
 * DEFAULT_IMAGE_COUNT picked images, plus a contact. fileList holds the data, and containerLayout
 * holds one inflated row per entry, added in the same order, so a row's child index equals its
 * list index. Picking images goes through startCaptureImage and onActivityResult, which share
 * selectedFilePosition and selectedImageList. On submit, images upload one at a time through a
 * callback chain between uploadFile and updateFileImages. Only after the last upload succeeds is
 * the joined payload sent through AddCompanyFeedback.
 */
package com.bm.pollutionmap.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.http.ApiCompanyUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.UploadImageV2Api;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.ExtraGridView;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加用户反馈界面，满足 条件：
 * 1,至少 1个文件，文件未添加任何图片上传无效
 * 2,文件名称至少输入 1个字符
 * 3,联系方式至少输入1 个字符，或勾选和手机号码一致
 */
public class AddFeedbackActivity extends BaseActivity implements View.OnClickListener {

	private static final String EXTRA_COMPANY_ID = "company_id";
	private static final String EXTRA_COMPANY_NAME = "company_name";
	
	/**
	 * Static launcher; the company id and name travel as intent extras and are read back in
	 * onCreate.
	 */
	public static void start(Context context, String companyId, String companyName) {
		Intent intent = new Intent(context, AddFeedbackActivity.class);
		intent.putExtra(EXTRA_COMPANY_ID, companyId);
		intent.putExtra(EXTRA_COMPANY_NAME, companyName);
		context.startActivity(intent);
	}

	/**
	 * Separators used when building the submitted string: DIVIDER_IMG follows a file title, and
	 * DIVIDER_FILE ends each file's comma-joined URL list.
	 */
	private static final String DIVIDER_IMG = "/gwf232sf@8jfs7788#*$30kfw0@/";
	private static final String DIVIDER_FILE = "/gwf232sf@8jfs99#*$30kfw0@/";
	/**
	 * Caps the images per file; it bounds both the grid's add cell and the picker's
	 * max_select_count.
	 */
	private static final int DEFAULT_IMAGE_COUNT = 20;

	private LinearLayout containerLayout;
	private EditText contactEdit;
	private CheckBox contactCheck;
	private Button btnOk;

	// 选择图片时对应的文件项位置及其图片列表
	private int selectedFilePosition;
	private List<String> selectedImageList;

	private List<FeedbackFile> fileList;
	private FileAdapter fileAdapter;

	private String companyId;
	private String companName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_feedback);

		companyId = getIntent().getStringExtra(EXTRA_COMPANY_ID);
		companName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
		
		findViewById(R.id.ibtn_back).setOnClickListener(this);
		((TextView) findViewById(com.drake.net.R.id.title)).setText(R.string.company_user_feedback);

		containerLayout = (LinearLayout) findViewById(R.id.container_layout);
		contactEdit = (EditText) findViewById(R.id.edit_contact);
		contactCheck = (CheckBox) findViewById(R.id.check_contact_same);

		btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);

		// The list starts with one empty entry, and its row is built with addFileView(0), so the
		// screen always shows at least one file row.
		fileList = new ArrayList<FeedbackFile>();
		// 初始情况下，添加 1个空的用户反馈文件项
		fileList.add(new FeedbackFile());
		fileAdapter = new FileAdapter();
		addFileView(0);
	}

	/**
	 * 添加一个用户反馈文件视图
	 * 
	 * @param position 该视图项对应的数据项索引
	 */
	private void addFileView(int position) {
		// The adapter is used only as a row factory here; each call inflates a fresh row because
		// convertView is null, and the row is appended at the end.
		containerLayout.addView(fileAdapter.getView(position, null, null));

		// The child just added is the last one; addView gave it the container's default
		// LinearLayout params, which are then given a bottom margin.
		View child = containerLayout.getChildAt(containerLayout.getChildCount() - 1);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
		params.bottomMargin = getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_5);
		child.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ibtn_back) {
			onBackPressed();
		} else if (id == R.id.btn_ok) {
			// Contact rule: either the "same as phone" box is checked or the text field is
			// non-empty.
			if (!contactCheck.isChecked() && contactEdit.getText().length() == 0) {
				ToastUtils.show(R.string.company_feedback_contact);
				return;
			}

			// Stays true unless at least one file has both a title and images. A file with only
			// one of the two aborts with a toast, and a fully empty file (like the trailing blank
			// row) is ignored. For example, [complete, empty] passes, while [complete,
			// images-without-title] shows the file name toast.
			boolean invalidFile = true;
			for (int i = 0; i < fileList.size(); i++) {
				FeedbackFile feedbackFile = fileList.get(i);
				if (!TextUtils.isEmpty(feedbackFile.title) && feedbackFile.imageList.size() > 0) {
					invalidFile = false;
				} else if (TextUtils.isEmpty(feedbackFile.title) && feedbackFile.imageList.size() > 0) {
					ToastUtils.show(R.string.company_feedback_file_name);
					return;
				} else if (!TextUtils.isEmpty(feedbackFile.title) && feedbackFile.imageList.size() == 0) {
					ToastUtils.show(R.string.company_feedback_file_image);
					return;
				}
			}

			if (invalidFile) {
				ToastUtils.show(R.string.company_feedback_file_name);
			} else {
				showProgress();
				// Starts the upload chain at the first file; the progress dialog is cancelled
				// either at the end of the chain or on an upload failure.
				uploadFile(0);
			}
		}
	}

	/**
	 * 依次上传各文件项的图片，全部完成后提交用户反馈信息
	 * 
	 * @param fileIndex 当前处理的文件项索引
	 */
	private void uploadFile(int fileIndex) {
		// Recursion driver: incomplete files are skipped, complete ones hand off to
		// updateFileImages, which calls back here with the next index once every image is
		// uploaded.
		if (fileIndex < fileList.size()) {
			FeedbackFile feedbackFile = fileList.get(fileIndex);
			// 跳过无效的文件项
			if (TextUtils.isEmpty(feedbackFile.title) || feedbackFile.imageList.size() == 0)
				uploadFile(fileIndex + 1);
			else
				updateFileImages(fileIndex, 0);
		} else {
			cancelProgress();
			// Each kept file contributes title + DIVIDER_IMG + "u1,u2,..." + DIVIDER_FILE.
			// deleteCharAt drops the trailing comma, and after the loop the last 27 characters are
			// cut from the end. Validation in onClick ensured at least one file was appended.
			final StringBuilder fileBuilder = new StringBuilder();
			for (FeedbackFile file : fileList) {
				// By this point every non-empty file has both a title and uploaded URLs, since
				// onClick rejected half-filled files.
				if (!TextUtils.isEmpty(file.title) || file.imageList.size() > 0) {
					fileBuilder.append(file.title).append(DIVIDER_IMG);
					for (String url : file.imageUrl) {
						fileBuilder.append(url).append(",");
					}
					fileBuilder.deleteCharAt(fileBuilder.length() - 1);
					fileBuilder.append(DIVIDER_FILE);
				}
			}

			// 去掉末尾多余的文件分隔符
			fileBuilder.delete(fileBuilder.length() - 27, fileBuilder.length());

			String uid = PreferenceUtil.getUserId(this);
			String contact = contactEdit.getText().toString();
			// The contact text and the checkbox state are both sent; the server gets the text even
			// when the box is checked.
			ApiCompanyUtils.AddCompanyFeedback(uid, fileBuilder.toString(), contact, contactCheck.isChecked(),
					new BaseApi.INetCallback<BaseApi.Response>() {

						@Override
						public void onSuccess(String sign, BaseApi.Response data) {
							cancelProgress();

							// A non-cancellable success dialog whose OK button closes the dialog
							// and finishes the activity.
							BaseDialog dialog = new BaseDialog(AddFeedbackActivity.this) {
								@Override
								public void onCommitClick() {
									super.onCommitClick();
									dismiss();
									AddFeedbackActivity.this.finish();
								}
							};
							dialog.setCanceledOnTouchOutside(false);
							dialog.setCancelable(false);
							dialog.setTitle(R.string.alert);
							dialog.setContent(getString(R.string.company_feedback_success));
							dialog.setOkBtnVisible(true);
							dialog.setCancelBtnVisible(false);
							dialog.show();
						}

						@Override
						public void onFail(String sign, String result) {
							cancelProgress();
							ToastUtils.show(result);
						}
					});
		}
	}

	/** 上传用户反馈项中的所有图片 */
	private void updateFileImages(final int fileIndex, final int imgIndex) {
		final FeedbackFile feedbackFile = fileList.get(fileIndex);
		// Uploading restarts from the first image, so URLs from an earlier failed attempt are
		// discarded rather than duplicated.
		if (imgIndex == 0) {
			feedbackFile.imageUrl.clear();
		}

		if (imgIndex < feedbackFile.imageList.size()) {
			String imgUrl = feedbackFile.imageList.get(imgIndex);
			if (imgUrl.startsWith("file://")) {
				imgUrl = imgUrl.replace("file://", "");
			}

			String uid = PreferenceUtil.getUserId(this);
			// The upload sends the path returned by scaleBitmapByByte, with MAX_IMAGE_SIZE as the
			// limit, not the original selected path.
			imgUrl = BitmapUtils.scaleBitmapByByte(imgUrl, null, MAX_IMAGE_SIZE);

			// Progress text shows the 1-based file and image numbers, e.g. file index 0, image
			// index 2 reads as file 1, image 3.
			showProgress(String.format(getString(R.string.company_feedback_uploading),fileIndex + 1,imgIndex + 1));
			UploadImageV2Api api = new UploadImageV2Api(imgUrl, uid, false);
			api.setCallback(new BaseV2Api.INetCallback<String>() {
				@Override
				public void onSuccess(String sign, String data) {
					// URLs are appended in upload order, which matches imageList order because
					// only one upload runs at a time.
					feedbackFile.imageUrl.add(data);
					updateFileImages(fileIndex, imgIndex + 1);
				}

				@Override
				public void onFail(String sign, final String result) {
					// Failure ends the chain here; no later images or files are uploaded, and the
					// user can press OK again to restart from the first file.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtils.show(result + ", " + getString(R.string.upload_failed));
							cancelProgress();
						}
					});
				}
			});
			api.execute();
		} else {
			uploadFile(fileIndex + 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 259:
			if (resultCode != RESULT_OK)
				return;

			// Request code 259 is the one startCaptureImage uses for the image picker.
			List<String> result = data.getStringArrayListExtra("select_result");
			if (result != null && !result.isEmpty()) {
				// selectedImageList is the same list object as the chosen file's imageList, so
				// adding here updates the data directly.
				selectedImageList.addAll(result);
				// Relies on a row's child index in containerLayout matching its fileList position.
				GridView gridView = (GridView) containerLayout.getChildAt(selectedFilePosition).findViewById(
						R.id.grid_view);
				((ImageAdapter) (gridView.getAdapter())).notifyDataSetChanged();
				// New images may complete the file, which can append a new blank row.
				updateFileCount();
			}
			break;
		}
	}

	/**
	 * Remembers which file the picker is for, since the result arrives later in onActivityResult.
	 * The picker limit is the remaining room, e.g. 5 existing images allow 15 more.
	 */
	private void startCaptureImage(int position, List<String> imgList) {
		selectedFilePosition = position;
		selectedImageList = imgList;

		Intent intent = new Intent(this, MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		intent.putExtra("show_camera", true);
		// 选择模式
		intent.putExtra("select_count_mode", 1);
		// 最大可选择图片数量
		intent.putExtra("max_select_count", DEFAULT_IMAGE_COUNT - imgList.size());
		startActivityForResult(intent, 259);
	}

	/**
	 * Per-file state: imageList holds local paths chosen by the user, and imageUrl is filled by
	 * updateFileImages with server paths in the same order.
	 */
	class FeedbackFile {
		String title;
		List<String> imageList = new ArrayList<String>(); /* 缩略图临时文件 */
		List<String> imageUrl = new ArrayList<String>(); /* 上传成功之后的服务器端文件路径 */
	}

	/**
	 * Builds one file row: a name field bound to FeedbackFile.title and an image grid bound to its
	 * imageList.
	 */
	class FileAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public FileAdapter() {
			inflater = LayoutInflater.from(AddFeedbackActivity.this);
		}

		@Override
		public int getCount() {
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Object getItem(int position) {
			return fileList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_company_add_feedback, null);
			}

			final FeedbackFile file = fileList.get(position);
			EditText edit = (EditText) convertView.findViewById(R.id.file_name);
			edit.setText(file.title);
			// Every keystroke writes the title straight into the model and rechecks whether a
			// blank row should be appended.
			edit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					file.title = s.toString();
					// 标题变化后检查是否需要追加空的文件项
					updateFileCount();
				}
			});

			// The grid adapter and the click handler share this list, so deletions and additions
			// are seen by both.
			final List<String> imageList = file.imageList;
			ExtraGridView gridView = (ExtraGridView) convertView.findViewById(R.id.grid_view);
			ImageAdapter imageAdapter = new ImageAdapter(gridView, position);
			imageAdapter.setData(imageList);
			gridView.setAdapter(imageAdapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
					if (pos == imageList.size()) {
						startCaptureImage(position, imageList);
					} else {
						ArrayList<String> paths = new ArrayList<String>();
						for (String path : imageList) {
							paths.add("file://" + path);
						}

						Intent intent = new Intent(AddFeedbackActivity.this, PhotoViewActivity.class);
						intent.putExtra("EXTRA_SHARE_IMAGES", paths);
						intent.putExtra("EXTRA_POSITION", pos);
						startActivity(intent);
					}
				}
			});

			return convertView;
		}
	}

	/**
	 * Image grid for one file: shows each path with a delete button, plus a trailing add cell
	 * while fewer than DEFAULT_IMAGE_COUNT images are present.
	 */
	class ImageAdapter extends BaseAdapter implements View.OnClickListener {
		List<String> mList;
		List<View> mViewList = new ArrayList<View>();
		GridView gridView;
		int fileIndex;

		ImageAdapter(GridView gridView, int position) {
			this.gridView = gridView;
			fileIndex = position;
		}

		public void setData(List<String> imgList) {
			mList = imgList;
			notifyDataSetChanged();
		}

		/**
		 * For example, 3 images give 4 cells (the last adds), and 20 images give 20 cells with no
		 * add cell.
		 */
		@Override
		public int getCount() {
			// 显示成员个数，前提 list 不能为空，即在没有照片的情况下，gridview 只显示一个添加按钮，最多显示数量为DEFAULT_IMAGE_COUNT
			return mList == null ? 0 : (mList.size() < DEFAULT_IMAGE_COUNT ? mList.size() + 1 : mList.size());
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(AddFeedbackActivity.this).inflate(
						R.layout.item_company_feedback_image_thumb, null);
				convertView.findViewById(R.id.cover_tag).setVisibility(View.GONE);
			}

			final ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
			// The tag records the position this view currently shows; the Glide callback compares
			// against it before setting the bitmap.
			imageView.setTag(position);

			View delete = convertView.findViewById(R.id.ibtn_delete);
			// 删除按钮记录对应的图片位置
			delete.setTag(position);
			delete.setOnClickListener(this);

			// The add cell clears any previously loaded bitmap and shows the add icon as
			// background, with no delete button.
			if (position == mList.size()) {
				delete.setVisibility(View.GONE);
				imageView.setImageDrawable(null);
				imageView.setBackgroundResource(R.drawable.icon_company_feedback_image_add);
			} else {
				delete.setVisibility(View.VISIBLE);
				// 加载完成时确认该视图仍对应同一位置，避免复用视图显示错位图片

				Glide.with(mContext)
						.asBitmap()
						.load(mList.get(position))
						.into(new CustomTarget<Bitmap>() {

							@Override
							public void onLoadCleared(Drawable placeholder) {
							}

							@Override
							public void onResourceReady(Bitmap resource,
									Transition<? super Bitmap> transition) {
								if (((Integer) imageView.getTag()).intValue() == position) {
									imageView.setImageBitmap(resource);
									imageView.setBackground(null);
								}
							}
						});
			}

			return convertView;
		}

		@Override
		public void onClick(View v) {
			// The delete button's tag holds the image position; removing from mList removes it
			// from the file's own imageList.
			int delPosition = (Integer) v.getTag();
			mList.remove(delPosition);
			if (delPosition < mViewList.size()) {
				mViewList.remove(delPosition);
			}

			notifyDataSetChanged();
		}

	}

	/**
	 * 当内容项目数量满足条件（上面），添加一个空的文件项，条件： 1，至少 1个文件，文件未添加任何图片上传无效 2，文件名称至少输入 1个字符
	 */
	private void updateFileCount() {
		// A blank row is appended only when every existing file has a title and at least one
		// image. The new blank row is itself incomplete, so later calls add nothing until it is
		// filled in.
		for (FeedbackFile file : fileList) {
			// 只要有1项数据达不到提交要求，跳出不添加
			if (TextUtils.isEmpty(file.title) || file.imageList.size() == 0) {
				return;
			}
		}
		fileList.add(new FeedbackFile());
		addFileView(fileList.size() -1);
	}

	/**
	 * Size limit passed to BitmapUtils.scaleBitmapByByte before each upload.
	 */
	private static final int MAX_IMAGE_SIZE = 1024;

}
