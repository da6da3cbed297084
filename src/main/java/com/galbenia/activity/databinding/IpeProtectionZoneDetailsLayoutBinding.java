/*
 * Exposes the views of a scrolling detail layout as typed fields: three ConstraintLayout sections,
 * a RecyclerView, a ConsecutiveScrollerLayout, sixteen TextViews, seven plain View dividers and a
 * nested title bar binding. The inflate overloads create a view tree and hand it to bind. bind
 * resolves twenty-nine children in one fixed sequence, each lookup nested inside the success of
 * the previous one, and only then calls the constructor. The first null result abandons the chain,
 * and the shared variable i carries that child's ID to the single throw at the end. The
 * LinearLayout root is stored twice, as rootLayout and as scrollContent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mobile.auth.R;

public final class IpeProtectionZoneDetailsLayoutBinding implements ViewBinding {
    /**
     * divider1 to divider7 receive the last seven lookups of bind, in order; they are held as
     * plain View with no cast, so any view class under those IDs is accepted.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    /**
     * The ordinal TextView fields map to constructor parameters one index higher than their
     * ordinal, e.g. firstText is textView2 and eighthText is textView9, because textView itself
     * fills titleText.
     */
    public final TextView eighthText;

    public final TextView eleventhText;

    public final TextView fifteenthText;

    public final TextView fifthText;

    public final TextView firstText;

    public final TextView fourteenthText;

    public final TextView fourthText;

    public final TextView ninthText;

    /**
     * Refers to the same view as scrollContent, since bind passes its cast root for both
     * parameters; changes made through either field affect that one view.
     */
    public final LinearLayout rootLayout;

    /**
     * topContainer, middleContainer and bottomContainer take the first three lookup results of
     * bind, in that order.
     */
    public final ConstraintLayout topContainer;

    public final RecyclerView recyclerView;

    public final ConstraintLayout bottomContainer;

    /**
     * Looked up right after the RecyclerView, so a missing scroller is reported only when the
     * three containers and the RecyclerView were all found.
     */
    public final ConsecutiveScrollerLayout scrollerLayout;

    public final TextView secondText;

    public final LinearLayout scrollContent;

    public final TextView seventhText;

    public final ConstraintLayout middleContainer;

    public final TextView sixthText;

    public final TextView tenthText;

    /**
     * A nested binding rather than a view; its root is found under R.id.title and bound before any
     * ordinal TextView is searched for.
     */
    public final IpeCommonTitlebarLayoutBinding titleBar;

    public final TextView thirdText;

    public final TextView thirteenthText;

    /**
     * Filled by the sixth lookup, before the title bar, so it is the first TextView the chain
     * resolves even though the ordinal fields start at firstText.
     */
    public final TextView titleText;

    public final TextView twelfthText;

    /**
     * Thirty-one parameters in an order that differs from the field declarations; sixteen are
     * TextView and seven are View, so swapping two of the same type still compiles but puts views
     * in the wrong fields. Keep this order in step with the return statement in bind.
     */
    public IpeProtectionZoneDetailsLayoutBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayout linearLayout2, RecyclerView recyclerView2, ConsecutiveScrollerLayout consecutiveScrollerLayout, TextView textView, IpeCommonTitlebarLayoutBinding ipeCommonTitlebarLayoutBinding, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, View view, View view2, View view3, View view4, View view5, View view6, View view7) {
        this.rootLayout = linearLayout;
        this.topContainer = constraintLayout;
        this.middleContainer = constraintLayout2;
        this.bottomContainer = constraintLayout3;
        this.scrollContent = linearLayout2;
        this.recyclerView = recyclerView2;
        this.scrollerLayout = consecutiveScrollerLayout;
        this.titleText = textView;
        this.titleBar = ipeCommonTitlebarLayoutBinding;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.fourthText = textView5;
        this.fifthText = textView6;
        this.sixthText = textView7;
        this.seventhText = textView8;
        this.eighthText = textView9;
        this.ninthText = textView10;
        this.tenthText = textView11;
        this.eleventhText = textView12;
        this.twelfthText = textView13;
        this.thirteenthText = textView14;
        this.fourteenthText = textView15;
        this.fifteenthText = textView16;
        this.divider1 = view;
        this.divider2 = view2;
        this.divider3 = view3;
        this.divider4 = view4;
        this.divider5 = view5;
        this.divider6 = view6;
        this.divider7 = view7;
    }

    public static IpeProtectionZoneDetailsLayoutBinding bind(View view) {
        // A null result at any depth skips every remaining branch and reaches the throw with i
        // unchanged; e.g. if the three containers and the RecyclerView exist but the scroller does
        // not, the message names the scroller's ID.
        int i = 2131296754;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296754);
        if (constraintLayout != null) {
            i = 2131296756;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296756);
            if (constraintLayout2 != null) {
                i = 2131296773;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296773);
                if (constraintLayout3 != null) {
                    // The root cast sits here, after the three containers are found, so a root
                    // that is not a LinearLayout throws ClassCastException only then; if a
                    // container is missing, the NullPointerException below comes first.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = 2131298810;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131298810);
                    if (recyclerView2 != null) {
                        i = 2131299009;
                        ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(view, 2131299009);
                        if (consecutiveScrollerLayout != null) {
                            i = 2131299272;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299272);
                            if (textView != null) {
                                i = R.id.title;
                                // Fetched as a plain View because its children are resolved by the
                                // nested binding, not here.
                                View titleView = ViewBindings.findChildViewById(view, R.id.title);
                                if (titleView != null) {
                                    // Runs before the remaining TextViews and dividers are
                                    // checked, so the nested bind happens even when a later lookup
                                    // fails.
                                    IpeCommonTitlebarLayoutBinding bind = IpeCommonTitlebarLayoutBinding.bind(titleView);
                                    i = 2131299429;
                                    // The fifteen TextView lookups from here through textView16
                                    // fill firstText to fifteenthText in order.
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131299429);
                                    if (textView2 != null) {
                                        i = 2131299430;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131299430);
                                        if (textView3 != null) {
                                            i = 2131299693;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131299693);
                                            if (textView4 != null) {
                                                i = 2131299694;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131299694);
                                                if (textView5 != null) {
                                                    i = 2131299862;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131299862);
                                                    if (textView6 != null) {
                                                        i = 2131299864;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131299864);
                                                        if (textView7 != null) {
                                                            i = 2131299865;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131299865);
                                                            if (textView8 != null) {
                                                                i = 2131299867;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131299867);
                                                                if (textView9 != null) {
                                                                    i = 2131299933;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131299933);
                                                                    if (textView10 != null) {
                                                                        i = 2131299934;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131299934);
                                                                        if (textView11 != null) {
                                                                            i = 2131300043;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131300043);
                                                                            if (textView12 != null) {
                                                                                i = 2131300131;
                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131300131);
                                                                                if (textView13 != null) {
                                                                                    i = 2131300137;
                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, 2131300137);
                                                                                    if (textView14 != null) {
                                                                                        i = 2131300151;
                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, 2131300151);
                                                                                        if (textView15 != null) {
                                                                                            i = 2131300167;
                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, 2131300167);
                                                                                            if (textView16 != null) {
                                                                                            i = 2131300279;
                                                                                            // Divider lookups use no cast, so only a missing
                                                                                            // view, never its class, can stop the chain from
                                                                                            // this point on.
                                                                                            View dividerView1 = ViewBindings.findChildViewById(view, 2131300279);
                                                                                            if (dividerView1 != null) {
                                                                                                i = 2131300281;
                                                                                                View dividerView2 = ViewBindings.findChildViewById(view, 2131300281);
                                                                                                if (dividerView2 != null) {
                                                                                                    i = 2131300282;
                                                                                                    View dividerView3 = ViewBindings.findChildViewById(view, 2131300282);
                                                                                                    if (dividerView3 != null) {
                                                                                                        i = 2131300283;
                                                                                                        View dividerView4 = ViewBindings.findChildViewById(view, 2131300283);
                                                                                                        if (dividerView4 != null) {
                                                                                                            i = 2131300288;
                                                                                                            View dividerView5 = ViewBindings.findChildViewById(view, 2131300288);
                                                                                                            if (dividerView5 != null) {
                                                                                                                i = 2131300289;
                                                                                                                View dividerView6 = ViewBindings.findChildViewById(view, 2131300289);
                                                                                                                if (dividerView6 != null) {
                                                                                                                    i = 2131300291;
                                                                                                                    View dividerView7 = ViewBindings.findChildViewById(view, 2131300291);
                                                                                                                    if (dividerView7 != null) {
                                                                                                                        // linearLayout appears twice because the root fills
                                                                                                                        // both rootLayout and scrollContent; argument order
                                                                                                                        // must match the constructor exactly.
                                                                                                                        return new IpeProtectionZoneDetailsLayoutBinding(linearLayout, constraintLayout, constraintLayout2, constraintLayout3, linearLayout, recyclerView2, consecutiveScrollerLayout, textView, bind, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, dividerView1, dividerView2, dividerView3, dividerView4, dividerView5, dividerView6, dividerView7);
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
        // Reached only when some lookup returned null; getResourceName expands the held ID to its
        // full package:type/name form and throws Resources.NotFoundException if the ID is unknown
        // to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeProtectionZoneDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IpeProtectionZoneDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only to derive layout parameters during inflation; attaching is left
        // to addView, so z true with a null viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(2131493549, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same instance that scrollContent holds.
        return this.rootLayout;
    }
}
