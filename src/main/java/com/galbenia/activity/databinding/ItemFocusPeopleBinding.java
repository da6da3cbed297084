/*
 * Inflates the item_focus_people layout and holds its root LinearLayout together with four child
 * views as final fields. Both inflate overloads end in bind, which looks each child up by id and
 * builds an instance only when all four are found. A returned binding therefore never has a null
 * field; otherwise bind throws and names the first id that was missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemFocusPeopleBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so a root of any other type fails with
     * ClassCastException before a binding exists.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Assigned only by the private constructor, which bind calls after every lookup has succeeded,
     * so this field and its siblings are non-null for the binding's whole life.
     */
    @NonNull
    public final TextView focusCancelBtn;

    @NonNull
    public final ImageView focusUserImage;

    @NonNull
    public final TextView focusUserIntegral;

    @NonNull
    public final TextView focusUserName;

    private ItemFocusPeopleBinding(@NonNull LinearLayout rootView, @NonNull TextView focusCancelBtn,
                                   @NonNull ImageView focusUserImage, @NonNull TextView focusUserIntegral,
                                   @NonNull TextView focusUserName) {
        this.rootView = rootView;
        this.focusCancelBtn = focusCancelBtn;
        this.focusUserImage = focusUserImage;
        this.focusUserIntegral = focusUserIntegral;
        this.focusUserName = focusUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no container layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_focus_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFocusPeopleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block past the constructor while id still holds the
        // failing id. For example, if focus_user_image is absent, the cancel button is found, id
        // becomes R.id.focus_user_image, and the two later lookups never run.
        missingId:
        {
            id = R.id.focus_cancel_btn;
            TextView focusCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (focusCancelBtn == null) {
                break missingId;
            }

            id = R.id.focus_user_image;
            ImageView focusUserImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (focusUserImage == null) {
                break missingId;
            }

            id = R.id.focus_user_integral;
            TextView focusUserIntegral = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (focusUserIntegral == null) {
                break missingId;
            }

            id = R.id.focus_user_name;
            TextView focusUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (focusUserName == null) {
                break missingId;
            }

            return new ItemFocusPeopleBinding((LinearLayout) rootView, focusCancelBtn, focusUserImage,
                    focusUserIntegral, focusUserName);
        }
        // getResourceName maps the int id back to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
