/*
 * Binds a title row whose RelativeLayout root holds an icon, a title text and a value text.
 * inflate builds the tree from a layout resource, adds it to the given parent if asked, and passes
 * the root to bind. bind checks the icon, title and value in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeAqiCenterTitleLayoutBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageView icon;

    public final TextView title;

    /**
     * bind passes the root RelativeLayout here as well, so container and rootLayout are the same
     * view.
     */
    public final RelativeLayout container;

    public final TextView value;

    public IpeAqiCenterTitleLayoutBinding(
            RelativeLayout rootView, 
            ImageView icon, 
            TextView title, 
            RelativeLayout container, 
            TextView value
    ) {
        this.rootLayout = rootView;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.value = value;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static IpeAqiCenterTitleLayoutBinding bind(View view) {
        // id is advanced before each lookup, so when a lookup returns null the throw below reports
        // that view's id; for example, a found icon with no title reports the title id.
        int id = 2131296593;
        ImageView icon = ViewBindings.findChildViewById(view, 2131296593);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                RelativeLayout layout = (RelativeLayout) view;
                id = 2131299870;
                TextView value = ViewBindings.findChildViewById(view, 2131299870);
                if (value != null) {
                    return new IpeAqiCenterTitleLayoutBinding(layout, icon, title, layout, value);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeAqiCenterTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        View view = layoutInflater.inflate(2131493180, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
