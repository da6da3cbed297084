/*
 * Turns an inflated layout whose root is a ConsecutiveScrollerLayout into an object of final,
 * typed references: one chart, one dashboard view, eight ConstraintLayouts, eight ImageViews, one
 * LinearLayout, three MaterialButtons, two RecyclerViews, two RangeSeekBars, two
 * PowerSpinnerViews, seventeen TextViews and one plain separator View. inflate builds the view
 * tree and passes it to bind, which checks each child ID in turn and throws a NullPointerException
 * naming the first one it cannot find. Only when every child is present does bind call the
 * constructor, which copies the views into fields. The root is stored twice, as rootView and
 * nestedScroller, and getRoot returns it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.wheel.dashboard.DashboardView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.widget.powerspinner.PowerSpinnerView;
import com.galbenia.activity.widget.seekbar.RangeSeekBar;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.button.MaterialButton;

/**
 * Holds no state beyond its final fields; they are written once in the constructor and no method
 * changes them, so a caller can keep one instance and reuse its references for as long as it holds
 * the views.
 */
public final class IpeSportsSectionLayoutBinding implements ViewBinding {
    /**
     * The three button fields come from three adjacent IDs in lookup order: buttonOne from the
     * first, buttonTwo from the second and buttonThree from the third, whatever their declaration
     * order here.
     */
    @NonNull
    public final MaterialButton buttonOne;
    @NonNull
    public final MaterialButton buttonThree;
    /**
     * Middle one of the three consecutive button IDs.
     */
    @NonNull
    public final MaterialButton buttonTwo;
    /**
     * First view bind looks up; if the chart is missing, no other lookup runs and the message
     * names the chart's ID.
     */
    @NonNull
    public final CombinedChart combinedChart;
    /**
     * Found right after the eight ConstraintLayouts; the lookup result is cast to DashboardView,
     * so a different class at that ID throws ClassCastException in bind.
     */
    @NonNull
    public final DashboardView dashboardView;
    /**
     * The eight icon fields are declared alphabetically but assigned in lookup order, iconOne from
     * the first ImageView found through iconEight from the last; renaming or reordering them must
     * keep that mapping in the constructor.
     */
    @NonNull
    public final ImageView iconEight;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    /**
     * The only LinearLayout in the binding; it is looked up between the icons and the buttons.
     */
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Same object as rootView: bind casts the root once and passes it for both constructor
     * parameters, so changes made through either field affect one view.
     */
    @NonNull
    public final ConsecutiveScrollerLayout nestedScroller;
    /**
     * Panels follow the same rule as the icons: panelOne receives the first ConstraintLayout found
     * and panelEight the eighth, whatever their declaration order.
     */
    @NonNull
    public final ConstraintLayout panelEight;
    @NonNull
    public final ConstraintLayout panelFive;
    @NonNull
    public final ConstraintLayout panelFour;
    @NonNull
    public final ConstraintLayout panelOne;
    @NonNull
    public final ConstraintLayout panelSeven;
    @NonNull
    public final ConstraintLayout panelSix;
    @NonNull
    public final ConstraintLayout panelThree;
    @NonNull
    public final ConstraintLayout panelTwo;
    /**
     * Gets the first of the two RangeSeekBar lookups; the class comes from the project's own
     * seekbar package, not the framework.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    /**
     * Bound without an adapter or layout manager; bind only finds the list, so any setup is left
     * to the code that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Gets the second RangeSeekBar lookup; swapping the two lookups in bind would swap which bar
     * each field refers to, with no error raised.
     */
    @NonNull
    public final RangeSeekBar secondRangeSeekBar;
    /**
     * Filled from the second RecyclerView lookup; like every field here it is final, so a
     * replacement list cannot be stored in it later.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    /**
     * Typed as plain View, so whatever widget sits at that ID is accepted; it is the last lookup,
     * so the constructor only runs once it is found.
     */
    @NonNull
    public final View separatorView;
    /**
     * Root of the hierarchy returned by getRoot; its class is fixed by the cast in bind.
     */
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    /**
     * The two spinners come from consecutive IDs, spinnerOne from the first lookup and spinnerTwo
     * from the second; both are looked up right after the root cast.
     */
    @NonNull
    public final PowerSpinnerView spinnerOne;
    @NonNull
    public final PowerSpinnerView spinnerTwo;
    /**
     * Seventeen text fields, declared alphabetically by word but filled in lookup order: textOne
     * is the first TextView bind finds and textSeventeen the last, so the position in the
     * constructor, not the declaration here, decides which ID each field holds.
     */
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textFifteen;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFourteen;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textSeventeen;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textSixteen;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwelve;
    /**
     * Second text field, taken from the second TextView lookup, not the second in declaration
     * order here.
     */
    @NonNull
    public final TextView textTwo;

    /**
     * The only inflate overload here, so callers always supply a parent, which may be null, and
     * the attach flag; with a null parent and false the result stands alone, and with a real
     * parent and false it gets that parent's LayoutParams without being added.
     */
    @NonNull
    public static IpeSportsSectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so inflation itself never attaches; the
        // parent only shapes the LayoutParams.
        View inflate = layoutInflater.inflate(2131493675, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it without a
        // check.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs on the same view that was just added, so when z is true the fields point at
        // views already in the parent.
        return bind(inflate);
    }

    /**
     * Builds the binding from a view tree that is already inflated, whether by inflate above or by
     * other code. Each required child is fetched with ViewBindings.findChildViewById and cast to
     * its declared type. Each lookup sits inside the success branch of the previous one, so the
     * order here is the order of failure reports. The root must be a ConsecutiveScrollerLayout.
     * Nothing is retried or skipped: either all forty-six child lookups succeed and the
     * constructor runs, or the method throws.
     */
    @NonNull
    public static IpeSportsSectionLayoutBinding bind(@NonNull View view) {
        // i always holds the ID currently looked up, so the exception names the missing view
        int i = 2131296683;
        // ViewBindings.findChildViewById searches the children of the root, so a root view that
        // itself carries one of these IDs is not matched.
        CombinedChart combinedChart = (CombinedChart) ViewBindings.findChildViewById(view, i);
        if (combinedChart != null) {
            i = 2131296727;
            // Eight ConstraintLayout lookups follow in ascending ID order; the first that returns
            // null leaves i at its ID, so the message names exactly that one.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = 2131296728;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout2 != null) {
                    i = 2131296751;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout3 != null) {
                        i = 2131296752;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout4 != null) {
                            i = 2131296775;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout5 != null) {
                                i = 2131296777;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout6 != null) {
                                    i = 2131296782;
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout7 != null) {
                                        i = 2131296793;
                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout8 != null) {
                                            i = 2131296900;
                                            // Checked only after all eight ConstraintLayouts; a
                                            // layout missing both the dashboard and a panel
                                            // reports the panel, because the earlier failure stops
                                            // the chain.
                                            DashboardView dashboardView = (DashboardView) ViewBindings.findChildViewById(view, i);
                                            if (dashboardView != null) {
                                                i = 2131297835;
                                                // Eight ImageView lookups follow; each cast is to
                                                // ImageView, so any subclass at those IDs is
                                                // accepted.
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView != null) {
                                                    i = 2131297903;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView2 != null) {
                                                        i = 2131297904;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView3 != null) {
                                                            i = 2131297905;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView4 != null) {
                                                                i = 2131297913;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView5 != null) {
                                                                    i = 2131297954;
                                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView6 != null) {
                                                                        i = 2131297955;
                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView7 != null) {
                                                                            i = 2131297956;
                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView8 != null) {
                                                                                i = 2131298373;
                                                                                // Sits between the last icon and the first button,
                                                                                // so a missing LinearLayout is reported before any
                                                                                // button is searched.
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout != null) {
                                                                                    i = 2131298531;
                                                                                    // Three MaterialButton lookups at consecutive IDs;
                                                                                    // because of the nesting, a button is only looked up
                                                                                    // after every view above it has been found.
                                                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                    if (materialButton != null) {
                                                                                        i = 2131298532;
                                                                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                        if (materialButton2 != null) {
                                                                                            i = 2131298533;
                                                                                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                                                                            if (materialButton3 != null) {
                                                                                                i = 2131298810;
                                                                                                // Two lists are found in turn; the first becomes
                                                                                                // recyclerView and the second secondRecyclerView in
                                                                                                // the constructor.
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                if (recyclerView != null) {
                                                                                                    i = 2131298874;
                                                                                                    // No view in this binding is optional, so even if
                                                                                                    // the second list is never used, its absent ID makes
                                                                                                    // bind fail.
                                                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (recyclerView2 != null) {
                                                                                                        i = 2131298992;
                                                                                                        // The project's RangeSeekBar class is the cast
                                                                                                        // target, so a framework SeekBar placed at this ID
                                                                                                        // would fail the cast.
                                                                                                        RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(view, i);
                                                                                                        if (rangeSeekBar != null) {
                                                                                                            i = 2131298995;
                                                                                                            RangeSeekBar rangeSeekBar2 = (RangeSeekBar) ViewBindings.findChildViewById(view, i);
                                                                                                            if (rangeSeekBar2 != null) {
                                                                                                                // The root is cast here, midway through the chain,
                                                                                                                // and is not checked by ID; a root of another class
                                                                                                                // throws ClassCastException at this point, after the
                                                                                                                // earlier lookups have passed and before the
                                                                                                                // spinners are searched.
                                                                                                                ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) view;
                                                                                                                i = 2131299162;
                                                                                                                // Spinner and text lookups continue after the cast;
                                                                                                                // none of them uses the cast value, which is only
                                                                                                                // passed to the constructor.
                                                                                                                PowerSpinnerView powerSpinnerView = (PowerSpinnerView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (powerSpinnerView != null) {
                                                                                                                    i = 2131299163;
                                                                                                                    // The second spinner's ID directly follows the
                                                                                                                    // first's; each is cast to the project's
                                                                                                                    // PowerSpinnerView.
                                                                                                                    PowerSpinnerView powerSpinnerView2 = (PowerSpinnerView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (powerSpinnerView2 != null) {
                                                                                                                        i = 2131299401;
                                                                                                                        // Seventeen TextView lookups follow, each one level
                                                                                                                        // deeper in the nesting. For example, if only the
                                                                                                                        // tenth is missing, the nine before it succeed, i
                                                                                                                        // holds the tenth ID, and control falls to the
                                                                                                                        // throw.
                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView != null) {
                                                                                                                            i = 2131299406;
                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView2 != null) {
                                                                                                                                i = 2131299409;
                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView3 != null) {
                                                                                                                                    i = 2131299426;
                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView4 != null) {
                                                                                                                                        i = 2131299487;
                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView5 != null) {
                                                                                                                                            i = 2131299498;
                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                i = 2131299519;
                                                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView7 != null) {
                                                                                                                                                    i = 2131299663;
                                                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                        i = 2131299664;
                                                                                                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                            i = 2131299717;
                                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                i = 2131299764;
                                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = 2131299852;
                                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        i = 2131299909;
                                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                            i = 2131299914;
                                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                                i = 2131299942;
                                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                    i = 2131299988;
                                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                                        i = 2131300018;
                                                                                                                                                                                        // Seventeenth and final text view; after it only the
                                                                                                                                                                                        // separator remains to be found.
                                                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                                            i = 2131300279;
                                                                                                                                                                                            // Last lookup, with the plain View type, so no cast
                                                                                                                                                                                            // can fail here; only an absent ID stops the
                                                                                                                                                                                            // binding.
                                                                                                                                                                                            View separatorView = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (separatorView != null) {
                                                                                                                                                                                                // Reached only when every lookup returned non-null;
                                                                                                                                                                                                // the root appears twice in the argument list, first
                                                                                                                                                                                                // for rootView and again for nestedScroller.
                                                                                                                                                                                                return new IpeSportsSectionLayoutBinding(consecutiveScrollerLayout, combinedChart, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, dashboardView, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, linearLayout, materialButton, materialButton2, materialButton3, recyclerView, recyclerView2, rangeSeekBar, rangeSeekBar2, consecutiveScrollerLayout, powerSpinnerView, powerSpinnerView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, separatorView);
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
        // Shared exit for every failure; getResourceName converts the ID held in i into its
        // resource name, for example the chart's name when the very first lookup fails. Because
        // the NullPointerException is unchecked, callers see the failure at bind time rather than
        // a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Takes its arguments in lookup order, not field order: forty-eight entries, the root twice
     * and the forty-six children. It copies each into its field without checks, so a caller other
     * than bind must supply non-null views.
     */
    public IpeSportsSectionLayoutBinding(@NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout, @NonNull CombinedChart combinedChart, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8, @NonNull DashboardView dashboardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RangeSeekBar rangeSeekBar, @NonNull RangeSeekBar rangeSeekBar2, @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout2, @NonNull PowerSpinnerView powerSpinnerView, @NonNull PowerSpinnerView powerSpinnerView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view) {
        // The first and the twenty-eighth parameters are stored separately, even though bind
        // passes one object for both.
        this.rootView = consecutiveScrollerLayout;
        this.combinedChart = combinedChart;
        // The eight ConstraintLayout parameters are assigned one to one to panelOne through
        // panelEight, which keeps the lookup order.
        this.panelOne = constraintLayout;
        this.panelTwo = constraintLayout2;
        this.panelThree = constraintLayout3;
        this.panelFour = constraintLayout4;
        this.panelFive = constraintLayout5;
        this.panelSix = constraintLayout6;
        this.panelSeven = constraintLayout7;
        this.panelEight = constraintLayout8;
        this.dashboardView = dashboardView;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.iconSeven = imageView7;
        this.iconEight = imageView8;
        this.linearLayout = linearLayout;
        this.buttonOne = materialButton;
        this.buttonTwo = materialButton2;
        this.buttonThree = materialButton3;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.rangeSeekBar = rangeSeekBar;
        this.secondRangeSeekBar = rangeSeekBar2;
        // A direct caller of the constructor could pass a different scroller layout here than for
        // rootView; only bind ties both fields to the same view.
        this.nestedScroller = consecutiveScrollerLayout2;
        this.spinnerOne = powerSpinnerView;
        this.spinnerTwo = powerSpinnerView2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.textTwelve = textView12;
        this.textThirteen = textView13;
        this.textFourteen = textView14;
        this.textFifteen = textView15;
        this.textSixteen = textView16;
        this.textSeventeen = textView17;
        this.separatorView = view;
    }

    /**
     * Returns the stored root; the narrower return type lets callers use ConsecutiveScrollerLayout
     * methods on it without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView;
    }
}
