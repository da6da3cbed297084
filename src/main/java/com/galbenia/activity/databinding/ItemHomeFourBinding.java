/*
 * Inflates the item_home_four layout and binds its FrameLayout root and three text views. The
 * inflate overloads always pass through bind, which finds each child by id in turn. It builds the
 * binding only if none is missing and otherwise throws NullPointerException with the missing
 * resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemHomeFourBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so binding a view of a different class throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only ever assigned by the private constructor after bind found the view, so it is non-null,
     * as are tvIndex and tvIndexCount.
     */
    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvIndexCount;

    private ItemHomeFourBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCityName,
                                @NonNull TextView tvIndex, @NonNull TextView tvIndexCount) {
        this.rootView = rootView;
        this.tvCityName = tvCityName;
        this.tvIndex = tvIndex;
        this.tvIndexCount = tvIndexCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFourBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching is a separate
        // addView call that needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_four, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFourBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On the first failed lookup, control leaves this block with id naming that view. For
        // example, a layout lacking tv_index_count passes the first two lookups and fails with id
        // equal to R.id.tv_index_count.
        missingId:
        {
            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_index_count;
            TextView tvIndexCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexCount == null) {
                break missingId;
            }

            return new ItemHomeFourBinding((FrameLayout) rootView, tvCityName, tvIndex, tvIndexCount);
        }
        // Resolves the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
