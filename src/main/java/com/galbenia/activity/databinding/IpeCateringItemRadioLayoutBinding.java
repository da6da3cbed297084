/*
 * Holds the views of a layout rooted in a ConstraintLayout with five required children: a
 * RecyclerView named radioGroup, the TextViews tvQuestion and tvTips, a plain View viewLine and an
 * ImageView viewLineBlue. Both inflate overloads build the view tree and end in bind. bind
 * requires each child in turn and builds the binding only when all five are present.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCateringItemRadioLayoutBinding implements ViewBinding {
    /**
     * radioGroup is typed as a RecyclerView, not a RadioGroup, so RadioGroup's checking methods
     * are not available on it.
     */
    public final RecyclerView radioGroup;
    private final ConstraintLayout rootView;
    public final TextView tvQuestion;
    public final TextView tvTips;
    public final View viewLine;
    public final ImageView viewLineBlue;

    private IpeCateringItemRadioLayoutBinding(ConstraintLayout rootView,
                                              RecyclerView radioGroup,
                                              TextView tvQuestion,
                                              TextView tvTips,
                                              View viewLine,
                                              ImageView viewLineBlue) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.tvQuestion = tvQuestion;
        this.tvTips = tvTips;
        this.viewLine = viewLine;
        this.viewLineBlue = viewLineBlue;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IpeCateringItemRadioLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IpeCateringItemRadioLayoutBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        // With attach set to false, the parent only sets the root's layout params. Attaching is
        // done once below when asked, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.ipe_catering_item_radio_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpeCateringItemRadioLayoutBinding bind(View rootView) {
        // Each lookup overwrites id first, in the order radioGroup, tv_question, tv_tips,
        // view_line, view_line_blue. A failure stops the chain, so the exception names the first
        // missing child. For example, if only view_line_blue is absent, the message names
        // view_line_blue.
        int id = R.id.radioGroup;
        RecyclerView radioGroup = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (radioGroup != null) {
            id = R.id.tv_question;
            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion != null) {
                id = R.id.tv_tips;
                TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTips != null) {
                    id = R.id.view_line;
                    // viewLine is not cast, so a view of any type with this id passes.
                    // view_line_blue, by contrast, must be an ImageView or the cast throws.
                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                    if (viewLine != null) {
                        id = R.id.view_line_blue;
                        ImageView viewLineBlue = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (viewLineBlue != null) {
                            return new IpeCateringItemRadioLayoutBinding((ConstraintLayout) rootView,
                                    radioGroup, tvQuestion, tvTips, viewLine, viewLineBlue);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
