/*
 * Full-width popup that shows a sample image with a close button and slides in and out with a
 * custom animation. showAlignBottom places it relative to an anchor view, and
 * setSampleImageResource swaps the image.
 */
package com.bm.pollutionmap.activity.map.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galbenia.activity.R;

public class SamplePopup extends PopupWindow implements View.OnClickListener  {
    ImageView sampleImage;
    public SamplePopup( Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sample_pop, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Together with focus, this lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        sampleImage=view.findViewById(R.id.sample_view);
        //设置动画效果
        setAnimationStyle(R.style.AnimationPopRightInOut);

    }

    public void showAlignBottom(View view,int upHeight){
        int []ints=new int[2];
        view.getLocationInWindow(ints);
        int height=view.getContext().getResources().getDisplayMetrics().heightPixels;

        // The y offset from the bottom is the gap between the anchor's bottom edge and the display
        // height, plus upHeight. For example, with a display height of 1920, an anchor top of 1500
        // and an anchor height of 120, the gap is 300, so an upHeight of 50 puts the popup's
        // bottom 350 pixels above the bottom.
        showAtLocation(view,Gravity.BOTTOM,0,height-ints[1]-view.getHeight()+upHeight);
    }

    public void setSampleImageResource(int resId){
        sampleImage.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close)
            this.dismiss();
    }


}
