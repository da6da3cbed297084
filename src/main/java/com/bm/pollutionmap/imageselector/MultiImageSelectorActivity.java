/*
 * Hosts a grid fragment for picking one or more images or taking a photo, and keeps the chosen
 * paths in resultList. onCreate reads settings from the launching intent, restores any saved
 * selection, sets up the next button, and adds the grid once camera and media permissions are
 * granted. The fragment reports each pick through the Callback methods, which update resultList
 * and the count on the button. When selection is complete, the paths go either to a next screen
 * named by class and started for result, or straight back to the caller under EXTRA_RESULT.
 */
package com.bm.pollutionmap.imageselector;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends BaseActivity
        implements MultiImageSelectorFragment.Callback {

    /**
     * Max image size，int，
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /**
     * Select mode，int，
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * Default image，List<String>
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** 拍摄或者单选完成后，需要跳转的下一个界面类名 */
    public static final String EXTRA_GOTO_NEXT = "goto_next";
    /** 跳转到下一个界面时候，携带的参数集合 */
    public static final String EXTRA_EXTRAS = "extras";
    /** 界面标识：返回操作中需要根据不同情形区分逻辑，所以添加此标识来区分 */
    public static final String EXTRA_FLAG = "flag";

    /**
     * 选择结果，返回为 ArrayList<String> 图片路径集合
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * 是否显示相机
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";

    /**
     * 是否立即拍摄
     */
    public static final String EXTRA_TAKE_CAMERA = "take_camera";
    /**
     * Select mode
     * 单选
     */
    public static final int MODE_SINGLE = 0;

    /**
     * 多选
     */
    public static final int MODE_MULTI = 1;

    // Result data set
    private ArrayList<String> resultList = new ArrayList<>();
    // Max image size
    private int mDefaultCount;
    // Select mode
    private int mode;
    // 是否显示相机
    private boolean isShow;
    // 是否立即拍摄
    private boolean takeCamera;
    // 标识
    String flag;

    private TextView mSubmitButton;

    private int type;

    private String tempId;

    private String nextActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明状态栏
        Utils.setStatusBar(this, true, false);
        setContentView(R.layout.activity_default);
        // 获取数据
        initData(getIntent());
        // Restoring after initData means a saved selection replaces the default list from the
        // intent.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(EXTRA_RESULT) != null) {
            resultList = savedInstanceState.getStringArrayList(EXTRA_RESULT);
        }
        // 初始化控件
        initView();
        // 初始化标题栏
        initTitleBar();
        // The grid is added at once only when all four permissions are already granted; otherwise
        // the request below decides.
        if(XXPermissions.isGranted(mContext, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)){
            addFragment();
        }else {
            requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        }
    }

    private void requestPermission(String ...permission){
        // The grid is added from onGranted whatever the all flag says. On denial nothing happens,
        // and the screen stays without a grid.
        XXPermissions.with(mContext).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                addFragment();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });
    }
    /**
     * 获取数据
     *
     * @param intent
     */
    private void initData(Intent intent) {
        // Defaults when an extra is absent are up to 9 images, multi mode, camera shown and no
        // immediate shot. A null intent leaves count and mode at 0, and 0 is MODE_SINGLE.
        if (null != intent) {
            //图片数量
            mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
            // 多选
            mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
            // 是否显示相机
            isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
            // 是否立即拍摄
            takeCamera = intent.getBooleanExtra(EXTRA_TAKE_CAMERA, false);
            // 标识
            flag = intent.getStringExtra(EXTRA_FLAG);
            //Notice history, show default images if multi
            if (mode == MODE_MULTI) {
                //默认选中图片数量
                if (intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
                    // Only multi mode seeds the selection from the caller's list; single mode
                    // ignores this extra.
                    resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
                }
            }
            // 下一步跳转界面
            nextActivity = intent.getStringExtra(EXTRA_GOTO_NEXT);

        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Must run before initTitleBar, which sets text and a click handler on this button.
        mSubmitButton = findViewById(R.id.commit);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            // Back reports RESULT_CANCELED and returns no paths.
            setResult(RESULT_CANCELED);
            finish();
        });
        if (resultList != null && resultList.size() > 0) {
            // The label carries the count, so three restored paths show the next step text
            // followed by (3).
            mSubmitButton.setText(getString(R.string.next_step) + "(" + resultList.size() + ")");
        } else {
            mSubmitButton.setText(R.string.next_step);
        }
        mSubmitButton.setOnClickListener(v -> {
            //下一步
            if (resultList != null && resultList.size() > 0) {
                onImageSelectComplete();
                MobclickAgent.onEvent(mContext, "EVENT_SHARE_PHOTO_NEXT");
            } else {
                ToastUtils.show(R.string.at_last_one_image);
            }
        });
    }

    /**
     * 添加fragment
     */
    private void addFragment() {
        // A grid restored with the screen is kept, so no second one is added over it.
        if (getSupportFragmentManager().findFragmentById(R.id.image_grid) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putBoolean(EXTRA_TAKE_CAMERA, takeCamera);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
        // The current selection goes to the fragment under default_result, so the grid can start
        // with those paths marked.
        bundle.putStringArrayList("default_result", resultList);
        bundle.putInt("type", type);
        bundle.putString("tempid", tempId);
        MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.image_grid, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under EXTRA_RESULT, the key onCreate checks when restoring.
        if (resultList != null) {
            outState.putStringArrayList(EXTRA_RESULT, resultList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 259 is the request code onImageSelectComplete uses when it starts the next screen.
        if (requestCode == 259) {
            if (resultCode == RESULT_OK) {
                // With flag 1, the next screen's EXTRA_SAVED_IMAGE_PATH list is passed back to
                // this screen's caller as select_result. If there is no data, the result is
                // ignored and this screen stays open.
                if (TextUtils.equals(flag, "1")) {
                    if (data != null){
                        ArrayList<String> saveImgs = data.getStringArrayListExtra("EXTRA_SAVED_IMAGE_PATH");
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("select_result", saveImgs);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Any other flag finishes with RESULT_OK and no data.
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // A cancelled next screen clears the selection both in the grid and here and
                // resets the label, so the user picks again from nothing.
                MultiImageSelectorFragment fragment = (MultiImageSelectorFragment) getSupportFragmentManager().findFragmentById(R.id.image_grid);
                fragment.clearSelectedList();
                resultList.clear();
                mSubmitButton.setText(R.string.next_step);
            }
        } else if (requestCode == 272 && resultCode == RESULT_OK) {
            addFragment();
        }
    }

    @Override
    public void onSingleImageSelected(String path) {
        // A single pick finishes selection at once; the path is added without a duplicate check.
        resultList.add(path);
        onImageSelectComplete();
    }

    @Override
    public void onImageSelected(String path) {
        // contains keeps a path from being listed twice if the fragment reports it again.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        if (resultList.size() > 0) {
            mSubmitButton.setText(getString(R.string.next_step) + "(" + resultList.size() + ")");
        }
    }

    @Override
    public void onImageUnselected(String path) {
        // Either branch shows the current count. An empty list then falls back to the plain label,
        // so removing the last path shows next step rather than (0).
        if (resultList.contains(path)) {
            resultList.remove(path);
            mSubmitButton.setText(getString(R.string.next_step) + "(" + resultList.size() + ")");
        } else {
            mSubmitButton.setText(getString(R.string.next_step) + "(" + resultList.size() + ")");
        }
        if (resultList.isEmpty()) {
            mSubmitButton.setText(R.string.next_step);
        }
    }

    @Override
    public void onCameraShot(File imageFile) {
        // A null file is ignored. A shot file is added and completes selection at once, as a
        // single pick does.
        if (imageFile != null) {
            resultList.add(imageFile.getAbsolutePath());
            onImageSelectComplete();
        }
    }

    /**
     * 图片选择（拍摄或者选择）完成后的处理逻辑
     */
    private void onImageSelectComplete(){
        // nextActivity must be a full class name that Class.forName can load. If no such class
        // exists, the error is only printed and the screen stays as it is.
        if (!TextUtils.isEmpty(nextActivity)) {
            try {
                Intent newIntent = new Intent(MultiImageSelectorActivity.this, Class.forName(nextActivity));
                // Extras the caller passed under EXTRA_EXTRAS are copied onto the next intent
                // before the paths and the flag, so those two keys win on a clash.
                Bundle bundle = getIntent().getBundleExtra(EXTRA_EXTRAS);
                if (bundle != null) {
                    newIntent.putExtras(bundle);
                }
                newIntent.putStringArrayListExtra("select_result", resultList);
                newIntent.putExtra(EXTRA_FLAG, flag);
                startActivityForResult(newIntent, 259);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Without a next screen, the paths go straight back to the caller under EXTRA_RESULT.
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
