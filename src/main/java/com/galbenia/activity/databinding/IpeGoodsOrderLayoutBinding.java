/*
 * Binds a ConstraintLayout-rooted order screen to typed fields, so callers reach its views without
 * their own lookups. inflate loads the layout without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that id's resource. The
 * title bar is wrapped in its own nested binding rather than kept as a plain view. The last seven
 * children, the address block and the goods and contact texts, are fetched without that check, so
 * a layout lacking them still binds.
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

import com.google.android.material.button.MaterialButton;
import com.mobile.auth.R;

public final class IpeGoodsOrderLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView quaternaryText;

    @NonNull
    public final TextView quinaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final ImageView arrowImage;

    /**
     * A nested binding, not a view: it wraps the child found under R.id.title and gives typed
     * access to the title bar's own views.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    @NonNull
    public final TextView senaryText;

    /**
     * This field and the six TextView fields after it are filled from lookups that bind does not
     * null-check, so each holds null when the layout lacks that view.
     */
    @NonNull
    public final ConstraintLayout layoutAddress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsScore;

    @NonNull
    public final TextView tvMustCost;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Stores its arguments as given. The parameter order (layouts before images, titleBar before
     * the texts) differs from the field order, so a caller must follow the parameter list, as bind
     * does.
     */
    public IpeGoodsOrderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout topLayout,
            @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
            @NonNull IpeCommonTitlebarLayoutBinding titleBar, @NonNull TextView primaryText,
            @NonNull TextView quaternaryText, @NonNull TextView quinaryText, @NonNull TextView secondaryText,
            @NonNull TextView senaryText, @NonNull TextView tertiaryText, @NonNull ConstraintLayout layoutAddress, @NonNull TextView tvAddress, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsScore, @NonNull TextView tvMustCost, @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.button = button;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleBar = titleBar;
        this.primaryText = primaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.secondaryText = secondaryText;
        this.senaryText = senaryText;
        this.tertiaryText = tertiaryText;
        this.layoutAddress = layoutAddress;
        this.tvAddress = tvAddress;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsScore = tvGoodsScore;
        this.tvMustCost = tvMustCost;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeGoodsOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent supplies layout parameters for the root and the view is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeGoodsOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters. With true, the
        // inflater would return the parent instead of the layout's root, and bind would search the
        // wrong view. Attaching is done by hand below.
        View root = inflater.inflate(2131493391, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeGoodsOrderLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Every break out of this block lands on the throw below, with id still holding the view
        // that was not found. For example, if the button exists but bottomLayout does not, id is
        // 2131296725 when the block exits.
        missingId: {
            id = 2131296585;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131296725;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131296731;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131296735;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = 2131296749;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131297830;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131297896;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // The title bar is matched through R.id.title rather than a plain number. Only the
            // nested binding built from the found view is stored.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            id = 2131299371;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131299658;
            TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryText == null) {
                break missingId;
            }

            id = 2131299659;
            TextView quinaryText = ViewBindings.findChildViewById(rootView, id);
            if (quinaryText == null) {
                break missingId;
            }

            id = 2131300045;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131300083;
            TextView senaryText = ViewBindings.findChildViewById(rootView, id);
            if (senaryText == null) {
                break missingId;
            }

            id = 2131300085;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // From here on no lookup updates id or breaks out of the block. Each of these seven
            // results goes into the binding as found, null included, so a missing view here never
            // reaches the throw.
            ConstraintLayout layoutAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.goods_order_address_layout);
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_address);
            TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_goods_name);
            TextView tvGoodsScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_goods_score);
            TextView tvMustCost = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_must_cost);
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_name);
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.goods_order_phone);
            // The root is cast only after every checked child is found. A root that is not a
            // ConstraintLayout therefore fails here with a ClassCastException, not with a
            // missing-view message.
            return new IpeGoodsOrderLayoutBinding((ConstraintLayout) rootView, button, bottomLayout, footerLayout,
                    middleLayout, topLayout, iconImage, arrowImage, binding_titleBar, primaryText, quaternaryText,
                    quinaryText, secondaryText, senaryText, tertiaryText, layoutAddress, tvAddress, tvGoodsName, tvGoodsScore, tvMustCost, tvName, tvPhone);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a layout missing any checked view never yields
        // a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
