/*
 * Binds a layout whose ConstraintLayout root holds a title bar and a WebView, and exposes each as
 * a typed field. inflate and inflateWithParent build the view tree from a layout resource and hand
 * its root to bind. bind finds each required child by id, wraps the title view in its own nested
 * binding, and throws NullPointerException naming the first id that is missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeAirYoyLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the root view here too, so this field and rootLayout refer to the same
     * ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;

    public final IpeCommonTitlebarLayoutBinding titlebar;

    public final WebView webView;

    public IpeAirYoyLayoutBinding(
            ConstraintLayout rootView, 
            ConstraintLayout contentLayout, 
            IpeCommonTitlebarLayoutBinding titlebar, 
            WebView webView
    ) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titlebar = titlebar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeAirYoyLayoutBinding bind(View view) {
        int id = R.id.title;
        ConstraintLayout layout = (ConstraintLayout) view;
        View titleView = ViewBindings.findChildViewById(view, R.id.title);
        if (titleView != null) {
            IpeCommonTitlebarLayoutBinding titlebar = IpeCommonTitlebarLayoutBinding.bind(titleView);
            WebView webView = ViewBindings.findChildViewById(view, com.umeng.socialize.core.R.id.webView);
            if (webView != null) {
                return new IpeAirYoyLayoutBinding(
                        layout,
                        layout,
                        titlebar,
                        webView
                );
            }
            // The web view lookup has just returned null, so id is switched to the web view's id
            // before control falls through to the throw; a missing title keeps the starting title
            // id instead.
            id = com.umeng.socialize.core.R.id.webView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeAirYoyLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeAirYoyLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        // Inflates with attachToRoot false so the returned view is the layout root and not the
        // parent, then adds it to viewGroup only when attached is true; inflate passes a null
        // parent and false.
        View view = layoutInflater.inflate(2131493176, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
