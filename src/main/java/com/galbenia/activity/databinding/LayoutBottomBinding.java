/*
 * Binds an inflated layout_bottom tree, whose root is a RadioGroup, to final fields for its five
 * radio buttons. inflate creates the tree and passes the root to bind, which looks up each button
 * by id in a fixed order. bind throws on the first button that is missing, naming its id. llBottom
 * is the root group itself, so it is taken by a cast rather than a lookup. All fields are set once
 * in the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * View binding for layout/layout_bottom.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutBottomBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton btnAir;

    @NonNull
    public final RadioButton btnHome;

    @NonNull
    public final RadioButton btnMore;

    @NonNull
    public final RadioButton btnPollute;

    @NonNull
    public final RadioButton btnWater;

    // Refers to the same RadioGroup that getRoot returns.
    @NonNull
    public final RadioGroup llBottom;

    // Only bind calls this, after all five buttons were found.
    private LayoutBottomBinding(@NonNull RadioGroup rootView, @NonNull RadioButton btnAir,
            @NonNull RadioButton btnHome, @NonNull RadioButton btnMore, @NonNull RadioButton btnPollute,
            @NonNull RadioButton btnWater, @NonNull RadioGroup llBottom) {
        this.rootView = rootView;
        this.btnAir = btnAir;
        this.btnHome = btnHome;
        this.btnMore = btnMore;
        this.btnPollute = btnPollute;
        this.btnWater = btnWater;
        this.llBottom = llBottom;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below, and
        // asking for it requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomBinding bind(@NonNull View rootView) {
        // On the first missing required view, leaves the block with its id.
        int id;
        missingId: {
            // id is updated before each lookup. If btn_home and btn_water are both absent, the
            // error names btn_home, because it is checked second and the block ends there.
            id = R.id.btn_air;
            RadioButton btnAir = ViewBindings.findChildViewById(rootView, id);
            if (btnAir == null) {
                break missingId;
            }

            id = R.id.btn_home;
            RadioButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_more;
            RadioButton btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_pollute;
            RadioButton btnPollute = ViewBindings.findChildViewById(rootView, id);
            if (btnPollute == null) {
                break missingId;
            }

            id = R.id.btn_water;
            RadioButton btnWater = ViewBindings.findChildViewById(rootView, id);
            if (btnWater == null) {
                break missingId;
            }

            RadioGroup llBottom = (RadioGroup) rootView;

            return new LayoutBottomBinding((RadioGroup) rootView, btnAir, btnHome, btnMore,
                    btnPollute, btnWater, llBottom);
        }
        // The saved numeric id becomes its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
