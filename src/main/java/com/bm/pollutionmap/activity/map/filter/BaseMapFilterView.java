/*
 * Builds a sliding map option panel from a layout holding a close button and a container, and lets
 * a subclass supply the panel's content by overriding onCreateView, which the constructor calls
 * once. show attaches the panel to a given parent and hide slides it out, and each then notifies
 * the OnFilterListener if one is set. isShowing reports whether the panel currently has a parent.
 */
package com.bm.pollutionmap.activity.map.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.pollutionmap.view.panel.SlidingOutLayout;

public class BaseMapFilterView implements View.OnClickListener {

    protected Context context;
    protected SlidingOutLayout contentView;
    protected ViewGroup parentView;
    protected ViewGroup containerLayout;
    protected OnFilterListener listener;
    protected View frameLayout;

    public BaseMapFilterView(Context context, OnFilterListener listener) {
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = (SlidingOutLayout) inflater.inflate(R.layout.view_map_option, null);
        contentView.findViewById(R.id.close).setOnClickListener(this);
        containerLayout = (ViewGroup) contentView.findViewById(R.id.container_layout);
        frameLayout = contentView.findViewById(R.id.frame_layout);
        // This runs inside the base constructor, so a subclass override executes before that
        // subclass's own field initialisers and constructor body.
        View contentView = onCreateView(inflater, containerLayout);
        if (contentView != null) {
            addContentView(contentView);
        }
    }

    /**
     * Each added view fills the container in both directions; a null view is ignored.
     */
    public void addContentView(View contentView) {
        if (contentView != null) {
            containerLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns the first child of the container, or null when nothing has been added.
     */
    public View getContentView() {
        if (containerLayout.getChildCount() > 0) {
            return containerLayout.getChildAt(0);
        }
        return null;
    }

    public void hide() {
        contentView.hide(true);
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Tied to attachment only: the panel counts as showing for as long as it has any parent view.
     */
    public boolean isShowing() {
        return contentView.getParent() != null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                hide();
                break;
        }
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void show(ViewGroup container) {
        contentView.show(container);
        if (listener != null) {
            listener.onShow();
        }
    }

    public interface OnFilterListener {
        void onClose();

        void onShow();
    }
}
