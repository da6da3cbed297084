/*
 * Binds a LinearLayout-rooted layout to forty-four child references: a Button, nested
 * LinearLayouts and RelativeLayouts, and many TextViews. The first twenty-five, button through
 * tv19, are required: bind checks each in turn and throws with the first absent id. The last
 * nineteen are looked up through named R.id constants and are optional. They are stored as
 * whatever the lookup returns, so those fields can be null and callers must check them before use.
 * inflate builds the tree from a fixed resource and then calls bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galbenia.activity.R;

public final class AcBlackWaterDetialHeaderBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it.
     */
    public final LinearLayout rootView;

    /**
     * Resolved first; if it is absent, no other id is checked.
     */
    public final Button button;

    public final TextView textView;

    public final LinearLayout linearLayout;

    /**
     * A child LinearLayout found under its own id, not the bound root, which is rootView.
     */
    public final LinearLayout root;

    /**
     * A RelativeLayout child resolved under its own id, separate from root.
     */
    public final RelativeLayout root1;

    public final TextView tv1;

    /**
     * Typed as LinearLayout, so the assignment in bind throws ClassCastException if a view of an
     * unrelated class carries its id.
     */
    public final LinearLayout view1;

    /**
     * The tv fields are resolved in ascending id order, not name order: tv1, then view1, then tv10
     * through tv17, then tv2 through tv9, and tv18 and tv19 last.
     */
    public final TextView tv10;

    public final TextView tv11;

    public final TextView tv12;

    public final TextView tv13;

    public final TextView tv14;

    public final TextView tv15;

    public final TextView tv16;

    public final TextView tv17;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tv7;

    public final TextView tv8;

    public final TextView tv9;

    public final TextView tv18;

    public final TextView tv19;

    /**
     * From here through linearLayout2 the fields come from unchecked lookups, so each is null
     * whenever the layout has no view with its id.
     */
    public final TextView textView1;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    /**
     * relativeLayout and linearLayout2 are the two optional containers; a null in either still
     * lets the binding be built.
     */
    public final RelativeLayout relativeLayout;

    public final LinearLayout linearLayout2;

    /**
     * Forty-five positional parameters, most of them TextView; the argument list in bind must
     * follow exactly this order, because a swap between same-typed arguments compiles but wires a
     * field to the wrong view.
     */
    public AcBlackWaterDetialHeaderBinding(LinearLayout rootView, Button button,
            TextView textView, LinearLayout linearLayout, LinearLayout root,
            RelativeLayout root1, TextView tv1, LinearLayout view1, TextView tv10,
            TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv15,
            TextView tv16, TextView tv17, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
            TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView tv18,
            TextView tv19, TextView textView1, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, RelativeLayout relativeLayout, LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.root = root;
        this.root1 = root1;
        this.tv1 = tv1;
        this.view1 = view1;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv14 = tv14;
        this.tv15 = tv15;
        this.tv16 = tv16;
        this.tv17 = tv17;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tv18 = tv18;
        this.tv19 = tv19;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.relativeLayout = relativeLayout;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AcBlackWaterDetialHeaderBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the inflated root unattached to any container.
        return inflate(inflater, null, false);
    }

    public static AcBlackWaterDetialHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(2131492899, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AcBlackWaterDetialHeaderBinding bind(View rootView) {
        // Views are looked up in turn; the id of the first missing one is reported.
        int id;
        // The labeled block lets each failed check jump straight past the return to the throw
        // below while id still holds the failing value; the code after the block runs only after
        // such a break.
        missingId: {
            // Each required step overwrites id before its lookup, so a break always leaves id
            // naming the view that was not found.
            id = 2131296589;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // This textView is required and resolved under a numeric id, whereas textView1 to
            // textView20 further down are optional and use named R.id constants.
            id = 2131296810;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // linearLayout is required, while linearLayout2 further down is optional.
            id = 2131296813;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131297180;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = 2131297181;
            RelativeLayout root1 = ViewBindings.findChildViewById(rootView, id);
            if (root1 == null) {
                break missingId;
            }

            id = 2131297802;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = 2131298360;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = 2131299420;
            TextView tv10 = ViewBindings.findChildViewById(rootView, id);
            if (tv10 == null) {
                break missingId;
            }

            id = 2131299512;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = 2131299547;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = 2131299553;
            TextView tv13 = ViewBindings.findChildViewById(rootView, id);
            if (tv13 == null) {
                break missingId;
            }

            id = 2131299585;
            TextView tv14 = ViewBindings.findChildViewById(rootView, id);
            if (tv14 == null) {
                break missingId;
            }

            id = 2131299594;
            TextView tv15 = ViewBindings.findChildViewById(rootView, id);
            if (tv15 == null) {
                break missingId;
            }

            id = 2131299596;
            TextView tv16 = ViewBindings.findChildViewById(rootView, id);
            if (tv16 == null) {
                break missingId;
            }

            id = 2131299714;
            TextView tv17 = ViewBindings.findChildViewById(rootView, id);
            if (tv17 == null) {
                break missingId;
            }

            id = 2131299717;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = 2131299719;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = 2131299724;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = 2131299726;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = 2131299771;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = 2131299804;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = 2131299814;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = 2131299839;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = 2131299979;
            TextView tv18 = ViewBindings.findChildViewById(rootView, id);
            if (tv18 == null) {
                break missingId;
            }

            // tv19 is the last required child; once it is found, every later lookup may come back
            // empty without stopping the binding.
            id = 2131300001;
            TextView tv19 = ViewBindings.findChildViewById(rootView, id);
            if (tv19 == null) {
                break missingId;
            }

            // Unlike the steps above, these lookups have no break: a missing id yields null, and
            // the cast to TextView passes a null through unchanged, so construction still
            // proceeds.
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text1);
            // The named ids come from com.galbenia.activity.R, imported in this file, whereas
            // AcAboutmeBinding and the other bindings here import com.mobile.auth.R.
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text3);
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text4);
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text5);
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text6);
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text8);
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text9);
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text10);
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text11);
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text12);
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text13);
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text15);
            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text16);
            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text17);
            TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text18);
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text19);
            TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_text20);
            // Absence is tolerated here as well, but a view under this id that is not a
            // RelativeLayout still throws ClassCastException at the cast.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_image_layout);
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hch_water_header_image_container);
            // The result holds twenty-five non-null required references and up to nineteen that
            // may be null; the cast of rootView throws ClassCastException if the root is not a
            // LinearLayout.
            return new AcBlackWaterDetialHeaderBinding((LinearLayout) rootView, button, textView,
                    linearLayout, root, root1, tv1, view1, tv10, tv11, tv12, tv13, tv14, tv15,
                    tv16, tv17, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv18, tv19, textView1, textView3, textView4, textView5, textView6, textView8, textView9, textView10, textView11, textView12, textView13, textView15, textView16, textView17, textView18, textView19, textView20, relativeLayout, linearLayout2);
        }
        // Only a break leads here, so only the twenty-five required ids can appear in the message;
        // for example, a layout without tv5 stops at 2131299726, and getResourceName turns that id
        // into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
