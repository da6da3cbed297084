/*
 * Binds a ConstraintLayout-rooted layout to an action button, refresh layout, text input, content
 * container, custom map view, shared title bar and a status text. Both inflate overloads end in
 * bind, which resolves the seven children in declaration order and nests the title view in an
 * IpeCommonTitlebarLayoutBinding. A single labelled block makes any failed lookup skip
 * construction and throw with the resource name of the id that failed. A binding is therefore only
 * ever built with every child present.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeInformationProvidedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MyMapView mapView;

    @NonNull
    public final IpeCommonTitlebarLayoutBinding titlebar;

    @NonNull
    public final TextView statusText;

    /**
     * Stores the given views without checks; bind is the path that guarantees none of them is
     * null.
     */
    public IpeInformationProvidedLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull EditText inputField, @NonNull LinearLayout contentLayout,
            @NonNull MyMapView mapView, @NonNull IpeCommonTitlebarLayoutBinding titlebar,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
        this.inputField = inputField;
        this.contentLayout = contentLayout;
        this.mapView = mapView;
        this.titlebar = titlebar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpeInformationProvidedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: null parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpeInformationProvidedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only added afterwards. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(2131493430, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpeInformationProvidedLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its resource id.
        int id;
        missingId: {
            id = 2131296617;
          Button actionButton = ViewBindings.findChildViewById(rootView, id);
          if (actionButton == null) {
            break missingId;
          }

          // This lookup uses R.id.center from the imported R class, while the other lookups use
          // numeric ids. Whatever view carries that id must be a SmartRefreshLayout, or the
          // assignment throws ClassCastException.
          id = R.id.center;
          SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout == null) {
            break missingId;
          }

          id = 2131297000;
          EditText inputField = ViewBindings.findChildViewById(rootView, id);
          if (inputField == null) {
            break missingId;
          }

          id = 2131298419;
          LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
          if (contentLayout == null) {
            break missingId;
          }

          id = 2131298484;
          // The map view is found like any other child; bind does not start it or give it
          // lifecycle calls, which stay with the caller.
          MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
          if (mapView == null) {
            break missingId;
          }

          id = R.id.title;
          View title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }
          // The title child is kept only as a nested binding, not as a plain View field.
          IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

          id = 2131299961;
          TextView statusText = ViewBindings.findChildViewById(rootView, id);
          if (statusText == null) {
            break missingId;
          }

          // The root cast assumes the inflated layout's top element is a ConstraintLayout.
          return new IpeInformationProvidedLayoutBinding((ConstraintLayout) rootView, actionButton,
              refreshLayout, inputField, contentLayout, mapView, binding_title, statusText);
        }
        // Because id is overwritten before each lookup, the message reports the first absent view.
        // For example, if the input field is missing, the input field's id is named even though
        // later views were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
