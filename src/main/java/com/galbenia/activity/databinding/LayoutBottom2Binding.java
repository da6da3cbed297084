/*
 * Binds an inflated layout_bottom_2 tree to final fields for its image, text and container views,
 * so callers reach each view directly. inflate creates the tree and passes its root to bind; bind
 * can also be used on a tree inflated elsewhere. bind looks up fifteen children by id in a fixed
 * order and throws on the first one that is missing. llBottom2 is not looked up, because it is the
 * root view itself and is taken by a cast. The private constructor stores all views once, and
 * nothing changes them afterwards.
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

/**
 * View binding for layout/layout_bottom_2.xml.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class LayoutBottom2Binding implements ViewBinding {
    // The same object as llBottom2 once bind has run; this copy backs getRoot for the ViewBinding
    // contract.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAir;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPollute;

    @NonNull
    public final ImageView ivWater;

    @NonNull
    public final LinearLayout llAir;

    // The root LinearLayout itself, not a child. It refers to the same view as getRoot().
    @NonNull
    public final LinearLayout llBottom2;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llPollute;

    @NonNull
    public final LinearLayout llWater;

    @NonNull
    public final TextView tvAir;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPollute;

    @NonNull
    public final TextView tvWater;

    // Reached only from bind, after every lookup returned a view, so all arguments are non-null.
    private LayoutBottom2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAir,
            @NonNull ImageView ivHome, @NonNull ImageView ivMore, @NonNull ImageView ivPollute,
            @NonNull ImageView ivWater, @NonNull LinearLayout llAir, @NonNull LinearLayout llBottom2,
            @NonNull LinearLayout llHome, @NonNull LinearLayout llMore, @NonNull LinearLayout llPollute,
            @NonNull LinearLayout llWater, @NonNull TextView tvAir, @NonNull TextView tvHome,
            @NonNull TextView tvMore, @NonNull TextView tvPollute, @NonNull TextView tvWater) {
        this.rootView = rootView;
        this.ivAir = ivAir;
        this.ivHome = ivHome;
        this.ivMore = ivMore;
        this.ivPollute = ivPollute;
        this.ivWater = ivWater;
        this.llAir = llAir;
        this.llBottom2 = llBottom2;
        this.llHome = llHome;
        this.llMore = llMore;
        this.llPollute = llPollute;
        this.llWater = llWater;
        this.tvAir = tvAir;
        this.tvHome = tvHome;
        this.tvMore = tvMore;
        this.tvPollute = tvPollute;
        this.tvWater = tvWater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottom2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottom2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater uses parent only to create the root's layout params;
        // adding the view is left to the step below. If attachToParent is true, parent must not be
        // null, or addView cannot be called.
        View root = inflater.inflate(R.layout.layout_bottom_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and detached paths go through the same checks in bind.
        return bind(root);
    }

    @NonNull
    public static LayoutBottom2Binding bind(@NonNull View rootView) {
        // On the first missing required view, leaves the block with its id.
        int id;
        missingId: {
            // id is reassigned before each lookup, so on a break it names the view that failed. If
            // both iv_more and tv_water are absent, the block is left at iv_more, the third
            // lookup, and the later ids are not checked.
            id = R.id.iv_air;
            ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
            if (ivAir == null) {
                break missingId;
            }

            id = R.id.iv_home;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_pollute;
            ImageView ivPollute = ViewBindings.findChildViewById(rootView, id);
            if (ivPollute == null) {
                break missingId;
            }

            id = R.id.iv_water;
            ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
            if (ivWater == null) {
                break missingId;
            }

            id = R.id.ll_air;
            LinearLayout llAir = ViewBindings.findChildViewById(rootView, id);
            if (llAir == null) {
                break missingId;
            }

            // This sits between lookups but cannot fail, so it sets no id. Only a wrong root type
            // can break it, by throwing ClassCastException.
            LinearLayout llBottom2 = (LinearLayout) rootView;

            id = R.id.ll_home;
            LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_pollute;
            LinearLayout llPollute = ViewBindings.findChildViewById(rootView, id);
            if (llPollute == null) {
                break missingId;
            }

            id = R.id.ll_water;
            LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
            if (llWater == null) {
                break missingId;
            }

            id = R.id.tv_air;
            TextView tvAir = ViewBindings.findChildViewById(rootView, id);
            if (tvAir == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_pollute;
            TextView tvPollute = ViewBindings.findChildViewById(rootView, id);
            if (tvPollute == null) {
                break missingId;
            }

            id = R.id.tv_water;
            TextView tvWater = ViewBindings.findChildViewById(rootView, id);
            if (tvWater == null) {
                break missingId;
            }

            return new LayoutBottom2Binding((LinearLayout) rootView, ivAir, ivHome, ivMore, ivPollute,
                    ivWater, llAir, llBottom2, llHome, llMore, llPollute, llWater, tvAir, tvHome,
                    tvMore, tvPollute, tvWater);
        }
        // getResourceName converts the saved numeric id into its full package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
