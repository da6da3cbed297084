/*
 * Binds a layout whose ConstraintLayout root holds a button, an image, a MaskView, a title bar and
 * a text view. inflate builds the tree from a layout resource, adds it to the parent if asked, and
 * passes the root to bind. bind checks the five children in order, wraps the title in an
 * IpeCommonTitlebarLayoutBinding, and throws NullPointerException naming the first missing id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.MaskView;
import com.mobile.auth.R;

public final class IpeCameraUiContainerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final Button button;

    /**
     * bind passes the root view for this as well, so container and rootLayout are the same
     * ConstraintLayout.
     */
    public final ConstraintLayout container;

    public final ImageView imageView;

    public final MaskView maskView;

    public final IpeCommonTitlebarLayoutBinding titlebar;

    public final TextView textView;

    public IpeCameraUiContainerLayoutBinding(
            ConstraintLayout rootView, 
            Button button, 
            ConstraintLayout container, 
            ImageView imageView, 
            MaskView maskView, 
            IpeCommonTitlebarLayoutBinding titlebar, 
            TextView textView
    ) {
        this.rootLayout = rootView;
        this.button = button;
        this.container = container;
        this.imageView = imageView;
        this.maskView = maskView;
        this.titlebar = titlebar;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeCameraUiContainerLayoutBinding bind(View view) {
        // id tracks the child currently being sought; a missing mask view, for example, leaves the
        // mask view's id set when control reaches the throw.
        int id = 2131296569;
        Button button = ViewBindings.findChildViewById(view, 2131296569);
        if (button != null) {
            // The cast happens once the button is found and before the other lookups, so a root of
            // another type fails with ClassCastException even if the later children exist.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = 2131297977;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131297977);
            if (imageView != null) {
                id = 2131298506;
                MaskView maskView = ViewBindings.findChildViewById(view, 2131298506);
                if (maskView != null) {
                    id = R.id.title;
                    View titleView = ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        IpeCommonTitlebarLayoutBinding titlebar = IpeCommonTitlebarLayoutBinding.bind(titleView);
                        id = 2131300018;
                        TextView textView = ViewBindings.findChildViewById(view, 2131300018);
                        if (textView != null) {
                            return new IpeCameraUiContainerLayoutBinding(layout, button, layout, imageView, maskView, titlebar, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IpeCameraUiContainerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        // The layout is inflated unattached and added to viewGroup by hand only when attached is
        // true, so bind always receives the layout root.
        View view = layoutInflater.inflate(2131493192, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
