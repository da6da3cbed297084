/*
 * Binds the cloud window info layout's close button, line chart, bottom container and three text
 * views into final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind resolves every child in a fixed order and then either builds the instance or
 * throws, naming the first absent id. The root of the layout must be a LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.LineCharView;
import com.galbenia.activity.R;

public final class IpeCloudWindowinfoLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnClose;

    public final LineCharView lineView;

    public final RelativeLayout rltBottom;

    public final TextView tvForecastContent;

    public final TextView tvRainfall;

    public final TextView tvTitleAddress;

    /**
     * Private so that instances come only from bind, after every child has been found non-null.
     */
    private IpeCloudWindowinfoLayoutBinding(LinearLayout rootView, ImageView btnClose,
            LineCharView lineView, RelativeLayout rltBottom, TextView tvForecastContent,
            TextView tvRainfall, TextView tvTitleAddress) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.lineView = lineView;
        this.rltBottom = rltBottom;
        this.tvForecastContent = tvForecastContent;
        this.tvRainfall = tvRainfall;
        this.tvTitleAddress = tvTitleAddress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IpeCloudWindowinfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCloudWindowinfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. Passing the parent still lets it supply layout
        // parameters, and the explicit addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.ipe_cloud_windowinfo_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCloudWindowinfoLayoutBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A break from this block skips the constructor call and falls through to the throw, with
        // id still holding the lookup that failed.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.lineView;
            LineCharView lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.rlt_bottom;
            RelativeLayout rltBottom = ViewBindings.findChildViewById(rootView, id);
            if (rltBottom == null) {
                break missingId;
            }

            id = R.id.tv_forecast_content;
            TextView tvForecastContent = ViewBindings.findChildViewById(rootView, id);
            if (tvForecastContent == null) {
                break missingId;
            }

            id = R.id.tv_rainfall;
            TextView tvRainfall = ViewBindings.findChildViewById(rootView, id);
            if (tvRainfall == null) {
                break missingId;
            }

            id = R.id.tv_title_address;
            TextView tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAddress == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new IpeCloudWindowinfoLayoutBinding((LinearLayout) rootView, btnClose, lineView,
                    rltBottom, tvForecastContent, tvRainfall, tvTitleAddress);
        }
        // getResourceName gives the package:type/entry form. For example, if only tv_rainfall is
        // absent, the first four lookups pass and tv_rainfall's name is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
