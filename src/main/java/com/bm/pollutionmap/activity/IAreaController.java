/*
 * A pluggable piece of fragment UI: subclasses build their view from an inflater and get
 * BaseFragment's lifecycle callbacks; only getView and onViewCreated are required, the other hooks
 * are empty.
 */
package com.bm.pollutionmap.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class IAreaController {

    protected Context context;

    protected View rootView;

    public IAreaController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View getView(LayoutInflater inflater);

    public void onDestroy() {

    }

    public void onDestroyView() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public abstract void onViewCreated(View rootView);
}
