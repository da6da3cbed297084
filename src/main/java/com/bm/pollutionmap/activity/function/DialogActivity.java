/*
 * Dialog-style screen that shows a single confirmation message. Intent extra "flag" set to 1 shows
 * the pull_black_success text, and any other value, including the default 0, shows report_success.
 * Tapping the close button or releasing a touch on the shadow area finishes it with a fade-out
 * animation.
 */
package com.bm.pollutionmap.activity.function;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity;
import com.galbenia.activity.R;

public class DialogActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    
    private View shadow_view;
    private ImageView ibtn_close;
    private TextView content;
    public static final String EXTRA_FLAG = "flag";
    private int flag;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog); 
        flag = getIntent().getIntExtra(EXTRA_FLAG, 0);
        content = (TextView)findViewById(R.id.id_content);
        ibtn_close = (ImageView)findViewById(R.id.btn_close);
        ibtn_close.setOnClickListener(this);
        shadow_view = findViewById(R.id.shadow_view);
        shadow_view.setOnTouchListener(this);
        if(1 == flag){
            content.setText(getString(R.string.pull_black_success));
        }else{
            content.setText(getString(R.string.report_success));
        }
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_close){
            overridePendingTransition(0, R.anim.alpha_out);
            this.finish();
        }
    }

    //点击阴影部分关闭
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_CANCEL is included so an interrupted touch also closes the screen. Returning
        // false leaves the event unconsumed.
        if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL){
            finish();
            overridePendingTransition(0, R.anim.alpha_out);
        } 
        return false;
    }

}
