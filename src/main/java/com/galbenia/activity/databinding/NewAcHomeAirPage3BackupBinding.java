/*
 * Binds a LinearLayout-rooted layout that carries two TextViews, tv_index and tv_paiming, and
 * exposes them as final fields. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up both from the root and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class NewAcHomeAirPage3BackupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView tvIndex;

    public final TextView tvPaiming;

    private NewAcHomeAirPage3BackupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex,
            @NonNull TextView tvPaiming) {
        this.rootView = rootView;
        this.tvIndex = tvIndex;
        this.tvPaiming = tvPaiming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirPage3BackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirPage3BackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind always gets the layout root and never
        // the parent.
        View root = inflater.inflate(R.layout.new_ac_home_air_page3_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirPage3BackupBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // If tv_index is absent, the block exits with id still R.id.tv_index, and tv_paiming is
        // never looked up.
        missingId: {
            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_paiming;
            TextView tvPaiming = ViewBindings.findChildViewById(rootView, id);
            if (tvPaiming == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NewAcHomeAirPage3BackupBinding((LinearLayout) rootView, tvIndex, tvPaiming);
        }
        // Only reached through a break, so id always holds a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
