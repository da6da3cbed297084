/*
 * Wraps the layout_other_user_calendar_header layout: a RelativeLayout root with a focus button
 * and a back button. It also holds two avatar-and-name pairs, one under a horizontal title
 * container and one under a vertical one. Both inflate overloads hand the inflated root to bind.
 * bind checks all eight children by id in a fixed order and throws on the first absent one. A
 * returned binding therefore always has both pairs and both containers set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;

public final class LayoutOtherUserCalendarHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnFocus;

    /**
     * BTImageButton comes from com.bm.pollutionmap.view.bubble. findChildViewById infers the type,
     * so no cast appears at the lookup.
     */
    public final BTImageButton ibtnBack;

    /**
     * Paired with userName1. ivAvatar2 and userName2 form the second pair, and every view in both
     * pairs is required.
     */
    public final RoundImageView ivAvatar1;

    public final RoundImageView ivAvatar2;

    /**
     * Both title containers are required, even when only one is shown. If either id is absent,
     * bind throws instead of leaving a field null.
     */
    public final LinearLayout titleLayoutUserHorizon;

    public final LinearLayout titleLayoutUserVertical;

    public final TextView userName1;

    public final TextView userName2;

    private LayoutOtherUserCalendarHeaderBinding(RelativeLayout rootView, Button btnFocus, BTImageButton ibtnBack,
            RoundImageView ivAvatar1, RoundImageView ivAvatar2, LinearLayout titleLayoutUserHorizon,
            LinearLayout titleLayoutUserVertical, TextView userName1, TextView userName2) {
        this.rootView = rootView;
        this.btnFocus = btnFocus;
        this.ibtnBack = ibtnBack;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.titleLayoutUserHorizon = titleLayoutUserHorizon;
        this.titleLayoutUserVertical = titleLayoutUserVertical;
        this.userName1 = userName1;
        this.userName2 = userName2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutOtherUserCalendarHeaderBinding inflate(LayoutInflater inflater) {
        // Detached inflation. The caller adds getRoot to a view tree.
        return inflate(inflater, null, false);
    }

    public static LayoutOtherUserCalendarHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_other_user_calendar_header, parent, false);
        // Runs after inflation, so a null parent combined with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOtherUserCalendarHeaderBinding bind(View rootView) {
        int id;
        // Order of checks: btn_focus, ibtn_back, iv_avatar1, iv_avatar2,
        // title_layout_user_horizon, title_layout_user_vertical, user_name1, user_name2. id is set
        // before each lookup. If iv_avatar2 were absent, for example, the break would leave id at
        // R.id.iv_avatar2 and skip the last four lookups.
        missingId: {
            id = R.id.btn_focus;
            Button btnFocus = ViewBindings.findChildViewById(rootView, id);
            if (btnFocus == null) {
                break missingId;
            }

            id = R.id.ibtn_back;
            BTImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.iv_avatar1;
            RoundImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar2;
            RoundImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.title_layout_user_horizon;
            LinearLayout titleLayoutUserHorizon = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutUserHorizon == null) {
                break missingId;
            }

            id = R.id.title_layout_user_vertical;
            LinearLayout titleLayoutUserVertical = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutUserVertical == null) {
                break missingId;
            }

            id = R.id.user_name1;
            TextView userName1 = ViewBindings.findChildViewById(rootView, id);
            if (userName1 == null) {
                break missingId;
            }

            id = R.id.user_name2;
            TextView userName2 = ViewBindings.findChildViewById(rootView, id);
            if (userName2 == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeed. The root cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new LayoutOtherUserCalendarHeaderBinding((RelativeLayout) rootView, btnFocus, ibtnBack, ivAvatar1,
                    ivAvatar2, titleLayoutUserHorizon, titleLayoutUserVertical, userName1, userName2);
        }
        // The id left by the failed step names the missing view in the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
