/*
 * Shows an update prompt whose picture starts a view intent for the address given to setData,
 * while the close text always just dismisses. After a download tap, the dialog stays open only
 * when setForceDownload(true) was called.
 */
package com.bm.pollutionmap.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.galbenia.activity.databinding.DialogVersionUpdataBinding;

/**
 * Offers a new app version: tapping the picture opens the download address; the close text dismisses, unless
 * the update is forced, in which case the prompt stays after the download starts.
 */
public class DialogVersionUpdata extends Dialog {

    private final DialogVersionUpdataBinding binding;
    private String url;
    private boolean forceDownload;

    public DialogVersionUpdata(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogVersionUpdataBinding.inflate(getLayoutInflater());
        binding.tvClose.setText(android.R.string.cancel);
        binding.tvClose.setOnClickListener(v -> dismiss());
        binding.idUpdateImg.setOnClickListener(v -> download());
        setContentView(binding.getRoot());
    }

    public void setData(String version, String url) {
        this.url = url;
        // The version string is used only as the picture's content description, which
        // accessibility services read.
        binding.idUpdateImg.setContentDescription(version);
    }

    public void setForceDownload(boolean force) {
        forceDownload = force;
    }

    public void setCancelBtnVisible(boolean visible) {
        binding.tvClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void download() {
        try {
            // NEW_TASK allows the start from a context that is not an activity. If no app can open
            // the address, the exception is ignored.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        // With force off, the dialog dismisses whether or not an app opened the address.
        if (!forceDownload) {
            dismiss();
        }
    }
}
