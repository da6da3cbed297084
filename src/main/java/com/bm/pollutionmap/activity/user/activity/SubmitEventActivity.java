/*
 * Lets the user pick one photo and upload it, together with the current day, for the activity id
 * received from the launching Intent. Tapping the picture area checks camera and media-image
 * permission; if either is missing it shows an explanation dialog whose confirm button requests
 * them. It then opens a single-selection gallery, and the chosen photo's path is stored in
 * mSelectPath and previewed. Submit does nothing but show a prompt until a path exists. After
 * that, loadData scales the image, sends it with the stored user id, shows the server's Message
 * text and closes the screen.
 */
package com.bm.pollutionmap.activity.user.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.engineImpl.GlideEngine;
import com.galbenia.activity.engineImpl.ImageCompressEngine;
import com.bm.pollutionmap.http.ApiActivityUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitEventActivity extends BaseActivity implements View.OnClickListener  {
    TextView tvCondition;
    ImageView imgActivity;
    LinearLayout lltStatus;
    /**
     * Comes from the activityId extra that CheckStatusActivity puts; it stays null when the intent
     * is null.
     */
    String activityId;
    /**
     * Holds at most one path: it is cleared each time the gallery opens and only the first result
     * is added. submitCheck treats an empty list as no image chosen.
     */
    ArrayList<String> mSelectPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.setWindowStatusBarColor(this,R.color.title_blue);
        setContentView(R.layout.ipe_submit_event_layout);
        initData(getIntent());
        initTitle();
        initView();
    }

    private void initData(Intent intent){
        // Created before the intent check, so submitCheck can call isEmpty even when there is no
        // intent.
        mSelectPath=new ArrayList<>();
        if (intent!=null){
            activityId=intent.getStringExtra("activityId");
        }
    }

    private void initTitle(){
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText(R.string.public_welfare_hours);

    }

    private void initView(){
        findViewById(R.id.rlt_select_img).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        imgActivity= (ImageView) findViewById(R.id.img_activity_phone);
        tvCondition=(TextView) findViewById(R.id.tv_condition);
        lltStatus= (LinearLayout) findViewById(R.id.llt_status);
        // The spans use fixed character offsets into the localized string: 0 to 5 becomes bold
        // black, and 11 to 13 bold title blue. Rewording the string moves the highlight, and a
        // text shorter than 13 characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.get_public_benefit_time));
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_black));
        builder.setSpan(colorSpan,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1=new ForegroundColorSpan(ContextCompat.getColor(this,R.color.title_blue));
        builder.setSpan(colorSpan1,11,13,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan1,11,13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCondition.setText(builder);
    }


    /**
     * Reached only through submitCheck after its non-empty check, so get(0) always finds an
     * element.
     */
    private void loadData(){
        showProgress();
        String user_id = PreferenceUtil.getUserId(this);
        // The string returned for the chosen path (with null and 1024 as the other arguments) is
        // what gets sent as the image.
        String image=BitmapUtils.scaleBitmapByByte(mSelectPath.get(0),null,1024);
        // The day is taken from the device's current date at submit time.
        String day = DateUtils.dayToStrTime(new Date());
        ApiActivityUtils.uploadActivityImage(activityId, user_id, day, image, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                // The progress indicator is dismissed first in both callbacks, so it does not stay
                // up after a response.
                cancelProgress();
                try {
                    // The success payload is parsed as JSON, its Message field is shown, and the
                    // screen closes. If parsing fails, the exception is only printed and the
                    // screen stays open without a message.
                    JSONObject jsonObject = new JSONObject(data);
                    ToastUtils.show(jsonObject.optString("Message"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String message) {
                // On failure the screen stays open with the selected image, so the user can submit
                // again.
                cancelProgress();
                ToastUtils.show(message);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_left) {
            finish();
        } else if (id == R.id.btn_submit) {
            submitCheck();
        } else if (id == R.id.rlt_select_img) {
            // The dialog is skipped only when both permissions are already granted. Otherwise the
            // dialog is shown, and the system request follows only after its confirm button.
            if (XXPermissions.isGranted(getApplicationContext(), Permission.CAMERA, Permission.READ_MEDIA_IMAGES)) {
                openPhotoAlbum();
            }else {
                requestPermission(Permission.CAMERA,Permission.READ_MEDIA_IMAGES);
            }
        }
    }

    /**
     * The dialog's confirm button starts the XXPermissions request. The album opens from onGranted
     * whatever allGranted says, and a denial does nothing.
     */
    private void requestPermission(String... permissions) {
        BaseDialog dialog =new BaseDialog(this) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();
                XXPermissions.with(SubmitEventActivity.this).permission(permissions).
                        request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                openPhotoAlbum();
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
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
        // With cancel hidden, the OK button labelled "next step" is the only way forward from the
        // dialog.
        dialog.setCancelBtnVisible(false);
        dialog.setContent(getString(R.string.camera_storage));
        dialog.getContent().setGravity(Gravity.START);
        dialog.setOkBtnText(getString(R.string.next_step));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.show();
    }

    private void submitCheck(){
        if (mSelectPath.isEmpty()){
            ToastUtils.show(getString(R.string.please_upload_img));
            return;
        }
        loadData();
    }


    private void openPhotoAlbum() {
        // Clearing first keeps the one-image rule. A previous choice is dropped even if the picker
        // is then cancelled, which leaves the list empty, so submit asks for an image again.
        mSelectPath.clear();
        // The style objects built from here to the create call change only how the picker looks,
        // not what it returns.
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(com.mibelix.common.R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(com.mibelix.common.R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.share_login_blue_shape2);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        mainStyle.setSelectNormalText(mContext.getString(R.string.next_step));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(com.mibelix.common.R.drawable.ps_preview_gallery_bg);
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(mContext, 52));
        mainStyle.setPreviewSelectText(getString(com.mibelix.common.R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(mContext, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.share_login_blue_shape2);
        mainStyle.setSelectText(getString(com.mibelix.common.R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);
        mainStyle.setDarkStatusBarBlack(true);

        // 头部TitleBar 风格
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_gray_bg);
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.icon_grey_arrow);
        titleBarStyle.setPreviewTitleLeftBackResource(com.mibelix.common.R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_black));

        // 底部NavBar 风格
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_half_grey));
        bottomBarStyle.setBottomPreviewNormalText(getString(com.mibelix.common.R.string.ps_preview));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_9b));
        bottomBarStyle.setBottomPreviewNormalTextSize(16);
        bottomBarStyle.setCompleteCountTips(false);
        bottomBarStyle.setBottomPreviewSelectText(getString(com.mibelix.common.R.string.ps_preview_num));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, com.mibelix.common.R.color.ps_color_white));

        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        // Opens an image-only gallery in single-selection mode with a camera tile and
        // ImageCompressEngine as the compression engine. With isDirectReturnSingle set, tapping
        // one image returns straight away.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setImageSpanCount(3)
                .setLanguage(LanguageConfig.CHINESE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isDirectReturnSingle(true)
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result shows lltStatus and leaves mSelectPath empty; a
                        // non-empty result hides it.
                        if (result==null || result.isEmpty()){
                            lltStatus.setVisibility(View.VISIBLE);
                            return;
                        }else {
                            lltStatus.setVisibility(View.GONE);
                        }
                        // The first item's real path is stored and previewed from a File built
                        // from that path; the upload later reads the same entry.
                        mSelectPath.add(result.get(0).getRealPath());
                        ImageLoadManager.getInstance().displayLocalImage(mContext, new File(mSelectPath.get(0)), imgActivity);
                    }
                    @Override
                    public void onCancel() {
                    }
                });

    }
}
