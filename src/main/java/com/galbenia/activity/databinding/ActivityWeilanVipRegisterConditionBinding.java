/*
 * Gives typed access to the activity_weilan_vip_register_condition layout: a LinearLayout root and
 * one TextView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * the TextView by id and either builds the binding or throws a NullPointerException naming the
 * missing resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * The binding holds exactly two views, both final, for the life of the instance.
 */
@SuppressWarnings("ALL")
public final class ActivityWeilanVipRegisterConditionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idWeilanVipRegisterSubmit;

    /**
     * This constructor is private and does no null checks, so it depends on bind having rejected a
     * missing view first.
     */
    private ActivityWeilanVipRegisterConditionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView idWeilanVipRegisterSubmit) {
        this.rootView = rootView;
        this.idWeilanVipRegisterSubmit = idWeilanVipRegisterSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeilanVipRegisterConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeilanVipRegisterConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. Adding to it
        // happens separately, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_weilan_vip_register_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after any attach, so a failing bind leaves root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWeilanVipRegisterConditionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.id_weilan_vip_register_submit;
            // If a view with this id exists but is not a TextView, this assignment throws
            // ClassCastException rather than falling into the missing-view branch.
            TextView idWeilanVipRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (idWeilanVipRegisterSubmit == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only once the lookup has succeeded. A root of any
            // other class throws ClassCastException here.
            return new ActivityWeilanVipRegisterConditionBinding((LinearLayout) rootView,
                    idWeilanVipRegisterSubmit);
        }
        // The message carries the full package:type/entry name of id_weilan_vip_register_submit,
        // the only id this method checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
