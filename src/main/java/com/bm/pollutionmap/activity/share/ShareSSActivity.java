/*
 * Hosts the share wall: two radio groups choose a sort order and a content type, and each type
 * selection shows a ShareSSFragment kept under its own tag and reused on later visits. The shown
 * fragment is held as currentFragment and, cast to ShareFilterListener, receives every sort or
 * type change plus the map toggle. The camera button first offers any saved draft, then requires
 * login before opening the multi-image picker, and login and picker results come back through
 * onActivityResult. Sort and type live in fields so a change to one group is sent together with
 * the current value of the other.
 */
package com.bm.pollutionmap.activity.share;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;
import com.android.pc.ioc.view.listener.OnCompoundChecked;
import com.android.pc.ioc.view.listener.OnRadioChecked;
import com.bm.pollutionmap.activity.helper.ImageSelectHandler;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.bean.Pictures;
import com.bm.pollutionmap.db.DraftDb;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.UserSession;
import com.bm.pollutionmap.view.BaseDialog;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import com.galbenia.activity.ui.share.ImageRenderActivity;

@InjectLayer(R.layout.ac_share_ss)
public class ShareSSActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    @InjectView(value = R.id.ibtn_back, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
    ImageButton ibtnBack;

    @InjectView(value = R.id.share_filter_group, binders = @InjectBinder(listeners = OnRadioChecked.class, method = "onCheckedChanged"))
    RadioGroup filterGroup;
    @InjectView(value = R.id.share_filter_type_group, binders = @InjectBinder(listeners = OnRadioChecked.class, method = "onCheckedChanged"))
    RadioGroup filterTypeGroup;

    @InjectView(value = R.id.btn_camera, binders = @InjectBinder(listeners = OnClick.class, method = "onClick"))
    ImageButton btnCamera;

    @InjectView(value = R.id.btn_map_toggle, binders = @InjectBinder(listeners = OnCompoundChecked.class, method = "onCheckedChanged"))
    ToggleButton toggleButton;

    /**
     * Set in showFragment to the fragment just shown; null until the first type selection, so
     * filter and map events before then are dropped.
     */
    ShareFilterListener filterListener;

    /**
     * Content type: 0 all, 1 meijing, 2 wuran; only 2 makes the map toggle visible.
     */
    private int type;
    /**
     * Sort order sent to the fragment: 0 distance, 1 hot, 2 time.
     */
    private int sortType;
    private ImageSelectHandler imageUploader;
    private Fragment currentFragment;

    /**
     * Both branches select the time sort, and the first visit also clears the first-visit flag.
     * Sort is chosen before type so that sortType already holds 2 when the all-types selection
     * builds and loads the first fragment.
     */
    @InjectInit
    protected void init() {
        MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_WALL");
        if(UserSession.isFirstShareVisit(this)){
            UserSession.setFirstShareVisit(this, false);
            filterGroup.check(R.id.share_filter_time);
        }else{
            filterGroup.check(R.id.share_filter_time);
        }
        filterTypeGroup.check(R.id.share_filter_all);
    }


    /**
     * Shared by both radio groups; the checked id tells which group changed. Sort ids only update
     * sortType, while type ids also show the fragment for that type, and every call then sets the
     * toggle's visibility and forwards the current pair. Example: choosing hot while wuran is
     * shown sets sortType 1, keeps type 2, leaves the toggle visible and sends (1, 2) to the wuran
     * fragment.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String tag = "";
        switch (checkedId) {
            case R.id.share_filter_distance:
                sortType = 0;
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_DISTANCE");
                break;
            case R.id.share_filter_time:
                sortType = 2;
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_TIME");
                break;
            case R.id.share_filter_hot:
                sortType = 1;
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_HOT");
                break;
            case R.id.share_filter_all: {
                type = 0;
                tag = "TAG_ALL";
                showFragment(ShareSSFragment.class.getName(), sortType, type, tag);
                break;
            }
            case R.id.share_filter_meijing: {
                type = 1;
                tag = "TAG_MEIJING";
                showFragment(ShareSSFragment.class.getName(), sortType, type, tag);
                break;
            }
            case R.id.share_filter_wuran: {
                type = 2;
                tag = "TAG_WURAN";
                showFragment(ShareSSFragment.class.getName(), sortType, type, tag);
                break;
            }
        }
        if(type == 2){
            toggleButton.setVisibility(View.VISIBLE);
        }else{
            toggleButton.setVisibility(View.INVISIBLE);
        }
        if (filterListener != null) {
            filterListener.onFilterChanged(sortType, type);
        }
    }

    /**
     * A checked toggle hides the map and an unchecked one shows it, hence the negation.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (toggleButton == buttonView) {
            if (filterListener != null) {
                filterListener.setMapVisible(!isChecked);
            }
        }
    }

    /**
     * clazz is instantiated only when no fragment has this tag yet, with sort_type and type as its
     * arguments; an existing fragment is just shown. Another current fragment is hidden, not
     * removed, so each type keeps its list and map.
     */
    private void showFragment(String clazz, int type, int filter, String tag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && !tag.equals(currentFragment.getTag())) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("sort_type", type);
            bundle.putInt("type", filter);
            fragment = Fragment.instantiate(this, clazz, bundle);
            transaction.add(R.id.container, fragment, tag);
        }
        // The cast needs the fragment class to implement ShareFilterListener, which
        // ShareSSFragment does.
        currentFragment = fragment;
        //filterListener to notify fragment
        filterListener = (ShareFilterListener) fragment;
        transaction.commit();
        // Applies the commit at once, so the fragment is registered under its tag before
        // onCheckedChanged forwards the filter to it.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back: {
                onBackPressed();
                break;
            }
            // With a saved draft, the dialog's positive button reopens it for editing and the
            // negative button discards it and starts a new share; without a draft a new share
            // starts at once. Starting a new share means the image picker when logged in,
            // otherwise LoginActivity with request 261.
            case R.id.btn_camera: {
                final Pictures draft = DraftDb.getDraft();
                if (draft != null) {//有草稿
                    BaseDialog dialog = new BaseDialog(this) {
                        @Override
                        public void onPositiveClick() {
                            super.onPositiveClick();
                            EditableActivity.start(ShareSSActivity.this, draft);
                        }

                        @Override
                        public void onNegativeClick() {
                            super.onNegativeClick();
                            DraftDb.clearDraft();
                            if (UserSession.isLogin(ShareSSActivity.this)) {
                                MobclickAgent.onEvent(ShareSSActivity.this, "EVENT_COUNT_SHARE_GALLERY");
                                openImageSelector();
                            } else {
                                Intent intent = new Intent(ShareSSActivity.this,
                                        LoginActivity.class);
                                startActivityForResult(intent, 261);
                            }
                        }
                    };
                    dialog.setTitle(getString(R.string.draft));
                    dialog.setPositiveVisible(true);
                    dialog.setNegativeVisible(true);
                    dialog.setNegativeText(getString(R.string.alert_resend));
                    dialog.setContent(getString(R.string.alert_resend_share));
                    dialog.show();
                } else {
                    if (UserSession.isLogin(this)) {
                        MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_GALLERY");
                        openImageSelector();
                    } else {
                        Intent intent = new Intent(this,
                                LoginActivity.class);
                        startActivityForResult(intent, 261);
                    }
                }
                break;
            }
        }
    }

    /**
     * 261 returns from login and opens the picker only if the login went through. 265 hands the
     * paths in select_result to an ImageSelectHandler, created on first use and reused afterwards;
     * a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 261:
                if (UserSession.isLogin(this)) {
                    openImageSelector();
                }
                break;
            case 265: {
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (imageUploader == null) {
                        imageUploader = new ImageSelectHandler(this);
                    }
                    imageUploader.handleImages(images);
                }
            }
            break;
        }
    }

    private void openImageSelector() {
        startImageSelector();
    }

    /**
     * Opens the picker with the camera entry shown and at most 9 images; goto_next names
     * ImageRenderActivity as the screen to continue to.
     */
    private void startImageSelector() {
        Intent intent = new Intent(ShareSSActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("isSendResult", false);
        intent.putExtra("goto_next", ImageRenderActivity.class.getName());
        startActivityForResult(intent, 264);
    }


    /**
     * Implemented by each filter fragment; onFilterChanged takes the sort order first and the
     * content type second.
     */
    public interface ShareFilterListener {
        void setMapVisible(boolean visible);
        void onFilterChanged(int type, int filter);
    }

}
