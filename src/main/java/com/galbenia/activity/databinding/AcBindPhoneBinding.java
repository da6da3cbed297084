/*
 * Binds a LinearLayout-rooted layout to two TextViews, two EditTexts, a Button and a nested
 * title-bar binding. inflate builds the tree and passes it to bind. bind checks each child in a
 * fixed order and either constructs the binding with all of them or throws with the first missing
 * id.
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

public final class AcBindPhoneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView btSend;

    /**
     * Found under the same id that AcBindEmailBinding stores as eitEmail.
     */
    public final EditText eitPhone;

    public final EditText et2;

    public final TextView lable2;

    public final Button text1;

    public final IpeCommonTitlebarLayoutBinding title;

    /**
     * btSend and lable2 are both TextView parameters, so swapping them in the call from bind would
     * compile yet bind each field to the other's view; the same holds for eitPhone and et2.
     */
    public AcBindPhoneBinding(LinearLayout rootView, TextView btSend, EditText eitPhone,
            EditText et2, TextView lable2, Button text1, IpeCommonTitlebarLayoutBinding title) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.eitPhone = eitPhone;
        this.et2 = et2;
        this.lable2 = lable2;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AcBindPhoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; addView does it only when attachToParent is true, so
        // that path needs a non-null parent.
        View root = inflater.inflate(2131492898, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcBindPhoneBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = 2131296591;
            TextView btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = 2131296990;
            EditText eitPhone = ViewBindings.findChildViewById(rootView, id);
            if (eitPhone == null) {
                break missingId;
            }

            // Same id that AcAddAddressBinding binds as eitX; only the field name differs.
            id = 2131297014;
            EditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            id = 2131297361;
            TextView lable2 = ViewBindings.findChildViewById(rootView, id);
            if (lable2 == null) {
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

            // All six lookups succeeded; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new AcBindPhoneBinding((LinearLayout) rootView, btSend, eitPhone, et2, lable2,
                    text1, binding_title);
        }
        // getResourceName converts the id left by the failing step into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
