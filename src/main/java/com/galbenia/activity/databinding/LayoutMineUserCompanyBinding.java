/*
 * Wraps the layout_mine_user_company layout: a RelativeLayout root with a name label between two
 * buttons, one for feedback and one for signing. inflate builds the root and optionally adds it to
 * a parent, then bind finds the three children. bind either returns a binding with all three set
 * or throws on the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMineUserCompanyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Found under the root by R.id.user_feedback.
     */
    public final Button userFeedback;

    public final TextView userName;

    public final Button userSign;

    private LayoutMineUserCompanyBinding(RelativeLayout rootView, Button userFeedback, TextView userName,
            Button userSign) {
        this.rootView = rootView;
        this.userFeedback = userFeedback;
        this.userName = userName;
        this.userSign = userSign;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the caller must add getRoot to a view tree
     * itself.
     */
    public static LayoutMineUserCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMineUserCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_user_company, parent, false);
        // Attaching comes after inflation, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMineUserCompanyBinding bind(View rootView) {
        int id;
        // Lookups run in order: user_feedback, then user_name, then user_sign. id always holds the
        // id being checked, so a break carries the missing view's id out of the block.
        missingId: {
            id = R.id.user_feedback;
            Button userFeedback = ViewBindings.findChildViewById(rootView, id);
            if (userFeedback == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_sign;
            Button userSign = ViewBindings.findChildViewById(rootView, id);
            if (userSign == null) {
                break missingId;
            }

            // The root is cast, not looked up. A layout whose root is not a RelativeLayout makes
            // this throw ClassCastException, not the missing-view exception.
            return new LayoutMineUserCompanyBinding((RelativeLayout) rootView, userFeedback, userName, userSign
                    );
        }
        // Resolves the failing id to its resource name for the message of the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
