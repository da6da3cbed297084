/*
 * Holds typed references into the volunteer-labour detail view tree: a shadow container, a frame,
 * banner and share images, a list container, a MagicIndicator, a title bar, eight text views and a
 * ViewPager2. inflate builds the tree from a fixed layout resource and calls bind. bind resolves
 * all sixteen children in a fixed order, wrapping the title bar in IpeCommonTitlebarLayoutBinding,
 * and passes them to the constructor. Every lookup is required, and the first one that comes back
 * null aborts with a NullPointerException naming its ID. No partial binding is ever returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.mobile.auth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IpeVolunteerLabourDetailsLayoutBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final TextView contentText;
    public final TextView countText;
    public final FrameLayout frame;
    public final TextView levelText;
    public final LinearLayout listContainer;
    public final TextView nameText;
    public final MagicIndicator magicIndicator;
    /**
     * The inflated root itself; bind obtains it by casting the view it is given, and getRoot
     * returns it.
     */
    public final ConstraintLayout rootView;
    public final ShadowLayout shadowLayout;
    public final ImageView shareImage;
    public final TextView statusText;
    /**
     * Binding for the included title bar rather than the raw view, so its inner views are reached
     * through this object.
     */
    public final IpeCommonTitlebarLayoutBinding titlebar;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView areaText;
    public final ViewPager2 viewPager;

    /**
     * Views are stored by position: the eight TextViews fill titleText, contentText, timeText,
     * statusText, nameText, areaText, levelText and countText in that order. This order must match
     * the order in which bind passes them.
     */
    public IpeVolunteerLabourDetailsLayoutBinding(ConstraintLayout constraintLayout, ShadowLayout shadowLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, MagicIndicator magicIndicator, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.shadowLayout = shadowLayout;
        this.frame = frameLayout;
        this.bannerImage = imageView;
        this.shareImage = imageView2;
        this.listContainer = linearLayout;
        this.magicIndicator = magicIndicator;
        this.titlebar = ipeCommonTitlebarLayoutBinding;
        this.titleText = textView;
        this.contentText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
        this.nameText = textView5;
        this.areaText = textView6;
        this.levelText = textView7;
        this.countText = textView8;
        this.viewPager = viewPager2;
    }

    /**
     * Returns the root captured in bind; a binding built through bind always has every field set.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent: the root is built without container layout params and is left
     * detached.
     */
    public static IpeVolunteerLabourDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z acts like attachToRoot; passing true with a null viewGroup fails at addView, so callers
     * that attach must supply the parent.
     */
    public static IpeVolunteerLabourDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so the inflater returns the layout's own root, not the
        // parent, and bind receives the right view; attaching is then done by hand below.
        View inflate = layoutInflater.inflate(2131493706, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves every child or throws. No field of the result is ever null, since each lookup is
     * checked before the constructor runs.
     */
    public static IpeVolunteerLabourDetailsLayoutBinding bind(View view) {
        // i is updated just before each lookup so that, whichever one fails, the throw at the end
        // names that view's ID and not an earlier one.
        int i = 2131296654;
        // IDs are searched only under the given view, so an ID that names a different view type in
        // another layout does not affect this cast.
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, 2131296654);
        if (shadowLayout != null) {
            i = 2131297095;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297095);
            if (frameLayout != null) {
                i = 2131297845;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297845);
                if (imageView != null) {
                    i = 2131297872;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297872);
                    if (imageView2 != null) {
                        i = 2131298437;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298437);
                        if (linearLayout != null) {
                            i = 2131298467;
                            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, 2131298467);
                            if (magicIndicator != null) {
                                // The title bar view is found under R.id.title from the imported R
                                // class and wrapped through IpeCommonTitlebarLayoutBinding.bind
                                // before the text views are looked up.
                                i = R.id.title;
                                View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                    i = 2131299367;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299367);
                                    if (textView != null) {
                                        i = 2131299369;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299369);
                                        if (textView2 != null) {
                                            i = 2131299466;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299466);
                                            if (textView3 != null) {
                                                i = 2131299986;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131299986);
                                                if (textView4 != null) {
                                                    i = 2131300013;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131300013);
                                                    if (textView5 != null) {
                                                        i = 2131300015;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131300015);
                                                        if (textView6 != null) {
                                                            i = 2131300026;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131300026);
                                                            if (textView7 != null) {
                                                                i = 2131300027;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131300027);
                                                                if (textView8 != null) {
                                                                    i = 2131300312;
                                                                    // This is the last required child, so a missing
                                                                    // ViewPager2 still reports its own ID, 2131300312,
                                                                    // which i holds at that point.
                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131300312);
                                                                    if (viewPager2 != null) {
                                                                        // The root is cast to ConstraintLayout here, so a
                                                                        // root of any other type throws ClassCastException
                                                                        // even when every child was found.
                                                                        return new IpeVolunteerLabourDetailsLayoutBinding((ConstraintLayout) view, shadowLayout, frameLayout, imageView, imageView2, linearLayout, magicIndicator, bind, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, viewPager2);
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
        // Single exit shared by every failed lookup; the message carries the full resource name
        // for the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
