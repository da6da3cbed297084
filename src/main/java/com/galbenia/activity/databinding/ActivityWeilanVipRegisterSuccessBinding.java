/*
 * Gives typed access to the activity_weilan_vip_register_success layout: one TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the TextView by id, and the private constructor stores it. A missing view ends bind with a
 * NullPointerException naming its resource, so a binding never holds a null view.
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
 * The fields are final and public, so callers act on the inflated views directly and cannot swap
 * them.
 */
@SuppressWarnings("ALL")
public final class ActivityWeilanVipRegisterSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idWeilanVipRegisterSuccessSubmit;

    private ActivityWeilanVipRegisterSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView idWeilanVipRegisterSuccessSubmit) {
        this.rootView = rootView;
        this.idWeilanVipRegisterSuccessSubmit = idWeilanVipRegisterSuccessSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeilanVipRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeilanVipRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's root and not the parent.
        // Attaching, if requested, happens below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_weilan_vip_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeilanVipRegisterSuccessBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.id_weilan_vip_register_success_submit;
            // findChildViewById returns null if no view under the root has this id. A view found
            // with the id but of another class throws ClassCastException at this assignment.
            TextView idWeilanVipRegisterSuccessSubmit = ViewBindings.findChildViewById(rootView, id);
            if (idWeilanVipRegisterSuccessSubmit == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded. The cast requires the outer element of the
            // layout to be a LinearLayout.
            return new ActivityWeilanVipRegisterSuccessBinding((LinearLayout) rootView,
                    idWeilanVipRegisterSuccessSubmit);
        }
        // Only one id is checked, so the name always refers to
        // id_weilan_vip_register_success_submit. getResourceName throws
        // Resources.NotFoundException itself if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
