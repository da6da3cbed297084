/*
 * A right-side panel that switches an AMap between the normal 2D map and satellite imagery. The
 * constructor inflates the panel once. show attaches it to a parent and, over 400 ms, slides the
 * content in from the right while fading in a dark backdrop, and hide plays the reverse and
 * detaches the panel when the animation ends. hide reads the parentView stored by show, so show
 * must come first. Tapping a mode sets the map type, tells the listener, and hides the panel.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.galbenia.activity.R;

/**
 * 模式切换页面
 */
public class MapModeChangeView implements View.OnClickListener{
    /**
     * Set by show and read by hide for the slide width and for removal.
     */
    ViewGroup parentView;
    Context context;

    AMap aMap;
    View contentView,containerLayout,satelliteLayout,_2dLayout;

    OnModeChangeListener listener;

    public MapModeChangeView(Context context, AMap aMap, OnModeChangeListener listener) {
        this.context = context;
        this.aMap = aMap;
        this.listener = listener;

        // Inflated once and reused, so the selection state survives repeated show and hide calls.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_map_flootwindow_right,null);
        contentView.findViewById(R.id.ibtn_close).setOnClickListener(this);
        containerLayout = contentView.findViewById(R.id.content_layout);
        satelliteLayout = contentView.findViewById(R.id.layout_mode_satellite);
        _2dLayout = contentView.findViewById(R.id.layout_mode_2d);
        satelliteLayout.setOnClickListener(this);
        _2dLayout.setOnClickListener(this);

        // 2D starts out marked as selected, and no map call is made until the user taps a mode.
        _2dLayout.setSelected(true);
    }

    public void show(ViewGroup parentView){
        this.parentView = parentView;
        // The panel is reattached only when its parent differs, and it is removed from any old
        // parent first, because Android rejects adding a view that already has a parent.
        if (contentView.getParent() != parentView) {
            if(contentView.getParent() != null){
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // MATCH_PARENT in both dimensions, so the dimmed backdrop covers the whole
            // parent.
            parentView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The width is read when show is called. If the parent is not laid out yet, getWidth
        // returns 0 and the panel appears without sliding.
        int width = parentView.getWidth();
        int toColor = context.getResources().getColor(R.color.color_black_p30);
        ValueAnimator animator = ValueAnimator.ofFloat(0,1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The offset goes from the full width to 0. For example, a width of 1080 at value
                // 0.5 gives 540.
                containerLayout.setTranslationX(width*(1- value));

                int red = Color.red(toColor);
                int green = Color.green(toColor);
                int blue = Color.blue(toColor);
                // Only the alpha animates, from 0 up to the resource colour's alpha, while red,
                // green and blue stay fixed.
                int alpha = (int) (Color.alpha(toColor)*value);
                contentView.setBackgroundColor(Color.argb(alpha, red,green,blue));
            }
        });
        animator.setDuration(400);
        animator.start();
    }

    public void hide(){
        int width = parentView.getWidth();
        int toColor = context.getResources().getColor(R.color.color_black_p30);
        ValueAnimator animator = ValueAnimator.ofFloat(0,1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The reverse of show: the offset grows from 0 to the full width while the
                // backdrop alpha falls back to 0.
                containerLayout.setTranslationX(width*value);

                int red = Color.red(toColor);
                int green = Color.green(toColor);
                int blue = Color.blue(toColor);
                int alpha = (int) (Color.alpha(toColor)*(1-value));
                contentView.setBackgroundColor(Color.argb(alpha, red,green,blue));
            }
        });
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is removed only on animation end, not on cancel.
                parentView.removeView(contentView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // A mode tap updates both selection flags, switches the map type when aMap is set,
        // notifies the listener, and then hides the panel.
        switch (v.getId()){
            case R.id.layout_mode_2d:
                _2dLayout.setSelected(true);
                satelliteLayout.setSelected(false);
                if(aMap != null){
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }
                if(listener != null){
                    listener.onChanged(OnModeChangeListener.MODE_2D);
                }
                hide();
                break;
            case R.id.layout_mode_satellite:
                _2dLayout.setSelected(false);
                satelliteLayout.setSelected(true);
                if(aMap != null){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
                if(listener != null){
                    listener.onChanged(OnModeChangeListener.MODE_SATELLITE);
                }
                hide();
                break;
            case R.id.ibtn_close:
                hide();
                break;
        }
    }

    public interface OnModeChangeListener{
        /**
         * The mode constants equal AMap's own map-type values, so a listener can pass them
         * straight to setMapType.
         */
        final int MODE_2D = AMap.MAP_TYPE_NORMAL;
        final int MODE_SATELLITE = AMap.MAP_TYPE_SATELLITE;

        void onChanged(int mode);
    }
}
