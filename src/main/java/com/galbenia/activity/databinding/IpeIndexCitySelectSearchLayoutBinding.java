/*
 * Binds a RelativeLayout holding an EditText and an ImageView. inflate loads it detached, adds it
 * to the parent when asked and passes the root to bind. bind looks up the edit text, then the
 * image, and throws a NullPointerException naming the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeIndexCitySelectSearchLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final EditText searchEdit;

    /**
     * Takes searchEdit before clearImage, the reverse of the field declaration order; bind passes
     * them this way.
     */
    public IpeIndexCitySelectSearchLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchEdit,
            @NonNull ImageView clearImage) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.clearImage = clearImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeIndexCitySelectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(2131493428, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeIndexCitySelectSearchLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id on the failed lookup. With the edit text present but the image absent,
        // id is 2131297871 when the block exits.
        missingId: {
            id = 2131297017;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = 2131297871;
            ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both children are found.
            return new IpeIndexCitySelectSearchLayoutBinding((RelativeLayout) rootView, searchEdit, clearImage);
        }
        // getResourceName turns the failed id into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
