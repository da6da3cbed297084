/*
 * Binds the ipe_common_setting_layout resource to typed fields: three constraint layouts, a nested
 * title bar binding, two images and five text views. inflate creates the view tree and hands its
 * root to bind. bind looks the views up one by one in a fixed order and throws on the first one it
 * cannot find. Most field names differ from their resource IDs (firstLayout is found under
 * settingFirstLayout, textOne under settingTextOne), so searching the layout for a field name can
 * miss.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCommonSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * A nested binding built from the view with ID titlebar. The other bindings here that hold a
     * title bar look up title instead.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * The argument order must match the fields. The three constraint layouts, two images and five
     * text views share types, so swapped arguments still compile.
     */
    public IpeCommonSettingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titlebar = titlebar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeCommonSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is added to it just when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ipe_common_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeCommonSettingLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A failed lookup breaks to the throw with id set to the resource ID, not the field name.
        // Example: if settingTextThree is absent, the message names settingTextThree even though
        // the field is textThree, and settingTextFour and settingTextFive are never checked.
        missingId: {
            id = R.id.settingFirstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.settingSecondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // Unlike the two layouts before it, this ID has no setting prefix and matches the
            // field name.
            id = R.id.thirdLayout;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The nested bind runs before the image and text lookups. A titlebar view that is not
            // a TitleBarView therefore throws ClassCastException here, and the later views are
            // never checked.
            IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // From here on, the text views come from IDs with the setting prefix.
            id = R.id.settingTextOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.settingTextTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.settingTextThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.settingTextFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.settingTextFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all eleven lookups succeed.
            return new IpeCommonSettingLayoutBinding((ConstraintLayout) rootView, firstLayout,
                    secondLayout, thirdLayout, binding_titlebar, imageOne, imageTwo, textOne,
                    textTwo, textThree, textFour, textFive);
        }
        // Resolves the stored ID to its resource name, so the exception names the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
