/*
 * Inflates the item_home_four_backup layout and binds its LinearLayout root and three text views.
 * Calling either inflate overload or bind on an existing view yields a binding only when all three
 * children are present. bind checks them in declaration order and throws NullPointerException
 * naming the first one absent.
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

public final class ItemHomeFourBackupBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so that view must be a LinearLayout or a
     * ClassCastException follows.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only once, through the private constructor, after bind has confirmed this view exists;
     * the same holds for the other two text fields.
     */
    @NonNull
    public final TextView tvCityname;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvIndexCount;

    private ItemHomeFourBackupBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tvCityname, @NonNull TextView tvIndex,
                                      @NonNull TextView tvIndexCount) {
        this.rootView = rootView;
        this.tvCityname = tvCityname;
        this.tvIndex = tvIndex;
        this.tvIndexCount = tvIndexCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeFourBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeFourBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, and addView below does the attaching. That call needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_four_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeFourBackupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is the error exit: each null lookup breaks out with id left at the
        // view that failed. For example, when tv_index is missing, tv_cityname is found first, id
        // equals R.id.tv_index, and tv_index_count is never searched.
        missingId:
        {
            id = R.id.tv_cityname;
            TextView tvCityname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCityname == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_index_count;
            TextView tvIndexCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIndexCount == null) {
                break missingId;
            }

            return new ItemHomeFourBackupBinding((LinearLayout) rootView, tvCityname, tvIndex,
                    tvIndexCount);
        }
        // getResourceName gives the readable package:type/entry form of id, so the failure names a
        // layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
