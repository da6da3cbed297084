/*
 * Binds a dialog layout whose ConstraintLayout root contains a single message text view. inflate
 * and inflateWithParent build the tree from a layout resource, and bind looks up that one child,
 * throwing NullPointerException with its resource name when it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeBluePromoterDialogLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView message;

    public IpeBluePromoterDialogLayoutBinding(
            ConstraintLayout rootView, 
            TextView message
    ) {
        this.rootLayout = rootView;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static IpeBluePromoterDialogLayoutBinding bind(View view) {
        // With only one required child, the id is used directly in both the lookup and the error
        // message instead of being tracked in a variable.
        TextView message = ViewBindings.findChildViewById(view, 2131299512);
        if (message != null) {
            return new IpeBluePromoterDialogLayoutBinding((ConstraintLayout) view, message);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131299512)));
    }

    public static IpeBluePromoterDialogLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    public static IpeBluePromoterDialogLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        // Inflated unattached so the returned view is the dialog root; it is added to viewGroup
        // only when attached is true.
        View view = layoutInflater.inflate(2131493187, viewGroup, false);
        if (attached) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
