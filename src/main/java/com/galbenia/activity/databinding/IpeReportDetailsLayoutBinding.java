/*
 * Binds a RelativeLayout-rooted details layout to typed references for its 28 child views plus the
 * root. The inflate methods build the tree from the layout resource and pass it to bind. bind
 * checks the children one by one in a fixed nesting order, wraps the title child in a nested
 * title-bar binding, and throws a NullPointerException naming the first missing ID. The
 * constructor receives the views positionally, and the root appears twice in the result: as
 * rootView and as relativeLayout3. Because of that, bind's argument order and the constructor's
 * parameter order must stay in step.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.google.android.material.button.MaterialButton;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references only; every field except titleBar is a view found under the root or the
 * root itself.
 */
public final class IpeReportDetailsLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final ConstraintLayout constraintLayout;

    public final EditText editText;

    public final TextView textView1;

    public final TextView textView2;

    public final RoundImageView roundImageView;

    public final View view1;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final SmartRefreshLayout refreshLayout;

    /**
     * relativeLayout1 and relativeLayout2 are children found by ID, while relativeLayout3 ends up
     * as the root view itself, as bind passes the cast root in that position.
     */
    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final RecyclerView recyclerView3;

    /**
     * Nested binding made from the child with the title ID.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * view2 through view5 come from four separate IDs checked near the end of bind, so they are
     * the last views whose absence can be reported.
     */
    public final View view2;

    public final View view3;

    public final View view4;

    public final View view5;

    /**
     * Parameter names are shifted against field names: parameter relativeLayout is the root,
     * relativeLayout2, 3 and 4 fill fields relativeLayout1, 2 and 3, and parameter view fills
     * view1. Nothing here is checked; bind supplies non-null values.
     */
    public IpeReportDetailsLayoutBinding(RelativeLayout relativeLayout, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, EditText editText, TextView textView, TextView textView2, RoundImageView roundImageView, View view, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SmartRefreshLayout smartRefreshLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RecyclerView recyclerView3, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view2, View view3, View view4, View view5) {
        this.rootView = relativeLayout;
        this.button1 = materialButton;
        this.button2 = materialButton2;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.roundImageView = roundImageView;
        this.view1 = view;
        this.linearLayout = linearLayout;
        this.recyclerView1 = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.relativeLayout1 = relativeLayout2;
        this.relativeLayout2 = relativeLayout3;
        this.relativeLayout3 = relativeLayout4;
        this.recyclerView3 = recyclerView3;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * Each lookup searches the descendants of view for one ID and runs only if every earlier
     * lookup succeeded. i is set before each step, so the throw at the end names exactly the first
     * ID that was not found, whatever else may also be missing.
     */
    public static IpeReportDetailsLayoutBinding bind(View view) {
        // i keeps the ID of the view being looked up so a missing one can be reported
        int i = 2131296604;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = 2131296620;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = 2131296736;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = 2131296993;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        i = 2131297685;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = 2131297686;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = 2131297993;
                                RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, i);
                                if (roundImageView != null) {
                                    i = 2131298312;
                                    View view1 = ViewBindings.findChildViewById(view, i);
                                    if (view1 != null) {
                                        i = 2131298434;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            i = 2131298633;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (recyclerView != null) {
                                                i = 2131298810;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (recyclerView2 != null) {
                                                    i = 2131298815;
                                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                                                    if (smartRefreshLayout != null) {
                                                        i = 2131298901;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                        if (relativeLayout != null) {
                                                            i = 2131298904;
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                            if (relativeLayout2 != null) {
                                                                // The root is cast here, in the middle of the chain.
                                                                // A root of another type causes a ClassCastException
                                                                // at this step, which skips the remaining lookups
                                                                // and the NullPointerException path.
                                                                RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                                                i = 2131298952;
                                                                // The root cast does not consume an ID, so i moves
                                                                // straight from the second relative layout's ID to
                                                                // this list's ID.
                                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView3 != null) {
                                                                    i = R.id.title;
                                                                    View titleView = ViewBindings.findChildViewById(view, i);
                                                                    if (titleView != null) {
                                                                        // The title child is turned into a sub-binding at
                                                                        // this point, before the nine text views and four
                                                                        // plain views are checked.
                                                                        IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                                                        i = 2131299560;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView3 != null) {
                                                                            i = 2131299674;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView4 != null) {
                                                                                i = 2131299725;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView5 != null) {
                                                                                    i = 2131299801;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView6 != null) {
                                                                                        i = 2131299948;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView7 != null) {
                                                                                            i = 2131300084;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView8 != null) {
                                                                                                i = 2131300086;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView9 != null) {
                                                                                                    i = 2131300279;
                                                                                                    // The last four lookups return plain View objects
                                                                                                    // with no cast, so any view type with these IDs is
                                                                                                    // accepted.
                                                                                                    View view2 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (view2 != null) {
                                                                                                        i = 2131300282;
                                                                                                        View view3 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (view3 != null) {
                                                                                                            i = 2131300283;
                                                                                                            View view4 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (view4 != null) {
                                                                                                                i = 2131300284;
                                                                                                                View view5 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (view5 != null) {
                                                                                                                    // Positional call: relativeLayout and
                                                                                                                    // relativeLayout2 are the found children,
                                                                                                                    // relativeLayout3 is the cast root, and the first
                                                                                                                    // argument is the root cast again; the constructor
                                                                                                                    // maps these onto fields relativeLayout1,
                                                                                                                    // relativeLayout2, relativeLayout3 and rootView.
                                                                                                                    return new IpeReportDetailsLayoutBinding((RelativeLayout) view, materialButton, materialButton2, constraintLayout, editText, textView, textView2, roundImageView, view1, linearLayout, recyclerView, recyclerView2, smartRefreshLayout, relativeLayout, relativeLayout2, relativeLayout3, recyclerView3, bind, textView3, textView4, textView5, textView6, textView7, textView8, textView9, view2, view3, view4, view5);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if everything up to the edit
        // text exists but the view looked up with the ID following it is missing, i holds that ID
        // and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeReportDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the result is a detached tree without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static IpeReportDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so a given parent only provides layout params; attaching happens
        // in the next step.
        View inflate = layoutInflater.inflate(2131493562, viewGroup, false);
        // z true needs a non-null viewGroup, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the stored root, which is the same object as relativeLayout3.
        return this.rootView;
    }
}
