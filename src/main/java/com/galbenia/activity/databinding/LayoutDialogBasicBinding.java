/*
 * Binds an inflated layout_dialog_basic tree, with a RelativeLayout root, to a binding that
 * exposes a single required TextView, id_content. inflate creates the tree and passes its root to
 * bind. bind finds that one child and throws, naming its id, if it is absent. Both fields are set
 * once in the private constructor and never change.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * View binding for layout/layout_dialog_basic.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutDialogBasicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idContent;

    // Only bind calls this, after id_content was found.
    private LayoutDialogBasicBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView idContent) {
        this.rootView = rootView;
        this.idContent = idContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout params; attaching is done separately below,
        // and requesting it requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogBasicBinding bind(@NonNull View rootView) {
        // On a missing required view, leaves the block with its id.
        int id;
        missingId: {
            // There is only one lookup, so whenever the block is left, id is id_content.
            id = R.id.id_content;
            TextView idContent = ViewBindings.findChildViewById(rootView, id);
            if (idContent == null) {
                break missingId;
            }

            return new LayoutDialogBasicBinding((RelativeLayout) rootView, idContent);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
