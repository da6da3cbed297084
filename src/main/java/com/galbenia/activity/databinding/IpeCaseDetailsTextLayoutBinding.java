/*
 * Wraps a layout whose root is a ConstraintLayout holding two TextViews, tvContent and tvTitle, so
 * callers can reach them without doing their own lookups. Both inflate overloads end in bind,
 * which checks that both views exist and then builds the holder. The one-argument form inflates
 * with no parent. A binding holds only the views it was given and keeps no other state.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCaseDetailsTextLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvTitle;

    private IpeCaseDetailsTextLayoutBinding(ConstraintLayout rootView,
                                            TextView tvContent,
                                            TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeCaseDetailsTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCaseDetailsTextLayoutBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attach set to false lets a non-null parent supply layout params while the
        // caller still decides whether to attach. A true flag needs a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.ipe_case_details_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCaseDetailsTextLayoutBinding bind(View rootView) {
        // id always holds the last id looked up, so if tv_content is found and tv_title is not,
        // the exception names tv_title.
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                return new IpeCaseDetailsTextLayoutBinding((ConstraintLayout) rootView,
                        tvContent, tvTitle);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
