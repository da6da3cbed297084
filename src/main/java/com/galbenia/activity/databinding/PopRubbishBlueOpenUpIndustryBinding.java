/*
 * Binds the pop_rubbish_blue_open_up_industry layout, rooted in a FrameLayout, to eleven typed
 * views: seven TextViews, two ImageViews, one ImageButton and one LinearLayout. Either inflate
 * overload inflates the layout and passes its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up every ID in name order, builds the instance only when all are
 * found, and otherwise throws with the resource name of the first missing one.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class PopRubbishBlueOpenUpIndustryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound as a TextView, so whatever element carries btn_vr must be a TextView or a subclass, or
     * the lookup's cast fails.
     */
    @NonNull
    public final TextView btnVr;

    /**
     * A TextView here, whereas PopPolluteBinding binds btn_xiangqing as a Button; the ID name is
     * shared, but each binding looks it up only under its own layout root.
     */
    @NonNull
    public final TextView btnXiangqing;

    @NonNull
    public final TextView btnXiangqingOne;

    @NonNull
    public final ImageButton ibtnClose;

    @NonNull
    public final ImageView idOpenUpLogo;

    @NonNull
    public final TextView idPeople;

    @NonNull
    public final TextView idSite;

    @NonNull
    public final TextView idTel;

    @NonNull
    public final TextView idTitle;

    @NonNull
    public final ImageView idVrImg;

    @NonNull
    public final LinearLayout idVrLinear;

    /**
     * Private; bind is the only caller and passes views already checked for null, in the same
     * order as its lookups.
     */
    private PopRubbishBlueOpenUpIndustryBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnVr, @NonNull TextView btnXiangqing,
            @NonNull TextView btnXiangqingOne, @NonNull ImageButton ibtnClose,
            @NonNull ImageView idOpenUpLogo, @NonNull TextView idPeople, @NonNull TextView idSite,
            @NonNull TextView idTel, @NonNull TextView idTitle, @NonNull ImageView idVrImg,
            @NonNull LinearLayout idVrLinear) {
        this.rootView = rootView;
        this.btnVr = btnVr;
        this.btnXiangqing = btnXiangqing;
        this.btnXiangqingOne = btnXiangqingOne;
        this.ibtnClose = ibtnClose;
        this.idOpenUpLogo = idOpenUpLogo;
        this.idPeople = idPeople;
        this.idSite = idSite;
        this.idTel = idTel;
        this.idTitle = idTitle;
        this.idVrImg = idVrImg;
        this.idVrLinear = idVrLinear;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopRubbishBlueOpenUpIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopRubbishBlueOpenUpIndustryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated FrameLayout rather than parent; the manual
        // addView below runs only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_rubbish_blue_open_up_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopRubbishBlueOpenUpIndustryBinding bind(@NonNull View rootView) {
        int id;
        // Example: if id_site is missing, the six lookups before it succeed, the seventh check
        // breaks with id set to id_site, the last four IDs are never searched, and the exception
        // names id_site.
        missingId: {
            id = R.id.btn_vr;
            TextView btnVr = ViewBindings.findChildViewById(rootView, id);
            if (btnVr == null) {
                break missingId;
            }

            id = R.id.btn_xiangqing;
            TextView btnXiangqing = ViewBindings.findChildViewById(rootView, id);
            if (btnXiangqing == null) {
                break missingId;
            }

            id = R.id.btn_xiangqing_one;
            TextView btnXiangqingOne = ViewBindings.findChildViewById(rootView, id);
            if (btnXiangqingOne == null) {
                break missingId;
            }

            id = R.id.ibtn_close;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.id_open_up_logo;
            ImageView idOpenUpLogo = ViewBindings.findChildViewById(rootView, id);
            if (idOpenUpLogo == null) {
                break missingId;
            }

            id = R.id.id_people;
            TextView idPeople = ViewBindings.findChildViewById(rootView, id);
            if (idPeople == null) {
                break missingId;
            }

            id = R.id.id_site;
            TextView idSite = ViewBindings.findChildViewById(rootView, id);
            if (idSite == null) {
                break missingId;
            }

            id = R.id.id_tel;
            TextView idTel = ViewBindings.findChildViewById(rootView, id);
            if (idTel == null) {
                break missingId;
            }

            id = R.id.id_title;
            TextView idTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTitle == null) {
                break missingId;
            }

            id = R.id.id_vr_img;
            ImageView idVrImg = ViewBindings.findChildViewById(rootView, id);
            if (idVrImg == null) {
                break missingId;
            }

            id = R.id.id_vr_linear;
            LinearLayout idVrLinear = ViewBindings.findChildViewById(rootView, id);
            if (idVrLinear == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the FrameLayout cast comes last, so
            // a root of another type fails with ClassCastException instead of the missing-view
            // message.
            return new PopRubbishBlueOpenUpIndustryBinding((FrameLayout) rootView, btnVr,
                    btnXiangqing, btnXiangqingOne, ibtnClose, idOpenUpLogo, idPeople, idSite, idTel,
                    idTitle, idVrImg, idVrLinear);
        }
        // Converts the ID left in id to its package:type/entry resource name, so the thrown
        // NullPointerException says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
