/*
 * Binds a LinearLayout-rooted layout whose only exposed child is a MyLinearLayoutForListView found
 * under list_view. Both inflate overloads end in bind. bind either builds the binding or throws a
 * NullPointerException carrying the resource name of list_view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyLinearLayoutForListView;
import com.galbenia.activity.R;

public final class NewAcHomeAirPage5Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one required child; without it the binding cannot be built.
     */
    public final MyLinearLayoutForListView listView;

    private NewAcHomeAirPage5Binding(@NonNull LinearLayout rootView,
            @NonNull MyLinearLayoutForListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewAcHomeAirPage5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAcHomeAirPage5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, which bind then
        // casts to LinearLayout. addView attaches it only when asked, and parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.new_ac_home_air_page5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewAcHomeAirPage5Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // With a single lookup, the break can only leave id as R.id.list_view.
        missingId: {
            id = R.id.list_view;
            MyLinearLayoutForListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new NewAcHomeAirPage5Binding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
