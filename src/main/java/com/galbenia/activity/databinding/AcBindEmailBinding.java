/*
 * Binds a LinearLayout-rooted layout to a TextView, two EditTexts, a Button and a nested title-bar
 * binding. inflate builds the tree and hands it to bind, which resolves each child in order and
 * throws with the first missing id instead of returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class AcBindEmailBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Declared as TextView while text1 is a Button; the typed lookup in bind throws
     * ClassCastException if the view under this id is of an unrelated class.
     */
    public final TextView btSend;

    public final EditText eitEmail;

    public final EditText et2;

    public final Button text1;

    public final IpeCommonTitlebarLayoutBinding title;

    public AcBindEmailBinding(LinearLayout rootView, TextView btSend, EditText eitEmail,
            EditText et2, Button text1, IpeCommonTitlebarLayoutBinding title) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.eitEmail = eitEmail;
        this.et2 = et2;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcBindEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AcBindEmailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView runs only when attachToParent is true, which
        // therefore requires a non-null parent.
        View root = inflater.inflate(2131492897, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcBindEmailBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // AcBindPhoneBinding looks up this id and the ones used here for eitEmail and text1 as
            // well, there naming them btSend, eitPhone and text1.
            id = 2131296591;
            TextView btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = 2131296990;
            EditText eitEmail = ViewBindings.findChildViewById(rootView, id);
            if (eitEmail == null) {
                break missingId;
            }

            id = 2131296996;
            EditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            id = 2131299210;
            Button text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

            // Reached only when all five lookups succeed; the root cast fails with
            // ClassCastException for a root that is not a LinearLayout.
            return new AcBindEmailBinding((LinearLayout) rootView, btSend, eitEmail, et2, text1,
                    binding_title);
        }
        // id holds the value from the failed step, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
