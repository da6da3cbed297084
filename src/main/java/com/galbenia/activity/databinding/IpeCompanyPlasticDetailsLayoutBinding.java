/*
 * Binds the ipe_company_plastic_details_layout resource to typed fields: a refresh container, an
 * image, a list, a nested title bar binding and three text views. inflate creates the view tree
 * and passes its root to bind. bind looks the views up in a fixed order and wraps the title view
 * in an IpeCommonTitlebarLayoutBinding. It throws an exception naming the first view it cannot
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCompanyPlasticDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.center, not under an ID named refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found under R.id.plasticImage, and the text views likewise come from IDs with the plastic
     * prefix.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * The argument order must match the fields. The three text views share a type, so swapping
     * them still compiles.
     */
    public IpeCompanyPlasticDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView image,
            @NonNull RecyclerView recyclerView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titlebar = titlebar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeCompanyPlasticDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeCompanyPlasticDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here. Attaching happens below only on request and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ipe_company_plastic_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeCompanyPlasticDetailsLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each null lookup leaves the block with id naming that view, so later lookups are
        // skipped. Example: if plasticImage is absent, id holds R.id.plasticImage at the break,
        // and recyclerView, title and the three text views are never looked up.
        missingId: {
            id = R.id.center;
            // The view under center is assigned as SmartRefreshLayout, so a view of another class
            // there throws ClassCastException instead of the missing-view exception.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.plasticImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The nested bind casts the title view to TitleBarView before the text lookups run, so
            // a title view of another class fails here.
            IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

            id = R.id.plasticTextOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.plasticTextTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.plasticTextThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all seven lookups succeed.
            return new IpeCompanyPlasticDetailsLayoutBinding((ConstraintLayout) rootView,
                    refreshLayout, image, recyclerView, binding_titlebar, textOne, textTwo,
                    textThree);
        }
        // Resolves the stored ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
