/*
 * Gives typed access to the activity_weilan_vip layout, which this binding needs to hold one
 * TextView plus its LinearLayout root. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the single view by id and throws a NullPointerException naming it if it
 * is absent.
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

@SuppressWarnings("ALL")
public final class ActivityWeilanVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView idWeilanVipRegister;

    /**
     * This constructor is private, so bind is the only way in, and the stored view is never null.
     */
    private ActivityWeilanVipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView idWeilanVipRegister) {
        this.rootView = rootView;
        this.idWeilanVipRegister = idWeilanVipRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeilanVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeilanVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not left to the inflater, so the returned root is the layout's own root.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_weilan_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeilanVipBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.id_weilan_vip_register;
            // A null result means no view below the root has this id. A view with the id but not a
            // TextView throws ClassCastException here instead.
            TextView idWeilanVipRegister = ViewBindings.findChildViewById(rootView, id);
            if (idWeilanVipRegister == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's outer element is not a
            // LinearLayout. It comes after the lookup, so a missing view is reported first.
            return new ActivityWeilanVipBinding((LinearLayout) rootView, idWeilanVipRegister);
        }
        // With only one lookup, id can only hold R.id.id_weilan_vip_register here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
