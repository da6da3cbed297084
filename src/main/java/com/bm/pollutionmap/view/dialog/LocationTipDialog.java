/*
 * Builds a location prompt dialog on BaseDialog.Builder: a centered layout with an icon, a tip
 * text, a rounded confirm button and a "later" option. Either tap dismisses the dialog and, if a
 * listener is set, reports confirm or cancel along with the dialog. The icon and text setters can
 * be chained and rely on the views found in the constructor.
 */
package com.bm.pollutionmap.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;

public class LocationTipDialog {
    /***
     * 定位权限
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private ImageView imgIcon;
        private Button btnLocation;
        private TextView tvTalkLater;
        private TextView tvContent;
        private OnListener mListener;

        public Builder(Activity activity) {
            super(activity);
            // Order matters: the layout is set before initView looks up its views, and those views
            // must exist before they are registered for clicks.
            setContentView(R.layout.ipe_location_dialog_layout);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            initView();
            setOnClickListener(btnLocation, tvTalkLater);

        }

        private void initView() {

            imgIcon = findViewById(R.id.img_icon);
            btnLocation = findViewById(R.id.btn_open_location);


            tvTalkLater = findViewById(R.id.tv_talk_later);
            tvContent = findViewById(R.id.tv_tips);
            //圆角
            GradientDrawable drawable = new GradientDrawable();
            // A rounded background with 20 dp corners, converted to pixels, which replaces any
            // background set in the layout.
            drawable.setCornerRadius(DensityUtil.dip2px(20));
            drawable.setColor(Color.parseColor("#FF437EDE"));
            btnLocation.setBackground(drawable);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_open_location) {
                // dismiss is called before the listener receives getDialog()'s result; with no
                // listener, a tap only closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }

            } else if (id == R.id.tv_talk_later) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }


        public Builder setIcon(int res) {

            imgIcon.setImageResource(res);
            return this;
        }

        public Builder setTextContent(String content) {
            tvContent.setText(content);
            return this;

        }

        /**
         * The listener is optional; onCancel has an empty default, so only onConfirm needs
         * implementing.
         */
        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }


    }

    /**
     * 点击事件回调
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
