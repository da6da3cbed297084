/*
 * Shows the first-launch notice screen, where the user accepts the terms and picks which runtime
 * permissions to grant before moving on to WelcomeAc. Three check boxes each add or remove one bit
 * in a running count, and agreeAndEnter masks that count to build the permission list it asks
 * AndPermission for. The explanatory text has two tappable phrases that open policy pages in
 * BrowserActivity2. Declining opens a dialog whose confirm button takes the same agree path, and
 * every route that leaves the screen starts WelcomeAc and finishes this activity.
 */
package com.bm.pollutionmap.activity.load;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.map.rubbish.view.CheckBox;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.util.spannable.OnTextClickListener;
import com.bm.pollutionmap.util.spannable.Range;
import com.bm.pollutionmap.util.spannable.SimpleText;
import com.bm.pollutionmap.view.BaseDialog;
import com.galbenia.activity.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;
import com.galbenia.activity.ui.WelcomeAc;

//用户须知
public class UserNoticeActivity extends BaseActivity implements View.OnClickListener{

    TextView tvExplain;
    CheckBox checkBox1,checkBox2,checkBox3;
    /**
     * Rebuilt on each agree attempt from the selected bits, then turned into the array handed to
     * the permission request.
     */
    List<String> listPermissions=new ArrayList();
    /**
     * Bit mask of selected permissions: 1 for location, 2 for storage and 4 for phone state. It
     * starts at 7 because all three boxes start checked.
     */
    int count=7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, false, false);
        setContentView(R.layout.ipe_user_notice_layout);
        initView();
        initListener();
    }

    private void initView(){
        tvExplain=(TextView)findViewById(R.id.tv_explain);
        checkBox1=(CheckBox)findViewById(R.id.user_checkbox1);
        checkBox2=(CheckBox)findViewById(R.id.user_checkbox2);
        checkBox3=(CheckBox)findViewById(R.id.user_checkbox3);
        // These calls run before initListener attaches the listeners, so they leave count at its
        // initial 7 and nothing is added twice.
        checkBox1.setChecked(true);
        checkBox2.setChecked(true);
        checkBox3.setChecked(true);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        findViewById(R.id.tv_disagress).setOnClickListener(this);
        // The first match of each phrase in the explanation string is restyled in order: black
        // bold, blue and clickable, black bold, then blue and clickable.
        SimpleText st= SimpleText.from(getString(R.string.explain));
        st.first(getString(R.string.read_my)).textColor(R.color.color_black).bold().first(getString(R.string.blue_privacy_policy)).textColor(R.color.title_blue).onClick(tvExplain, new OnTextClickListener() {
            @Override
            public void onClicked(CharSequence text, Range range, Object data) {
                // Opens the linked document in the in-app browser with sharing turned off.
                Intent intent = new Intent(UserNoticeActivity.this, BrowserActivity2.class);
                intent.putExtra("browser_url", "http://www.app.example/apphelp/legal/appleLegal.html" );
                intent.putExtra("browser_show_share", false);
                startActivity(intent);
            }
        }).first(getString(R.string.and)).textColor(R.color.color_black).bold().first(getString(R.string.blue_user_agreeme)).textColor(R.color.title_blue).onClick(tvExplain, new OnTextClickListener() {
            @Override
            public void onClicked(CharSequence text, Range range, Object data) {
                Intent intent = new Intent(UserNoticeActivity.this, BrowserActivity2.class);
                intent.putExtra("browser_url", "http://www.app.example/apphelp/legal/appleAgreement.html" );
                intent.putExtra("browser_show_share", false);
                startActivity(intent);
            }
        });
        tvExplain.setText(st);
    }

    @Override
    public void onClick(View view) {
        // The enter button and the disagree text both go through this one handler.
        switch (view.getId()){
            case R.id.btn_enter:
                agreeAndEnter();
                break;
            case R.id.tv_disagress:
                disagress();
                break;
        }
    }

    private void initListener(){
        // Each box adds its own bit when checked and subtracts it when unchecked, keeping count as
        // the sum of the checked boxes' bits.
        checkBox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isCheck) {
                if(isCheck){
                    count+=1;
                }else{
                    count-=1;
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isCheck) {
                if(isCheck){
                    count+=2;
                }else{
                    count-=2;
                }
            }
        });
        checkBox3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBox checkBox, boolean isCheck) {
                if(isCheck){
                    count+=4;
                }else{
                    count-=4;
                }
            }
        });
    }

    private void agreeAndEnter(){
        // Cleared first so that agreeing again, for example from the disagree dialog, does not add
        // duplicate permissions.
        listPermissions.clear();
        // The first-open flag is saved as false before any permission prompt, whatever the user
        // grants.
        PreferenceUtil.savefirstopen(this, false);
        // Each bit is tested against count. With box 2 unchecked, count is 5: 5&1=1 and 5&4=4 are
        // kept, 5&2=0 is dropped, so location and phone state are requested.
        int[]arrays= new int[]{1,2,4};
        int array;
        List<Integer>numbers=new ArrayList();
        for(int i=0;i<3;i++){
            array=arrays[i] & count;
            if(array!=0){
                numbers.add(array);
            }
        }
        // If no box is checked, no request is made and the app goes straight to the welcome
        // screen.
        if(numbers.size()>0){
            for(int i:numbers){
                if(i==1){
                    listPermissions.add("android.permission.ACCESS_FINE_LOCATION");
                }else if(i==2){
                    listPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }else if(i==4){
                    listPermissions.add("android.permission.READ_PHONE_STATE");
                }
            }
            requestPermission(listPermissions.toArray(new String[listPermissions.size()]));
        }else{
            startActivity(new Intent(this, WelcomeAc.class));
            finish();
        }
    }

    private void requestPermission(String[]arrays){
        // Both the granted and the denied callbacks start WelcomeAc and finish, so a refusal does
        // not block entry.
        AndPermission.with(this)
                .runtime()
                .permission(arrays)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        List<String> permissionNames = Permission.transformText(getApplication(), data);
                        String message = getApplication().getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
                        startActivity(new Intent(UserNoticeActivity.this, WelcomeAc.class));
                        finish();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        List<String> permissionNames = Permission.transformText(getApplication(), data);
                        String message = getApplication().getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
                        startActivity(new Intent(UserNoticeActivity.this, WelcomeAc.class));
                        finish();
                    }
                })
                .start();
    }

    private void disagress(){
        // Confirmation dialog with no title. Cancel only dismisses it and leaves the user on this
        // screen.
        BaseDialog dialog =new BaseDialog(this);
        dialog.setTitleVilisy(View.GONE);
        dialog.setCancelBtnText(getString(R.string.i_think));
        dialog.setCancelBtnTextColor(R.color.title_blue);
        dialog.setContent(getString(R.string.clause_tips));
        dialog.setOkBtnText(getString(R.string.agree_and_enter));
        dialog.setOkBtnTextColor(R.color.title_blue);
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
            @Override
            public void onCommitClick() {
                // Confirming is handled exactly like tapping the enter button, using the current
                // check box selection.
                agreeAndEnter();
            }
        });
        dialog.show();
    }

}
