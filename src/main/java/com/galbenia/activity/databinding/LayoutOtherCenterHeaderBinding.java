/*
 * Wraps the layout_other_center_header layout: a LinearLayout root with a focus button and a
 * RoundImageView avatar. inflate creates the root, attaching it to a parent only when asked, and
 * passes it to bind. bind then requires both children by id before building the binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class LayoutOtherCenterHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnFocus;

    /**
     * RoundImageView is a custom view from com.bm.pollutionmap.view. The lookup returns it already
     * typed, with no explicit cast.
     */
    public final RoundImageView ivAvatar;

    private LayoutOtherCenterHeaderBinding(LinearLayout rootView, Button btnFocus, RoundImageView ivAvatar) {
        this.rootView = rootView;
        this.btnFocus = btnFocus;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutOtherCenterHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOtherCenterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_other_center_header, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOtherCenterHeaderBinding bind(View rootView) {
        int id;
        // If btn_focus is missing, the block exits at once and iv_avatar is never checked. id then
        // still holds R.id.btn_focus for the error.
        missingId: {
            id = R.id.btn_focus;
            Button btnFocus = ViewBindings.findChildViewById(rootView, id);
            if (btnFocus == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root cast throws if the layout root is
            // not a LinearLayout.
            return new LayoutOtherCenterHeaderBinding((LinearLayout) rootView, btnFocus, ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
