/*
 * Wraps the layout_other_user_center_calendar_bottom layout: a LinearLayout root holding a comment
 * EditText and a send button. inflate creates the root and optionally attaches it to a parent,
 * then bind requires both children by id. The result exposes the two views and the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutOtherUserCenterCalendarBottomBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by R.id.comment_content. The lookup's declared type makes it an EditText, so callers
     * can read and edit its text.
     */
    public final EditText commentContent;

    public final Button sendBtn;

    private LayoutOtherUserCenterCalendarBottomBinding(LinearLayout rootView, EditText commentContent,
            Button sendBtn) {
        this.rootView = rootView;
        this.commentContent = commentContent;
        this.sendBtn = sendBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching. Layout params from a parent are not applied.
     */
    public static LayoutOtherUserCenterCalendarBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOtherUserCenterCalendarBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is added below instead, which
        // keeps the inflated layout root, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.layout_other_user_center_calendar_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOtherUserCenterCalendarBottomBinding bind(View rootView) {
        int id;
        // comment_content is checked before send_btn. If both are missing, only comment_content is
        // named in the error, because the first break ends the block.
        missingId: {
            id = R.id.comment_content;
            EditText commentContent = ViewBindings.findChildViewById(rootView, id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.send_btn;
            Button sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout root. Any other root type throws
            // ClassCastException here.
            return new LayoutOtherUserCenterCalendarBottomBinding((LinearLayout) rootView, commentContent, sendBtn
                    );
        }
        // Only reached by a break. Builds the message from the resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
