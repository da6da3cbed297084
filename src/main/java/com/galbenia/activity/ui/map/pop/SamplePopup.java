/*
 * A full-width popup, anchored to the bottom of the screen, that shows one sample image and a
 * close button. The caller sets the image with setSampleImageResource and then shows the popup
 * with showAlignBottom. The close button dismisses it.
 */
package com.galbenia.activity.ui.map.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.galbenia.activity.R;

public class SamplePopup extends PopupWindow implements View.OnClickListener {

    ImageView sampleImage;

    public SamplePopup(Context context) {
        super(context);

        // 设置布局的参数
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_sample_popwindow, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setFocusable and the background drawable set below, this lets a touch
        // outside the popup close it.
        setOutsideTouchable(true);
        setFocusable(true);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.color_background));

        contentView.findViewById(R.id.btn_close).setOnClickListener(this);
        sampleImage = (ImageView)contentView.findViewById(R.id.img_sample);
        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSampleImageResource(int resId){
        sampleImage.setImageResource(resId);
    }

    /**
     * 显示popupWindow
     */
    public void showAlignBottom(View parent, int xOffset) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        int windowSctreenHeight = parent.getContext().getResources().getDisplayMetrics().heightPixels;

        // Distance from the bottom of the screen to the bottom edge of parent. For example, a
        // screen height of 1920, a parent top at 1500 and a parent height of 120 give 300, so with
        // Gravity.BOTTOM the popup's bottom sits level with the parent's bottom. The xOffset
        // argument is added to this vertical offset and is not applied horizontally.
        int targetY = windowSctreenHeight - location[1] - parent.getHeight();

        this.showAtLocation(parent, Gravity.BOTTOM, 0, targetY + xOffset);
    }
}
