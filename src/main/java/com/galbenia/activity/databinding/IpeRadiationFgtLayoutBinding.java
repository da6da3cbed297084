/*
 * Binds a ConstraintLayout root to fourteen typed children: a MapScaleView, a TextureMapView from
 * com.amap.api.maps, two ImageViews, a LinearLayout, a FrameLayout and eight text labels. inflate
 * hands the new tree to bind. bind looks up the children in a fixed order, each only after the
 * previous one was found, and constructs the binding once all are present. A failed lookup ends in
 * a NullPointerException naming that child's resource. Its inflate takes a parent and an attach
 * flag; passing null and false inflates without attaching.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

public final class IpeRadiationFgtLayoutBinding implements ViewBinding {
    /**
     * labelFirst to labelEighth follow the lookup order in bind; all are AppCompatTextView except
     * labelSecond, a plain TextView, whose lookup therefore accepts any TextView subclass.
     */
    public final AppCompatTextView labelEighth;

    public final AppCompatTextView labelFifth;

    public final AppCompatTextView labelFirst;

    public final AppCompatTextView labelFourth;

    public final TextView labelSecond;

    public final AppCompatTextView labelSeventh;

    public final AppCompatTextView labelSixth;

    public final AppCompatTextView labelThird;

    /**
     * Resolved first, so its absence is reported ahead of any other missing child.
     */
    public final MapScaleView mapScaleView;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final ImageView secondImageView;

    /**
     * Resolved fifth; the cast to TextureMapView fails with ClassCastException if the layout
     * declares a different view class under that ID.
     */
    public final TextureMapView textureMapView;

    public final FrameLayout frameLayout;

    /**
     * The inflated root itself, cast to ConstraintLayout in bind; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The two ImageViews and seven AppCompatTextViews share types, so swapping them compiles
     * without error; the order must match the call in bind, where imageView2 becomes imageView and
     * imageView3 becomes secondImageView.
     */
    public IpeRadiationFgtLayoutBinding(ConstraintLayout constraintLayout, MapScaleView mapScaleView, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3, TextureMapView textureMapView, FrameLayout frameLayout2, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8) {
        this.rootLayout = constraintLayout;
        this.mapScaleView = mapScaleView;
        this.imageView = imageView2;
        this.linearLayout = linearLayout;
        this.secondImageView = imageView3;
        this.textureMapView = textureMapView;
        this.frameLayout = frameLayout2;
        this.labelFirst = appCompatTextView;
        this.labelSecond = textView;
        this.labelThird = appCompatTextView3;
        this.labelFourth = appCompatTextView4;
        this.labelFifth = appCompatTextView5;
        this.labelSixth = appCompatTextView6;
        this.labelSeventh = appCompatTextView7;
        this.labelEighth = appCompatTextView8;
    }

    public static IpeRadiationFgtLayoutBinding bind(View view) {
        // i is set before each lookup so the final throw names the child that came back null; with
        // the scale view found but the first ImageView missing, the message names the ID assigned
        // on the next line.
        int i = 2131296497;
        MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(view, 2131296497);
        if (mapScaleView != null) {
            i = 2131297915;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131297915);
            if (imageView2 != null) {
                i = 2131298369;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298369);
                if (linearLayout != null) {
                    i = 2131298460;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131298460);
                    if (imageView3 != null) {
                        i = 2131298485;
                        TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(view, 2131298485);
                        if (textureMapView != null) {
                            i = 2131299207;
                            // The FrameLayout is resolved sixth, between the map view and the
                            // first label.
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131299207);
                            if (frameLayout != null) {
                                i = 2131299397;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299397);
                                if (appCompatTextView != null) {
                                    i = 2131299512;
                                    // Cast to TextView rather than AppCompatTextView, matching the
                                    // declared type of labelSecond.
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299512);
                                    if (textView != null) {
                                        i = 2131299560;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299560);
                                        if (appCompatTextView3 != null) {
                                            i = 2131299600;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299600);
                                            if (appCompatTextView4 != null) {
                                                i = 2131299641;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299641);
                                                if (appCompatTextView5 != null) {
                                                    i = 2131299712;
                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299712);
                                                    if (appCompatTextView6 != null) {
                                                        i = 2131299795;
                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299795);
                                                        if (appCompatTextView7 != null) {
                                                            i = 2131299984;
                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299984);
                                                            if (appCompatTextView8 != null) {
                                                                // The root cast is unchecked and runs only after all
                                                                // fourteen lookups succeed.
                                                                return new IpeRadiationFgtLayoutBinding((ConstraintLayout) view, mapScaleView, imageView2, linearLayout, imageView3, textureMapView, frameLayout, appCompatTextView, textView, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8);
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
        // Single exit for every failed lookup; getResourceName turns the ID held in i into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static IpeRadiationFgtLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout root; when z is true it is added to
        // viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(2131493552, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
