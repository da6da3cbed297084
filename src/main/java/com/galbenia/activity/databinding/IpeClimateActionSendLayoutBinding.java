/*
 * Holds a final field for each view of one inflated layout whose root is a CoordinatorLayout, so
 * callers reach child views through fields instead of repeated lookups. inflate and
 * inflateWithParent inflate the layout resource and pass the new root to bind, and bind can also
 * be called on a root that was inflated elsewhere. bind looks up thirty-three children by numeric
 * id in a fixed order and throws on the first one that is absent. It then fetches thirteen more by
 * R.id name without checking them and passes everything to the constructor. Each field is set
 * once, so a binding describes only the view tree it was built from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.galbenia.activity.widget.RoundedConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lanravex.view.ImageStickerView;
import com.galbenia.activity.R;

public final class IpeClimateActionSendLayoutBinding implements ViewBinding {

    /**
     * Set from the third of the nine TextView lookups in bind, the one at 2131299605, so it is
     * non-null whenever bind returns normally; declaration order has no effect on how views are
     * paired with fields.
     */
    public final TextView thirdTextView;

    /**
     * Comes from the lookup at 2131299837; like every field filled from a numeric id, bind has
     * already checked it for null.
     */
    public final TextView fourthTextView;

    /**
     * Comes from the lookup at 2131299879.
     */
    public final TextView fifthTextView;

    /**
     * Comes from the lookup at 2131299927, whose id sits next to the one feeding seventhTextView.
     */
    public final TextView sixthTextView;

    /**
     * Comes from the lookup at 2131299928.
     */
    public final TextView seventhTextView;

    /**
     * Comes from the lookup at 2131299977.
     */
    public final TextView eighthTextView;

    /**
     * Comes from the lookup at 2131299996, the last TextView bind checks before the two plain
     * views.
     */
    public final TextView ninthTextView;

    /**
     * Typed as plain View, so bind does no cast for it and accepts a view of any class that
     * carries id 2131300273.
     */
    public final View firstView;

    /**
     * Also untyped, filled from id 2131300293; it is the last lookup that can make bind throw
     * NullPointerException.
     */
    public final View secondView;

    /**
     * The view handed to bind, cast to CoordinatorLayout; getRoot returns it, and it is the same
     * object as the coordinatorLayout field.
     */
    public final CoordinatorLayout rootView;

    /**
     * First view bind checks, at id 2131296435; if it is absent, the exception names that id and
     * no further lookups run.
     */
    public final AppBarLayout appBarLayout;

    /**
     * Filled from id 2131296613; bind casts to MaterialButton, so a view of another class with
     * this id throws ClassCastException rather than NullPointerException.
     */
    public final MaterialButton firstButton;

    /**
     * Filled from id 2131296615 and checked right after firstButton.
     */
    public final MaterialButton secondButton;

    /**
     * Filled from id 2131296731.
     */
    public final ConstraintLayout firstConstraintLayout;

    /**
     * Filled from id 2131296774, the fifth checked lookup.
     */
    public final ConstraintLayout secondConstraintLayout;

    /**
     * Filled from id 2131296999 and cast to EditText, so a plain TextView with this id fails the
     * cast.
     */
    public final EditText editText;

    /**
     * The app's own widget class, cast from the view at 2131297102; it must be exactly this type
     * or a subclass for the cast to pass.
     */
    public final RoundedConstraintLayout roundedConstraintLayout;

    /**
     * Filled from id 2131297105.
     */
    public final FrameLayout frameLayout;

    /**
     * The five ImageView fields come from ids 2131297903, 2131297904, 2131297948, 2131297949 and
     * 2131297965, checked in that order.
     */
    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final ImageView fourthImageView;

    public final ImageView fifthImageView;

    /**
     * Filled from id 2131298372; it is a child found by lookup, unlike optionsLayout and
     * bottomLayout, which may be null.
     */
    public final LinearLayout linearLayout;

    /**
     * Looked up before the root is cast, so a missing RecyclerView raises NullPointerException
     * without the root's type being checked.
     */
    public final RecyclerView recyclerView;

    /**
     * Not a separate child: bind passes the same cast root for this field and for rootView, so the
     * two refer to one view.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Filled from id 2131299013, the first lookup after the root cast.
     */
    public final NestedScrollView nestedScrollView;

    /**
     * The three checked boxes come from ids 2131299102, 2131299112 and 2131299113; unlike
     * agreeCheckBox, shareCheckBox and anonymousCheckBox, they are never null after bind.
     */
    public final AppCompatCheckBox firstCheckBox;

    public final AppCompatCheckBox secondCheckBox;

    public final AppCompatCheckBox thirdCheckBox;

    /**
     * Cast from the view at 2131299203; a view of another class there throws ClassCastException
     * inside bind.
     */
    public final ImageStickerView imageStickerView;

    /**
     * Filled from id 2131299300; the statistics and main bindings use the same id for their
     * TitleBarView.
     */
    public final TitleBarView titleBarView;

    /**
     * Filled from id 2131299314, which the other CoordinatorLayout-rooted bindings here also use
     * for their Toolbar.
     */
    public final Toolbar toolbar;

    /**
     * Comes from id 2131299362, the first of the nine TextView lookups.
     */
    public final TextView firstTextView;

    /**
     * Comes from id 2131299560.
     */
    public final TextView secondTextView;

    /**
     * First of the thirteen views fetched by R.id name; bind does not check these, so this field
     * and the twelve after it are null whenever the layout lacks the matching id.
     */
    public final MaterialButton primaryButton;

    /**
     * Unchecked like primaryButton; guard against null before use.
     */
    public final MaterialButton secondaryButton;

    /**
     * May be null; it is looked up by R.id and not checked.
     */
    public final LinearLayout optionsLayout;

    /**
     * May be null for the same reason as optionsLayout.
     */
    public final LinearLayout bottomLayout;

    /**
     * Unchecked ImageView lookup; null if the layout has no such id.
     */
    public final ImageView imgSource;

    /**
     * The three unchecked checkboxes may each be null independently; bind does not require any of
     * them.
     */
    public final AppCompatCheckBox agreeCheckBox;

    public final AppCompatCheckBox shareCheckBox;

    public final AppCompatCheckBox anonymousCheckBox;

    /**
     * This field and the four TextViews after it are unchecked R.id lookups, so each may be null.
     */
    public final TextView titleText;

    public final TextView hintText;

    public final TextView subtitleText;

    public final TextView unitText;

    public final TextView timeText;

    /**
     * Stores each argument unchanged and checks nothing, so a direct call can leave any field
     * null. Parameters are positional, so the order in bind's call must match exactly; swapping
     * two arguments of the same type would still compile but pair fields with the wrong views.
     */
    public IpeClimateActionSendLayoutBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, RoundedConstraintLayout roundedConstraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout2, NestedScrollView nestedScrollView, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, AppCompatCheckBox appCompatCheckBox3, ImageStickerView imageStickerView, TitleBarView titleBarView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view, View view2, MaterialButton primaryButton, MaterialButton secondaryButton, LinearLayout optionsLayout, LinearLayout bottomLayout, ImageView imgSource, AppCompatCheckBox agreeCheckBox, AppCompatCheckBox shareCheckBox, AppCompatCheckBox anonymousCheckBox, TextView titleText, TextView hintText, TextView subtitleText, TextView unitText, TextView timeText) {
        this.rootView = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.firstConstraintLayout = constraintLayout;
        this.secondConstraintLayout = constraintLayout2;
        this.editText = editText;
        this.roundedConstraintLayout = roundedConstraintLayout;
        this.frameLayout = frameLayout;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.fourthImageView = imageView4;
        this.fifthImageView = imageView5;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout2;
        this.nestedScrollView = nestedScrollView;
        this.firstCheckBox = appCompatCheckBox;
        this.secondCheckBox = appCompatCheckBox2;
        this.thirdCheckBox = appCompatCheckBox3;
        this.imageStickerView = imageStickerView;
        this.titleBarView = titleBarView;
        this.toolbar = toolbar;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
        this.seventhTextView = textView7;
        this.eighthTextView = textView8;
        this.ninthTextView = textView9;
        this.firstView = view;
        this.secondView = view2;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.optionsLayout = optionsLayout;
        this.bottomLayout = bottomLayout;
        this.imgSource = imgSource;
        this.agreeCheckBox = agreeCheckBox;
        this.shareCheckBox = shareCheckBox;
        this.anonymousCheckBox = anonymousCheckBox;
        this.titleText = titleText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.timeText = timeText;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use
     * CoordinatorLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects view to be this layout's root; each lookup searches view's children, so the root
     * itself never matches an id. Each checked lookup is nested inside the one before it, so the
     * first null ends the chain and control falls through to the throw while i still holds that
     * id. For example, if the four lookups through 2131296731 succeed and 2131296774 is absent, i
     * was last set to 2131296774 and the message names that resource.
     */
    public static IpeClimateActionSendLayoutBinding bind(View view) {
        // i holds the id of the view being looked up, for the error message
        int i = 2131296435;
        // findChildViewById returns null both when the id is absent and when view is not a
        // ViewGroup, so a non-group root is reported as missing 2131296435.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131296435);
        if (appBarLayout != null) {
            i = 2131296613;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296613);
            if (materialButton != null) {
                i = 2131296615;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131296615);
                if (materialButton2 != null) {
                    i = 2131296731;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296731);
                    if (constraintLayout != null) {
                        i = 2131296774;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296774);
                        if (constraintLayout2 != null) {
                            i = 2131296999;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296999);
                            if (editText != null) {
                                i = 2131297102;
                                RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) ViewBindings.findChildViewById(view, 2131297102);
                                if (roundedConstraintLayout != null) {
                                    i = 2131297105;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297105);
                                    if (frameLayout != null) {
                                        i = 2131297903;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297903);
                                        if (imageView != null) {
                                            i = 2131297904;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297904);
                                            if (imageView2 != null) {
                                                i = 2131297948;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131297948);
                                                if (imageView3 != null) {
                                                    i = 2131297949;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131297949);
                                                    if (imageView4 != null) {
                                                        i = 2131297965;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131297965);
                                                        if (imageView5 != null) {
                                                            i = 2131298372;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298372);
                                                            if (linearLayout != null) {
                                                                i = 2131298810;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
                                                                if (recyclerView != null) {
                                                                    // The root is cast only after the first fifteen
                                                                    // checked lookups succeed. A root of the wrong type
                                                                    // that is also missing an earlier view therefore
                                                                    // reports the missing view; otherwise it throws
                                                                    // ClassCastException here.
                                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                    i = 2131299013;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131299013);
                                                                    if (nestedScrollView != null) {
                                                                        i = 2131299102;
                                                                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131299102);
                                                                        if (appCompatCheckBox != null) {
                                                                            i = 2131299112;
                                                                            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131299112);
                                                                            if (appCompatCheckBox2 != null) {
                                                                                i = 2131299113;
                                                                                AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131299113);
                                                                                if (appCompatCheckBox3 != null) {
                                                                                    i = 2131299203;
                                                                                    ImageStickerView imageStickerView = (ImageStickerView) ViewBindings.findChildViewById(view, 2131299203);
                                                                                    if (imageStickerView != null) {
                                                                                        i = 2131299300;
                                                                                        TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(view, 2131299300);
                                                                                        if (titleBarView != null) {
                                                                                            i = 2131299314;
                                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131299314);
                                                                                            if (toolbar != null) {
                                                                                                i = 2131299362;
                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299362);
                                                                                                if (textView != null) {
                                                                                                    i = 2131299560;
                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299560);
                                                                                                    if (textView2 != null) {
                                                                                                        i = 2131299605;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299605);
                                                                                                        if (textView3 != null) {
                                                                                                            i = 2131299837;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131299837);
                                                                                                            if (textView4 != null) {
                                                                                                                i = 2131299879;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131299879);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = 2131299927;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131299927);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = 2131299928;
                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131299928);
                                                                                                                        if (textView7 != null) {
                                                                                                                            i = 2131299977;
                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131299977);
                                                                                                                            if (textView8 != null) {
                                                                                                                                i = 2131299996;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131299996);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    i = 2131300273;
                                                                                                                                    // This lookup and the next keep the plain View type,
                                                                                                                                    // matching the firstView and secondView fields.
                                                                                                                                    View firstView = ViewBindings.findChildViewById(view, 2131300273);
                                                                                                                                    if (firstView != null) {
                                                                                                                                        i = 2131300293;
                                                                                                                                        View secondView = ViewBindings.findChildViewById(view, 2131300293);
                                                                                                                                        if (secondView != null) {
                                                                                                                                            // From here on, lookups use R.id constants and skip
                                                                                                                                            // the null check. They run only after all
                                                                                                                                            // thirty-three checked views are found, and any of
                                                                                                                                            // their results may be null in the returned binding.
                                                                                                                                            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.climate_send_primary_button);
                                                                                                                                            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.climate_send_secondary_button);
                                                                                                                                            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.climate_send_options_layout);
                                                                                                                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.climate_send_bottom_layout);
                                                                                                                                            ImageView imgSource = (ImageView) ViewBindings.findChildViewById(view, R.id.climate_send_source_image);
                                                                                                                                            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.climate_send_agree_check);
                                                                                                                                            AppCompatCheckBox shareCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.climate_send_share_check);
                                                                                                                                            AppCompatCheckBox anonymousCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.climate_send_anonymous_check);
                                                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_send_title_text);
                                                                                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_send_hint_text);
                                                                                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_send_subtitle_text);
                                                                                                                                            TextView unitText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_send_unit_text);
                                                                                                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.climate_send_time_text);
                                                                                                                                            // Passes coordinatorLayout twice, as the root and as
                                                                                                                                            // the coordinatorLayout field; the argument list
                                                                                                                                            // must stay in step with the constructor's parameter
                                                                                                                                            // order.
                                                                                                                                            return new IpeClimateActionSendLayoutBinding(coordinatorLayout, appBarLayout, materialButton, materialButton2, constraintLayout, constraintLayout2, editText, roundedConstraintLayout, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, recyclerView, coordinatorLayout, nestedScrollView, appCompatCheckBox, appCompatCheckBox2, appCompatCheckBox3, imageStickerView, titleBarView, toolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, firstView, secondView, primaryButton, secondaryButton, optionsLayout, bottomLayout, imgSource, agreeCheckBox, shareCheckBox, anonymousCheckBox, titleText, hintText, subtitleText, unitText, timeText);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a checked lookup returns null. getResourceName turns i into the
        // resource's full name for the message, and throws Resources.NotFoundException instead if
        // i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and does not attach, so the new root gets no layout params generated
     * from a parent.
     */
    public static IpeClimateActionSendLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * z is the attach flag; when it is true, viewGroup must be non-null or addView throws
     * NullPointerException.
     */
    public static IpeClimateActionSendLayoutBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false keeps LayoutInflater from attaching, while a non-null viewGroup still
        // supplies layout params for the new root; the addView below then attaches it, so it is
        // added only once.
        View viewInflate = layoutInflater.inflate(2131493296, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // bind runs after attaching, so if a required view is missing the root stays in viewGroup
        // even though this call throws.
        return bind(viewInflate);
    }
}
