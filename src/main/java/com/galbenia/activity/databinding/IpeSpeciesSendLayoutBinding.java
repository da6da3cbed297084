/*
 * Binds the views of one inflated layout into an object of typed, final references, so callers
 * reach each widget through a field instead of repeated lookups. Both inflate overloads inflate
 * the layout resource and pass the result to bind. bind looks up every required child by ID in a
 * fixed order and stops at the first one missing by throwing a NullPointerException that names it.
 * The title bar child is wrapped in its own nested binding through
 * IpeCommonTitlebarLayoutBinding.bind. Once built, the object only hands out what the constructor
 * stored, and getRoot returns the inflated root as a ConstraintLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MixtureTextView;
import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mobile.auth.R;

/**
 * Every field is final and set once by the constructor; bind only reaches the constructor after
 * each lookup returned non-null, so a binding made through bind holds no null view.
 */
public final class IpeSpeciesSendLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatEditText contentInput;
    @NonNull
    public final FlowTagLayout tagLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;
    /**
     * Not a view but the binding of the included title bar, built from the child found under the
     * title ID; its own views are reached through it.
     */
    @NonNull
    public final IpeCommonTitlebarLayoutBinding titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final MixtureTextView mixtureText;
    @NonNull
    public final TextView submitText;
    /**
     * Typed as plain View, so the lookup accepts any widget class at that ID; it receives the
     * second value held in childView in bind, not the title view.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final MyMapView mapView;
    /**
     * The inflated root itself; bind casts the view it is given to this type, so a root of another
     * class fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Delegates with no parent and no attach, so the root gets no LayoutParams from a container
     * and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static IpeSpeciesSendLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IpeSpeciesSendLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed so the inflater can build LayoutParams of the parent's type, while
        // attachToRoot stays false so that adding the view is left to the z check below.
        View inflate = layoutInflater.inflate(2131493673, viewGroup, false);
        // When z is true, viewGroup must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so the returned object refers to the same views that now
        // sit in the parent.
        return bind(inflate);
    }

    @NonNull
    public static IpeSpeciesSendLayoutBinding bind(@NonNull View view) {
        // Holds two different views in turn: first the title child, which the nested bind uses at
        // once, then the view at the later ID that is passed as the divider; moving the second
        // lookup earlier would overwrite the title view before it is bound.
        View childView;
        // i always holds the ID currently looked up, so the exception names the missing view
        int i = 2131296687;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
        if (appCompatCheckBox != null) {
            i = 2131297020;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, i);
            if (appCompatEditText != null) {
                i = 2131297094;
                FlowTagLayout flowTagLayout = (FlowTagLayout) ViewBindings.findChildViewById(view, i);
                if (flowTagLayout != null) {
                    i = 2131297110;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout != null) {
                        i = 2131297421;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                        if (editText != null) {
                            i = 2131297843;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = 2131297966;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    i = 2131298406;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = 2131298900;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout != null) {
                                            i = 2131299013;
                                            ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(view, i);
                                            // The title lookup sits inside the condition and
                                            // assigns i there, so if the scroller is found but the
                                            // title is missing, i names the title ID in the thrown
                                            // message.
                                            if (consecutiveScrollerLayout != null && (childView = ViewBindings.findChildViewById(view, (i = R.id.title))) != null) {
                                                // Wraps the found title child in its own binding;
                                                // whatever that bind requires of the child is
                                                // decided by the nested class, not by the checks
                                                // here.
                                                IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(childView);
                                                i = 2131299427;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = 2131299428;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = 2131299681;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView3 != null) {
                                                            i = 2131299724;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                i = 2131299974;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = 2131300007;
                                                                    MixtureTextView mixtureTextView = (MixtureTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (mixtureTextView != null) {
                                                                        i = 2131300027;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        // Same pattern as the title lookup: i is set to the
                                                                        // divider ID inside the condition so a missing
                                                                        // divider is reported by name, and childView now
                                                                        // holds the divider.
                                                                        if (textView6 != null && (childView = ViewBindings.findChildViewById(view, (i = 2131300279))) != null) {
                                                                            i = 2131300365;
                                                                            MyMapView myMapView = (MyMapView) ViewBindings.findChildViewById(view, i);
                                                                            if (myMapView != null) {
                                                                                // Only reached when all lookups succeeded; the root
                                                                                // cast happens here, after the children have been
                                                                                // checked, so a missing child is reported before a
                                                                                // wrong root class.
                                                                                return new IpeSpeciesSendLayoutBinding((ConstraintLayout) view, appCompatCheckBox, appCompatEditText, flowTagLayout, frameLayout, editText, imageView, imageView2, linearLayout, relativeLayout, consecutiveScrollerLayout, bind, textView, textView2, textView3, textView4, textView5, mixtureTextView, textView6, childView, myMapView);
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
        // Every failed check falls through to this single throw; getResourceName turns the ID last
        // stored in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public IpeSpeciesSendLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull AppCompatEditText appCompatEditText, @NonNull FlowTagLayout flowTagLayout, @NonNull FrameLayout frameLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout, @NonNull IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull MixtureTextView mixtureTextView, @NonNull TextView textView6, @NonNull View view, @NonNull MyMapView myMapView) {
        this.rootLayout = constraintLayout;
        this.checkBox = appCompatCheckBox;
        this.contentInput = appCompatEditText;
        this.tagLayout = flowTagLayout;
        this.frameLayout = frameLayout;
        this.nameInput = editText;
        this.addImage = imageView;
        this.deleteImage = imageView2;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.scrollerLayout = consecutiveScrollerLayout;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.titleText = textView;
        this.nameText = textView2;
        this.countText = textView3;
        this.hintText = textView4;
        this.unitText = textView5;
        this.mixtureText = mixtureTextView;
        this.submitText = textView6;
        this.dividerView = view;
        this.mapView = myMapView;
    }

    /**
     * Returns the root stored at construction; its type narrows the interface's View return to
     * ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
