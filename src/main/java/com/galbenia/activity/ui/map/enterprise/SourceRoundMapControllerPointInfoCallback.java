/*
 * Fills the popup views that the controller passed in once the detail request for a tapped source
 * returns, then attaches the button's action. Failure only shows a toast and leaves the popup as
 * it was. When clicked, the button either starts the login screen for a result or opens the
 * company detail page in BrowserActivity, using several context accessors on the controller.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.hjq.toast.ToastUtils;

/**
 * Callback that fills the popup for one pollution source and wires its button.
 */
class SourceRoundMapControllerPointInfoCallback implements BaseApi.INetCallback<ApiMapUtils.PollutionInfo> {
    /**
     * The popup's views are held from construction so that onSuccess can write into them when the
     * response arrives.
     */
    private final SourceRoundMapController controller;
    private final TextView titleView;
    private final TextView subtitleView;
    private final View detailContainer;
    private final TextView detailName;
    private final TextView detailValue;
    private final Button button;

    SourceRoundMapControllerPointInfoCallback(SourceRoundMapController controller, TextView titleView, TextView subtitleView, View detailContainer, TextView detailName, TextView detailValue, Button button) {
        this.controller = controller;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailContainer = detailContainer;
        this.detailName = detailName;
        this.detailValue = detailValue;
        this.button = button;
    }

    @Override
    public void onFail(String t, String errmsg) {
        // On failure the title is not set and this callback attaches no listener to the button.
        ToastUtils.show(errmsg);
    }

    @Override
    public void onSuccess(String t, ApiMapUtils.PollutionInfo info) {
        // The title is always set, even when it is empty.
        titleView.setText(info.title);
        // Subtitle and detail views are only ever made visible here, never hidden, so their
        // starting visibility must come from the layout or the caller.
        if (!TextUtils.isEmpty(info.subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(info.subtitle);
        }
        // A detail value of zero is treated as absent and the detail row is not shown.
        if (info.detailValue != 0) {
            detailContainer.setVisibility(View.VISIBLE);
            detailName.setText(info.detailName);
            detailValue.setText(String.valueOf(info.detailValue));
        }
        // This listener replaces any earlier one on the button. The login checks run at click
        // time, not at bind time, so logging in after the popup opens changes which branch is
        // taken.
        button.setOnClickListener((View v) -> {
            // Login is asked for only when the user is logged out and getMk returns "0" in both
            // checks; otherwise the company detail page opens.
            if (!PreferenceUtil.getLoginStatus(SourceRoundMapController.getLoginStatusContext(controller)) && TextUtils.equals(PreferenceUtil.getMk(SourceRoundMapController.getMkContext(controller)), "0") && TextUtils.equals("0", PreferenceUtil.getMk(SourceRoundMapController.getMkCheckContext(controller)))) {
                // getLoginActivity must return an Activity, or the cast throws. The login result
                // comes back through that activity's onActivityResult with request code 261.
                Intent intent = new Intent(SourceRoundMapController.getLoginIntentContext(controller), QuickLoginActivity.class);
                ((Activity) SourceRoundMapController.getLoginActivity(controller)).startActivityForResult(intent, 261);
            } else {
                Intent intent = new Intent(SourceRoundMapController.getBrowserIntentContext(controller), BrowserActivity.class);
                // These extras are passed by string key, so the keys must match the ones
                // BrowserActivity reads.
                intent.putExtra("hide_title", true);
                // The company id is formatted into the detail URL template.
                intent.putExtra("browser_url", String.format(WebUrl.getCOMPANY_DETAIL(), info.id));
                SourceRoundMapController.getBrowserStartContext(controller).startActivity(intent);
            }
        });
    }
}
