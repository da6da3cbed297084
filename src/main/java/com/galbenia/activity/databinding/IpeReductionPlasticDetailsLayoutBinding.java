/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its children. The
 * inflate methods turn the layout resource into a view tree and hand it to bind. bind looks up
 * each required child by ID, wraps the title child in its own title-bar binding, and passes
 * everything to the constructor. Lookups run in a fixed order and stop at the first missing view,
 * whose resource name is reported in a NullPointerException. The finished object only holds final
 * references, and getRoot gives callers the top of the tree to place on screen.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeReductionPlasticDetailsLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind itself, cast to ConstraintLayout, and the value getRoot returns; it
     * is the parent all other fields were found under.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final SmartRefreshLayout refreshLayout;

    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final RecyclerView recyclerView;

    /**
     * A nested binding built from the child with the title ID, so the title bar's own children are
     * reached through this object rather than through fields here.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final View view;

    /**
     * Stores the references as given, without checks; bind passes them positionally, so the
     * argument order here must match the order of the call in bind.
     */
    public IpeReductionPlasticDetailsLayoutBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, SmartRefreshLayout smartRefreshLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = constraintLayout;
        this.button1 = materialButton;
        this.button2 = materialButton2;
        this.refreshLayout = smartRefreshLayout;
        this.constraintLayout1 = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.recyclerView = recyclerView;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.view = view;
    }

    /**
     * Each lookup searches the descendants of view for one ID, and each later lookup runs only if
     * the earlier one succeeded. The nesting order therefore decides which missing view gets
     * reported when several are absent.
     */
    public static IpeReductionPlasticDetailsLayoutBinding bind(View view) {
        // i keeps the ID of the view being looked up so a missing one can be reported
        int i = 2131296604;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = 2131296620;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                // This ID comes from the imported R class rather than a numeric literal, but it is
                // checked the same way as the others.
                i = R.id.center;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (smartRefreshLayout != null) {
                    i = 2131296736;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = 2131296788;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout2 != null) {
                            i = 2131298810;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.title;
                                View titleView = ViewBindings.findChildViewById(view, i);
                                if (titleView != null) {
                                    // The title child is bound as a sub-binding here, before the
                                    // text views are checked, so its binding is created even if a
                                    // later lookup then fails.
                                    IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                    i = 2131299803;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = 2131299960;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = 2131299961;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = 2131299991;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = 2131300279;
                                                    View view1 = ViewBindings.findChildViewById(view, i);
                                                    if (view1 != null) {
                                                        // The root is cast only at this point; if view is
                                                        // not a ConstraintLayout, a ClassCastException is
                                                        // thrown instead of the NullPointerException below.
                                                        return new IpeReductionPlasticDetailsLayoutBinding((ConstraintLayout) view, materialButton, materialButton2, smartRefreshLayout, constraintLayout, constraintLayout2, recyclerView, bind, textView, textView2, textView3, textView4, view1);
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
        // Reached only when some lookup returned null. i then holds that lookup's ID; for example,
        // if both buttons are found but the refresh layout is not, i equals R.id.center and its
        // resource name is placed in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeReductionPlasticDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the root gets no layout params from a container and the
        // caller must add it somewhere itself.
        return inflate(layoutInflater, null, false);
    }

    public static IpeReductionPlasticDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // params; adding the view to the parent is done separately below.
        View inflate = layoutInflater.inflate(2131493557, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same object stored as rootView, not a new lookup.
        return this.rootView;
    }
}
