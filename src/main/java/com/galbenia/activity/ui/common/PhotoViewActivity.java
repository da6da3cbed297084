/*
 * Shows a list of image URLs full screen in a swipeable pager, with a page counter in the title
 * bar and an optional button that saves the current image to the device. onCreate reads the list,
 * start page and save flag from the launching intent, then builds the views, the pager and the
 * title bar in that order, since each step uses fields set by an earlier one. Pages are PhotoView
 * instances filled by Glide. Saving loads the current URL again as a bitmap, writes it through
 * ImageSaveTask, then publishes the file to the media store or the media scanner depending on the
 * Android version.
 */
package com.galbenia.activity.ui.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.R;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.imageselector.BigBinder;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.base.App;
import com.galbenia.activity.permission.PermissionDescription;
import com.galbenia.activity.permission.PermissionInterceptor;
import com.galbenia.activity.utils.ImageSaveTask;
import com.galbenia.activity.utils.StatusBarManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Boolean extra; when absent, saving is allowed.
     */
    public static final String EXTRA_CAN_SAVE = "EXTRA_CAN_SAVE";
    /**
     * Key used twice: for a BigBinder inside the "bundle" extra and for a serializable ArrayList
     * of URLs set directly on the intent.
     */
    public static final String EXTRA_SHARE_IMAGES = "EXTRA_SHARE_IMAGES";
    /**
     * Zero-based index of the first page to show; defaults to 0.
     */
    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    View rootView;
    private TitleBarView mTitleBarView;
    ViewPager viewPager;
    ImageAdapter imageAdapter;
    private boolean canSave;
    private int position;
    ArrayList<String> shareImages;

    /**
     * The list from the binder wins; the serializable extra is used only when the binder gives
     * null or an empty list.
     */
    private void initData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Values come from getIntent(), which onCreate also passes in as the argument.
        canSave = getIntent().getBooleanExtra(EXTRA_CAN_SAVE, true);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            shareImages = ((BigBinder) bundle.getBinder(EXTRA_SHARE_IMAGES)).getShareImages();
        }
        ArrayList<String> arrayList = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_SHARE_IMAGES);
        if (shareImages == null || shareImages.isEmpty()) {
            shareImages = arrayList;
        }
    }

    /**
     * Back finishes the activity. Saving needs the read-media-images permission; when it is
     * missing, the permission is requested and saveImage runs from the request callback.
     */
    private void initTitleView() {
        mTitleBarView.setBackgroundColor(getColor(R.color.colorBlack));
        mTitleBarView.setLeftTextDrawable(R.drawable.ic_back_white);
        mTitleBarView.setOnLeftTextClickListener(v -> finish());

        mTitleBarView.setRightText(getString(R.string.save_image));
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setOnRightTextClickListener(v -> {
            if (XXPermissions.isGrantedPermission(this.mContext, PermissionLists.getReadMediaImagesPermission())) {
                saveImage();
            } else {
                XXPermissions.with(mContext)
                        .permission(PermissionLists.getReadMediaImagesPermission())
                        .interceptor(new PermissionInterceptor())
                        .description(new PermissionDescription())
                        .request((permissions, allGranted) -> {
                            this.saveImage();
                        });
            }
        });
    }

    /**
     * Must run after initData because it reads canSave, and before initViewPager and initTitleView
     * because they use the views found here.
     */
    private void initView() {
        rootView = findViewById(R.id.rootView);
        mTitleBarView = findViewById(R.id.titleView);
        viewPager = findViewById(R.id.imageViewPager);

        if (!canSave) {
            // INVISIBLE, unlike GONE, keeps the hidden title-bar child's space in the layout.
            mTitleBarView.getLinearLayout(5).setVisibility(View.INVISIBLE);
        }
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(this);
        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        imageAdapter.setData(shareImages);
        imageAdapter.notifyDataSetChanged();
        // The direct call below sets the counter text for the start page without depending on the
        // pager's listener; position 2 of five images gives 3/5.
        viewPager.setCurrentItem(position);
        onPageSelected(position);
    }

    private void saveImage() {
        // Saves the page currently shown, which may differ from the page the activity opened on.
        int curItem = viewPager.getCurrentItem();
        String image = UIUtils.formatImageUrl(shareImages.get(curItem));
        // The file name is the text after the last slash: .../photos/a.jpg gives a.jpg; with no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        String imageName = image.substring(image.lastIndexOf("/") + 1);
        File file = new File(Constant.SDCardConstants.getImageDir(App.getInstance()), imageName);
        // A file with that name already in the image directory counts as saved: only its path is
        // shown and nothing is downloaded.
        if (file.exists()) {
            ToastUtils.show(getString(R.string.save_image_path) + file.getAbsolutePath());
            return;
        }
        // Uses the application context, so the Glide request is tied to the application lifecycle
        // rather than to this activity.
        Glide.with(App.getInstance())
                .asBitmap()
                .load(image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        ToastUtils.show(R.string.save_image_hint);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // ImageSaveTask writes the bitmap under imageName and then calls back with
                        // the written path; curItem is handed to it as well.
                        new ImageSaveTask((filePath, isSuccess) -> {
                            // On Android 10 and later, a MediaStore row is created under DCIM and
                            // the bytes of file are copied into it; older versions instead ask the
                            // media scanner to index file where it is.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                final ContentValues values = new ContentValues();
                                values.put(MediaColumns.DISPLAY_NAME, file.getName());
                                values.put(MediaColumns.MIME_TYPE, "image/jpeg");
                                values.put(MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                                final ContentResolver resolver = mContext.getContentResolver();
                                Uri insertedToUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                // A null uri means the insert failed; the callback returns before
                                // the toast.
                                if (insertedToUri == null) {
                                    return;
                                }
                                try {
                                    OutputStream outputStream = resolver.openOutputStream(insertedToUri);
                                    FileInputStream inputStream = new FileInputStream(file);
                                    FileUtils.copy(inputStream, outputStream);
                                    inputStream.close();
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The follow-up update clears the pending flag and the expiry so
                                // the entry becomes a normal, permanent item.
                                values.clear();
                                values.put(MediaColumns.IS_PENDING, 0);
                                values.putNull(MediaColumns.DATE_EXPIRES);
                                resolver.update(insertedToUri, values, null, null);
                            } else {
                                MediaScannerConnection.scanFile(App.getInstance(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, (path, uri) -> {

                                });
                            }
                            Toast.makeText(PhotoViewActivity.this, getString(R.string.save_image_path) + filePath, Toast.LENGTH_LONG).show();

                        }, curItem).save(resource, imageName);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_view);
        StatusBarManager.setStatusBarMode(this, false);
        setupWindowInsets(false);
        initData(getIntent());
        initView();
        initViewPager();
        initTitleView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Positions are zero-based, so index 0 of four images shows 1/4.
        mTitleBarView.setTitleMainText(i + 1 + "/" + shareImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one zoomable PhotoView per URL on demand. The view itself is the page key, which is
     * why isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    public class ImageAdapter extends PagerAdapter {
        public List images;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the pager shows no pages before setData.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String image = (String) images.get(position);
            // The bitmap arrives later; until then the page is an empty PhotoView that is already
            // attached.
            Glide.with(App.getInstance())
                    .asBitmap().load(UIUtils.formatImageUrl(image))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            photoView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }
                    });
            // -1 is MATCH_PARENT for both width and height, so the page fills the pager.
            container.addView(photoView, -1, -1);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void setData(List list) {
            // Keeps the caller's list reference itself and tells the pager to re-query getCount.
            images = list;
            notifyDataSetChanged();
        }
    }
}
