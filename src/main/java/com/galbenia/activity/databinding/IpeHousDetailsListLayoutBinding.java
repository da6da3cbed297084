/*
 * Binds a RelativeLayout-rooted list screen that combines an image, a map view, a refreshable
 * RecyclerView, a nested title bar binding and five text views. inflate loads the layout detached,
 * adds it to the parent when asked, and passes the root to bind. bind looks each child up in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names its
 * resource. Only when all ten lookups succeed is the root cast and the binding built.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeHousDetailsListLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MyMapView mapView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * A nested binding wrapping the child under R.id.title, giving typed access to the title bar's
     * inner views rather than a single view.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;

    @NonNull
    public final TextView valueText;

    /**
     * titleBar comes before the text views here, unlike the field order. bind passes its arguments
     * in this parameter order.
     */
    public IpeHousDetailsListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull MyMapView mapView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
            @NonNull TextView addressText, @NonNull TextView headerText, @NonNull TextView nameText,
            @NonNull TextView timeText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.addressText = addressText;
        this.headerText = headerText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.titleBar = titleBar;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeHousDetailsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing supplies layout parameters for the root and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeHousDetailsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root, not the parent.
        // Attaching, if requested, happens by hand just below.
        View root = inflater.inflate(2131493418, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeHousDetailsListLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A break leaves id at the failed lookup. If the map view is absent, id stays 2131298484
        // and the exception names that resource.
        missingId: {
            id = 2131297860;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298484;
            MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = 2131298810;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298814;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Found under R.id.title. The view itself is not kept; only the nested binding built
            // from it is stored.
            id = R.id.title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

            id = 2131299674;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = 2131299725;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131299918;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131299925;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131300042;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last, so a wrong root type shows up as a
            // ClassCastException only after all ten children were found.
            return new IpeHousDetailsListLayoutBinding((RelativeLayout) rootView, imageView, mapView, recyclerView,
                    refreshLayout, binding_titleBar, addressText, headerText, nameText, timeText, valueText);
        }
        // getResourceName turns the failed id into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
