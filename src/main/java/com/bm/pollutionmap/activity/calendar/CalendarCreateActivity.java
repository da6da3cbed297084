/*
 * Shows a CalendarCreateFragment under a title bar whose right-hand button depends on the
 * CalendarMode passed in the "mode" extra. In YEAR mode that button opens a dialog with the
 * publishing rules; in any other mode it asks the fragment to upload the selected image. The back
 * button and system back both return RESULT_OK with the fragment's current year in the "year"
 * extra. Both paths read the fragment, which is only created in onStart.
 */
package com.bm.pollutionmap.activity.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.Utils;
import com.galbenia.activity.R;

public class CalendarCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ibtn_back holds the view with id ibtn_right, not the back button. Its label is set by
     * setMode.
     */
    private TextView ibtn_back, mTitleText;
    private CalendarMode mode;
    CalendarCreateFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_create);

        Utils.setStatusBarColor(CalendarCreateActivity.this,
                ContextCompat.getColor(mContext,R.color.title_blue));

        // If the extra is missing, mode is null. setMode then takes the non-YEAR branch, so the
        // button shows "publish".
        mode = (CalendarMode) getIntent().getSerializableExtra("mode");
        configureTitleBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment is started on the first onStart only, so returning to this screen keeps
        // the same instance.
        if (fragment == null) {
            // All intent extras, including "mode", are passed on to the fragment as its arguments.
            fragment = (CalendarCreateFragment) startFragment(R.id.frame_layout,
                    CalendarCreateFragment.class.getName(), getIntent().getExtras(), false);
        }
    }

    private void configureTitleBar() {
        mTitleText = findViewById(R.id.title);
        mTitleText.setOnClickListener(this);
        mTitleText.setText(R.string.calendar_create);

        findViewById(R.id.ibtn_back).setOnClickListener(this);

        ibtn_back = (TextView) findViewById(R.id.ibtn_right);
        ibtn_back.setOnClickListener(this);

        // This must run after mode is read and after ibtn_back is looked up, because setMode
        // writes that view's text.
        setMode(mode);
    }

    /**
     * Any value other than YEAR, null included, gets the publish label and routes the right-hand
     * button to the image upload.
     */
    public void setMode(CalendarMode mode) {
        this.mode = mode;
        if (mode == CalendarMode.YEAR) {
            ibtn_back.setText(getString(R.string.release_rules));
        } else {
            ibtn_back.setText(getString(R.string.publish));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                // The caller gets the year shown in the fragment, the same result that
                // onBackPressed returns.
                int year = fragment.getCurrentYear();
                Intent data = new Intent();
                data.putExtra("year", year);
                setResult(Activity.RESULT_OK, data);
                finishSelf();
                break;
            case R.id.ibtn_right:
                if (mode == CalendarMode.YEAR) {
                    setDialog();
                } else {
                    fragment.uploadImageSelected();
                }

                break;

        }
    }

    @Override
    public void onBackPressed() {
        int year = fragment.getCurrentYear();
        Intent data = new Intent();
        data.putExtra("year", year);
        setResult(Activity.RESULT_OK, data);
        finishSelf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog is shown before its views are looked up. Its commit button only dismisses it.
     */
    private void setDialog(){
        final Dialog dialog = DialogUtil.showDialog(this);
        dialog.show();
        TextView title = (TextView)dialog.findViewById(R.id.dialog_title);
        TextView content = (TextView)dialog.findViewById(R.id.dialog_content);
        title.setText(getString(R.string.year_publish_rule_title));
        content.setText(getString(R.string.year_publish_rule));
        content.setTextColor(getResources().getColor(R.color.text_color_weight));
        Button btn_commit = (Button)dialog.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
