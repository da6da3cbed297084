/*
 * Hosts an image-grid fragment and keeps the running list of chosen paths, which sets the submit
 * button's count label and is handed on when selection finishes. onCreate restores any saved list,
 * then either adds the fragment at once or first opens a storage-permission screen and adds the
 * fragment when that screen returns OK. The fragment reports picks, removals, single picks and
 * camera shots through the Callback methods, and each of them updates resultList. On completion
 * the list is either returned to the caller or forwarded to the activity named in EXTRA_GOTO_NEXT,
 * whose result decides whether this screen closes or resets.
 */
package com.bm.pollutionmap.imageselector;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.uiutils.PermissionRequestActivity;
import com.bm.pollutionmap.util.ToastUtils;
import com.galbenia.activity.R;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity2 extends BaseActivity
        implements MultiImageSelectorFragment2.Callback {

    /**
     * Values for EXTRA_SELECT_MODE; only MODE_MULTI lets EXTRA_DEFAULT_SELECTED_LIST preload the
     * selection.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /** Max image size，int，默认 9 ；*/
    public static final String EXTRA_SELECT_COUNT   = "max_select_count";
    /** Select mode，int，默认 MODE_MULTI ；*/
    public static final String EXTRA_SELECT_MODE    = "select_count_mode";
    /** Whether show camera，boolean，默认 true ；*/
    public static final String EXTRA_SHOW_CAMERA    = "show_camera";
    /** Whether take camera，boolean，默认 true ；*/
    public static final String EXTRA_TAKE_CAMERA = "take_camera";
    /** Default image，ArrayList&lt;String&gt; ；*/
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** 选择图片后应该前往的下一个activity ，String ；*/
    public static final String EXTRA_GOTO_NEXT = "goto_next";
    /** 启动activity时希望传入的附加信息参数：Bundle ；*/
    public static final String EXTRA_EXTRAS = "extras";
    /** Selected image result，ArrayList&lt;String&gt; ；*/
    public static final String EXTRA_RESULT = "select_result";


    /**
     * Paths picked so far, read by every callback and by the submit button; the saved-state list
     * in onCreate and the caller's default list in addFragment replace it wholesale.
     */
    private ArrayList<String> resultList = new ArrayList<String>();
    /**
     * Maximum selection count from EXTRA_SELECT_COUNT, 9 when that extra is absent; this class
     * only passes it to the fragment.
     */
    private int mDefaultCount;
    private Button mSubmitButton;
    /**
     * Class name from EXTRA_GOTO_NEXT; when it is empty, completion returns the result to the
     * caller instead of starting another activity.
     */
    private String nextActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A list saved by onSaveInstanceState survives recreation; without one, the field keeps
        // its fresh empty list.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(EXTRA_RESULT) != null) {
            resultList = savedInstanceState.getStringArrayList(EXTRA_RESULT);
        }

        setContentView(R.layout.activity_default2);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        mSubmitButton = (Button) findViewById(R.id.commit);
        // resultList holds only a restored selection here because addFragment has not run yet.
        if (resultList == null || resultList.size() <= 0) {
            mSubmitButton.setText(R.string.next_step);
        } else {
            mSubmitButton.setText(getString(R.string.next_step)+"("+resultList.size()+")");
        }
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast, so this button never completes with zero
                // paths.
                if (resultList != null && resultList.size() > 0) {
                    onImageSelectComplete();
                } else {
                    ToastUtils.showShort(MultiImageSelectorActivity2.this, R.string.at_last_one_image);
                }
            }
        });

        // Request code 0x110 links the permission screen's answer back to onActivityResult; if
        // that screen does not return OK, no fragment is added.
        if (!PermissionRequestActivity.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Intent intent = new Intent(this, PermissionRequestActivity.class);
            intent.putExtra("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
            intent.putExtra("message", getString(R.string.alert_permission_external));
            startActivityForResult(intent, 0x110);
        }else {
            addFragment();
        }

    }

    private void addFragment(){
        // The count and next-activity extras are read before the early return, so they are set
        // again even when a fragment was restored after recreation.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.image_grid);
        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        nextActivity = intent.getStringExtra(EXTRA_GOTO_NEXT);
        if (existing != null) {
            return;
        }
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        boolean takeCamera = intent.getBooleanExtra(EXTRA_TAKE_CAMERA, true);
        // The caller's default list replaces any restored selection, but only in multi mode and
        // only when no fragment existed yet.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putBoolean(EXTRA_TAKE_CAMERA, takeCamera);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
        bundle.putStringArrayList("default_result", resultList);

        // Adds the fragment unless one was restored; it runs once from onCreate or once after the
        // permission result.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(MultiImageSelectorActivity2.this, MultiImageSelectorFragment2.class.getName(), bundle))
                .commit();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore both the list and the count label after recreation.
        if (resultList != null) {
            outState.putStringArrayList(EXTRA_RESULT, resultList);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // OK from the next activity closes this screen with RESULT_OK and no data; any other
        // result clears the selection in both the fragment and this activity and resets the label.
        if (requestCode == 0x103/*从已选好图片页面返回进行修改*/){
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }else {
                ((MultiImageSelectorFragment2)getSupportFragmentManager().findFragmentById(R.id.image_grid))
                        .clearSelectedList();
                resultList.clear();
                mSubmitButton.setText(R.string.next_step);
            }

        }else if (requestCode == 0x110 && resultCode == RESULT_OK){
            addFragment();
        }
    }

    /**
     * Single mode completes at once with the one path appended.
     */
    @Override public void onSingleImageSelected(String path) {
        resultList.add(path);
        onImageSelectComplete();
    }

    @Override public void onImageSelected(String path) {
        // A duplicate path is not added again, so the label counts distinct selections.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        // 有图片之后，改变按钮状态
        if (resultList.size() > 0) {
            mSubmitButton.setText(getString(R.string.next_step)+"("+resultList.size()+")");
        }
    }

    @Override public void onImageUnselected(String path) {
        // Both branches set the same count label; an empty list then falls back to the plain
        // label, so removing the only picked path shows next_step without "(0)".
        if (resultList.contains(path)) {
            resultList.remove(path);
            mSubmitButton.setText(getString(R.string.next_step)+"("+resultList.size()+")");
        } else {
            mSubmitButton.setText(getString(R.string.next_step)+"("+resultList.size()+")");
        }
        // 当未选择图片时候的状态
        if (resultList.size() == 0) {
            mSubmitButton.setText(R.string.next_step);
        }
    }

    @Override public void onCameraShot(File imageFile) {
        // A null file is ignored; otherwise the shot is appended and completion runs at once,
        // whatever the mode, without checking mDefaultCount here.
        if (imageFile != null) {
            resultList.add(imageFile.getAbsolutePath());
            onImageSelectComplete();
        }
    }


    private void onImageSelectComplete() {
        // With a next activity, the list and any EXTRA_EXTRAS bundle go forward under request code
        // 0x103 and this screen stays open; a class name that cannot be loaded only prints the
        // stack trace.
        if (!TextUtils.isEmpty(nextActivity)){
            try {
                Intent intent = new Intent(MultiImageSelectorActivity2.this, Class.forName(nextActivity));

                Bundle extras = getIntent().getBundleExtra(EXTRA_EXTRAS);
                if (extras != null)intent.putExtras(extras);

                intent.putStringArrayListExtra(EXTRA_RESULT, resultList);
                startActivityForResult(intent, 0x103);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            // Without one, the list goes back to the caller under EXTRA_RESULT with RESULT_OK.
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            setResult(RESULT_OK, data);
            finish();
        }

    }

}
