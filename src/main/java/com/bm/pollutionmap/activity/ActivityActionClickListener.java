/*
 * Forwards a view click to BaseActivity.runFlingAnimation, passing the activity, id array and mode
 * captured when the listener was built, plus the clicked view.
 */
package com.bm.pollutionmap.activity;

import android.view.View;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int[] ids;
    public final int mode;

    @Override
    public final void onClick(View paramView) {
        BaseActivity.runFlingAnimation(this.activity, this.ids, this.mode, null, paramView);
    }

    public ActivityActionClickListener(BaseActivity activity, int[] ids, int mode, BaseActivity.OnFlingFinishListener onFlingFinishListener) {
        this.activity = activity;
        this.ids = ids;
        this.mode = mode;
    }
}
