/*
 * Shows the profile of the user whose id is stored in preferences and lets them change its
 * nickname, intro and avatar. Each time the screen resumes, loadData fetches the profile again, so
 * edits made in the nickname and intro screens appear on return; the fetched name and intro are
 * kept in fields and passed to those screens as extras. Tapping the avatar opens a choice between
 * album and camera. Each option checks media permissions, asks for them through an explanation
 * dialog if needed, then opens the picture selector. The chosen image's path goes to updateAvatar,
 * which uploads it, shows the returned image, updates the cached "user_info" object and posts an
 * event.
 */
package com.galbenia.activity.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.mibelix.common.utils.SpUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.user.userinfoshaishai.ModifyIntroActivity;
import com.bm.pollutionmap.activity.user.userinfoshaishai.ModifyNickNameActivity;
import com.bm.pollutionmap.bean.UserCenterBean;
import com.galbenia.activity.engineImpl.GlideEngine;
import com.galbenia.activity.engineImpl.ImageCompressEngine;
import com.galbenia.activity.engineImpl.ImageCropEngine;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetUserInfoApi2;
import com.bm.pollutionmap.http.api.UploadHeaderImageApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.databinding.IpeEditResourcesLayoutBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class EditResourcesActivity extends BaseActivity {

    /**
     * Holds the name from the latest successful load. It stays empty until then, so a tap before
     * the data arrives sends "" to the nickname screen.
     */
    private String userName = "";
    /**
     * Changed only when the server returns a non-empty description, so an earlier value and its
     * text on screen survive a later load that returns none.
     */
    private String intro = "";
    /**
     * Built once here and filled in again by every openGallery call before it is handed to the
     * selector.
     */
    private PictureSelectorStyle selectorStyle;
    IpeEditResourcesLayoutBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IpeEditResourcesLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must exist before openGallery runs, because that method only configures this instance
        // and never creates it.
        selectorStyle = new PictureSelectorStyle();
        initTitleBar();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the load here rather than in onCreate repeats the request every time the screen
        // comes back to the foreground, which refreshes the data after the editor screens finish.
        loadData();
    }

    private void initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.edit_resources));
        mBinding.titleBar.titleBar.setOnLeftTextClickListener(view -> finish());
    }

    private void initHeadView(UserCenterBean bean) {
        ImageLoadManager.getInstance().displayHeadImage(mContext, bean.Url, mBinding.ivSix);
    }

    private void setListener() {

        // The list row opens the nickname editor and the header row opens the intro editor, each
        // seeded with the value from the last load.
        mBinding.listLayout.setOnClickListener(
                view -> {
                    Intent intent = new Intent(mContext, ModifyNickNameActivity.class);
                    intent.putExtra("nickName", userName);
                    startActivity(intent);
                });

        mBinding.headerLayout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ModifyIntroActivity.class);
            intent.putExtra("intro", intro);
            startActivity(intent);
        });

        mBinding.ivSix.setOnClickListener(
                view -> {
                    onSelectImage();
                });
    }

    /**
     * Album needs only READ_MEDIA_IMAGES while camera needs CAMERA as well. If everything is
     * granted the picker opens at once; otherwise requestPermission runs with type 1 for album or
     * 2 for camera, so the right picker opens after the grant.
     */
    private void onSelectImage() {
        DialogUtil.showChoosePictureDialog(this, new DialogUtil.MyOnClickListener() {
            @Override
            public void onAlbumClick() {
                if (XXPermissions.isGranted(mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    openGallery();
                } else {
                    requestPermission(getString(R.string.storage), 1, "android.permission.READ_MEDIA_IMAGES");
                }
            }

            @Override
            public void onCameraClick() {
                if (XXPermissions.isGranted(mContext, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                    openCamera();
                } else {
                    requestPermission(getString(R.string.camera_storage), 2, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
                }
            }
        });
    }

    /**
     * Results arrive through the callback, so the views are filled asynchronously after execute
     * returns.
     */
    private void loadData() {
        String userId = PreferenceUtil.getUserId(mContext);
        GetUserInfoApi2 api = new GetUserInfoApi2(userId);
        api.setCallback(new BaseApi.INetCallback<UserCenterBean>() {
            @Override
            public void onSuccess(String s, UserCenterBean data) {
                // The response can come back after the activity is destroyed, and touching the
                // binding's views then would act on a dead screen, so the callback exits early.
                if (isDestroy(EditResourcesActivity.this)) {
                    return;
                }
                if (data != null) {
                    initHeadView(data);
                    // The raw name goes to the view even when it is null, but the userName field
                    // is set to "" in that case so the extra passed to the nickname editor is
                    // never null.
                    mBinding.tvEight.setText(data.getUserName());
                    //设置用户名
                    if (!TextUtils.isEmpty(data.getUserName())) {
                        userName = data.getUserName();
                    } else {
                        userName ="";
                    }
                    // Only a usertype of exactly 1 shows the company label; 0, 2 or any other
                    // value shows the person label.
                    if (1 == data.usertype) {
                        mBinding.tvTwo.setText(R.string.type_company);
                    } else {
                        mBinding.tvTwo.setText(R.string.type_person);
                    }

                    // When regTime is present, DateUtils.getYMD formats it; when empty, the field
                    // is cleared so an older date does not linger.
                    if (!TextUtils.isEmpty(data.regTime)) {
                        mBinding.tvSix.setText(DateUtils.getYMD(data.regTime));
                    } else {
                        mBinding.tvSix.setText("");
                    }

                    // The score is placed into the format string from the application's resources.
                    String wetLand = String.format(App.getInstance().getString(R.string.green_score_format1), data.wetscore);
                    mBinding.tvTen.setText(wetLand);

                    if (!TextUtils.isEmpty(data.des)) {
                        mBinding.tvFour.setText(data.des);
                        intro = data.des;
                    }
                }
            }

            // A failed load is ignored, and the views keep whatever the previous load put there.
            @Override
            public void onFail(String s, String s1) {
            }
        });
        api.execute();
    }

    /**
     * Shows an explanation dialog first and asks the system for permissions only when its button
     * is pressed. On grant, type 1 opens the gallery and any other value opens the camera. A
     * denial does nothing, so the user stays on this screen.
     */
    private void requestPermission(String title, final int type, final String... permissions) {
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(EditResourcesActivity.this)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (type == 1) {
                                    openGallery();
                                } else {
                                    openCamera();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();
            }
        };

        dialog.setTitle(getString(R.string.need_competence_user));
        dialog.setOkBtnVisible(true);
        dialog.showTopIcon(true);
        // Only the "next step" button is shown, so confirming is the one button-driven way to
        // continue.
        dialog.setCancelBtnVisible(false);
        dialog.setContent(title);
        // Left gravity is applied to the content view after setContent so the explanation text
        // lines up on the left.
        dialog.getContent().setGravity(Gravity.LEFT);
        dialog.setOkBtnText(getString(R.string.next_step));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    /**
     * Most of this method configures the selector's look (main list, title bar, bottom bar) on the
     * shared selectorStyle before the gallery opens.
     */
    private void openGallery() {
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        mainStyle.setSelectNormalText("添加");
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(mContext, 52));
        mainStyle.setPreviewSelectText(getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(mContext, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectText(getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_black));
        //底部完成红点
        mainStyle.setCompleteSelectRelativeTop(true);
        //预览选择红点
        mainStyle.setPreviewSelectRelativeBottom(true);
        //item 不包括内边距
        mainStyle.setAdapterItemIncludeEdge(false);
        //状态栏
        mainStyle.setDarkStatusBarBlack(true);

        //标题栏
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_black_back);

        //底部导航
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_half_grey));
        bottomNavBarStyle.setBottomPreviewNormalText(getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);

        // Opens an image-only gallery with three columns and selection mode 1, with no camera
        // tile. The configured compress and crop engines process the pick before the result is
        // delivered.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setImageSpanCount(3)
                .setLanguage(0)
                .setSelectionMode(1)
                .isDisplayCamera(false)
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is used, and an empty or null result, as when
                        // nothing is picked, uploads nothing.
                        if (result != null && !result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            // The compressed or cropped output of the engines configured above is
                            // what gets uploaded, falling back to the device file path.
                            updateAvatar(getUploadPath(media));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Picks the best file to upload: the compressed path wins first, then the cropped path, then
     * the original. For example, an image that was both cropped and compressed uploads the
     * compressed file, because that check comes first. A flag set with an empty path falls through
     * to the next option.
     */
    private String getUploadPath(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getRealPath();
    }

    /**
     * Uses the same compress and crop engines and the same path choice as the gallery, but keeps
     * the selector's default styling.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A capture that is cancelled or returns nothing leaves the avatar
                        // unchanged.
                        if (result != null && !result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            updateAvatar(getUploadPath(media));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * A progress dialog stays up while the upload runs, and both callbacks dismiss it.
     */
    private void updateAvatar(String path) {
        showProgress(getString(R.string.uploading_images));
        String userId = PreferenceUtil.getUserId(mContext);
        UploadHeaderImageApi api = new UploadHeaderImageApi(path, userId);
        api.setCallback(new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String s, String data) {
                // The server's returned string is shown directly as the new head image, so the
                // avatar changes without waiting for the next loadData.
                ImageLoadManager.getInstance().displayHeadImage(getApplicationContext(), data, mBinding.ivSix);
                // Reads the cached user object, replaces only its Url and writes it back, so the
                // other cached fields keep their values.
                UserCenterBean pollutionMapBean = SpUtils.getInstance().getObject("user_info", UserCenterBean.class);
                pollutionMapBean.Url = data;
                SpUtils.getInstance().putObject("user_info", pollutionMapBean);
                cancelProgress();
                showToast(getString(R.string.upload_success));
                // Posts event code 1114112 through EventBusUtils so other subscribed screens can
                // react to the new avatar.
                EventBusUtils.sendEvent(new Event<String>(1114112));
            }

            @Override
            public void onFail(String s, String s1) {
                // On failure the avatar view and the cached user object are left as they were, and
                // only a toast is shown.
                cancelProgress();
                showToast(getString(R.string.upload_failed));
            }
        });
        api.execute();
    }

}
