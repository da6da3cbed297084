/*
 * Binds one exchange record row: a ConstraintLayout root holding a nested goods ConstraintLayout,
 * goods and time images, goods name, goods score, state and time texts, and a plain line View.
 * Both inflate overloads load the row layout and call bind. bind resolves the eight children one
 * at a time and throws a NullPointerException naming the first id it cannot find. Every exposed
 * field is final and non-null once construction succeeds.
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

public final class IpeShopExchangeRecordItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cltGoods;

    @NonNull
    public final ImageView imgGoodsIcon;

    @NonNull
    public final ImageView imgTime;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsScore;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private IpeShopExchangeRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cltGoods, @NonNull ImageView imgGoodsIcon,
            @NonNull ImageView imgTime, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsScore, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.cltGoods = cltGoods;
        this.imgGoodsIcon = imgGoodsIcon;
        this.imgTime = imgTime;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsScore = tvGoodsScore;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeShopExchangeRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent layout params, and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeShopExchangeRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and addView below
        // attaches it when asked. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.ipe_shop_exchange_record_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeShopExchangeRecordItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in the order the fields are declared. id is overwritten before
        // each one, so a break leaves the failing id behind. If clt_goods through tv_goods_score
        // are found but tv_state is missing, the message names tv_state and tv_time and view_line
        // are never searched.
        missingId: {
            id = R.id.clt_goods;
            // The nested goods container is located by id like any other child, and a view of
            // another type under this id throws ClassCastException at the assignment.
            ConstraintLayout cltGoods = ViewBindings.findChildViewById(rootView, id);
            if (cltGoods == null) {
                break missingId;
            }

            id = R.id.img_goods_icon;
            ImageView imgGoodsIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgGoodsIcon == null) {
                break missingId;
            }

            id = R.id.img_time;
            ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
            if (imgTime == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_score;
            TextView tvGoodsScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsScore == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Last lookup; passing it leads straight to construction.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast here, once all eight children are confirmed, and a
            // non-ConstraintLayout root throws ClassCastException.
            return new IpeShopExchangeRecordItemLayoutBinding((ConstraintLayout) rootView, cltGoods,
                    imgGoodsIcon, imgTime, tvGoodsName, tvGoodsScore, tvState, tvTime, viewLine);
        }
        // Only the break path reaches here, and it converts the failed id to its resource name for
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
