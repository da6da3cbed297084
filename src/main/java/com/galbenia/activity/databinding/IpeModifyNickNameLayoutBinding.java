/*
 * Binds a layout with a ConstraintLayout root holding an EditText, a RelativeLayout around it, an
 * included title bar and a word count TextView. bind looks up the children by ID in that order and
 * builds a nested IpeCommonTitlebarLayoutBinding for the title bar. It calls the constructor only
 * after the last lookup succeeds. inflate creates the tree from a layout resource and passes it to
 * bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class IpeModifyNickNameLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText nickName;

    @NonNull
    public final RelativeLayout nickNameLayout;

    /**
     * Built from the view under the title ID, even though this field's name differs from that ID.
     * The constructor receives the nested binding, not the view.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding modifyNickNameTitlebar;

    @NonNull
    public final TextView wordCount;

    public IpeModifyNickNameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nickName,
            @NonNull RelativeLayout nickNameLayout, @NonNull IpeCommonTitlebarLayoutBinding modifyNickNameTitlebar,
            @NonNull TextView wordCount) {
        this.rootView = rootView;
        this.nickName = nickName;
        this.nickNameLayout = nickNameLayout;
        this.modifyNickNameTitlebar = modifyNickNameTitlebar;
        this.wordCount = wordCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the EditText, its container, the title view and the word count in that order. The
     * first null result ends the nesting, and its ID is the one reported in the exception.
     */
    @NonNull
    public static IpeModifyNickNameLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        missingId:
        {
            id = 2131297012;
            EditText nickName = (EditText) ViewBindings.findChildViewById(rootView, 2131297012);
            if (nickName != null) {
                id = 2131298913;
                RelativeLayout nickNameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131298913);
                if (nickNameLayout != null) {
                    id = R.id.title;
                    View title = ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                        // The nested binding is created before the word count is looked up. If the
                        // word count is missing, the title bar binding has already been built and
                        // is simply dropped when the exception is thrown.
                        IpeCommonTitlebarLayoutBinding titlebinding = IpeCommonTitlebarLayoutBinding.bind(title);
                        id = 2131299966;
                        TextView wordCount = (TextView) ViewBindings.findChildViewById(rootView, 2131299966);
                        if (wordCount != null) {
                            return new IpeModifyNickNameLayoutBinding((ConstraintLayout) rootView, nickName,
                                    nickNameLayout, titlebinding, wordCount);
                        }
                    }
                }
            }
        }
        // id holds the ID of whichever lookup failed; getResourceName converts it to a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IpeModifyNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is used during inflation without attaching. addView is then called
     * only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static IpeModifyNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493473, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
