/*
 * Wraps one inflated layout so its child views can be reached through typed final fields instead
 * of repeated ID lookups. inflate builds the view tree from a layout resource, optionally attaches
 * it to a parent, and passes its root to bind. bind finds each required child by ID, checks that
 * it is present, casts it and passes them all to the constructor, which only stores them. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming the
 * missing resource, so bind never returns a binding with a missing child.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

/**
 * Instances produced by bind have every child field non-null; the public constructor itself does
 * no checking and stores whatever it is given.
 */
public final class FragmentMapAirBinding implements ViewBinding {
    /**
     * Holds the view that bind was called on, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootLayout;
    public final MapScaleView mapScaleView;
    /**
     * A second FrameLayout, overlayFrame, is looked up by a different ID, so the two FrameLayout
     * fields refer to separate views.
     */
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final ImageView mapImage;
    public final TextureMapView textureMapView;
    /**
     * bind passes the same root view for this field and for rootLayout, so both fields refer to
     * one object.
     */
    public final RelativeLayout mapContainer;
    public final FrameLayout overlayFrame;
    public final AppCompatTextView textView1;
    /**
     * Declared as a plain TextView while the fields around it are AppCompatTextView; bind casts to
     * these exact declared types, so the view inflated for each ID must be compatible or the cast
     * fails with ClassCastException.
     */
    public final TextView textView;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView textView6;
    public final AppCompatTextView textView7;
    public final AppCompatTextView textView8;
    public final AppCompatTextView textView9;
    public final AppCompatTextView textView10;
    public final AppCompatTextView textView11;
    public final AppCompatTextView textView12;
    public final AppCompatTextView textView13;
    public final AppCompatTextView textView14;
    public final AppCompatTextView textView15;
    public final AppCompatTextView textView16;
    public final AppCompatTextView textView17;
    public final WebView webView;

    /**
     * Assigns each argument to its field in parameter order; the first RelativeLayout fills
     * rootLayout and the second fills mapContainer, so a direct caller must keep arguments in
     * exactly this order.
     */
    public FragmentMapAirBinding(RelativeLayout relativeLayout, MapScaleView mapScaleView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView, TextureMapView textureMapView, RelativeLayout relativeLayout2, FrameLayout frameLayout2, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, WebView webView) {
        this.rootLayout = relativeLayout;
        this.mapScaleView = mapScaleView;
        this.frameLayout = frameLayout;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.mapImage = imageView;
        this.textureMapView = textureMapView;
        this.mapContainer = relativeLayout2;
        this.overlayFrame = frameLayout2;
        this.textView1 = appCompatTextView;
        this.textView = textView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.textView10 = appCompatTextView10;
        this.textView11 = appCompatTextView11;
        this.textView12 = appCompatTextView12;
        this.textView13 = appCompatTextView13;
        this.textView14 = appCompatTextView14;
        this.textView15 = appCompatTextView15;
        this.textView16 = appCompatTextView16;
        this.textView17 = appCompatTextView17;
        this.webView = webView;
    }

    /**
     * Returns the view that bind received, which is the outermost view of the bound tree and the
     * one to attach or display.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Looks up the children in a fixed sequence, each step nested inside the null check of the one
     * before, so a lookup runs only if every earlier one succeeded. The local id is overwritten
     * just before each lookup; when a check fails, control falls out of all the nested blocks with
     * id still holding the ID that was not found.
     */
    public static FragmentMapAirBinding bind(View view) {
        // Set to the first ID looked up, so if that first view is missing the thrown message names
        // it.
        int id = 2131296497;
        // findChildViewById searches the children beneath the given view and returns null when
        // none carries the ID; the result is cast straight to MapScaleView.
        MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(view, 2131296497);
        // Every view in this chain is required; none is optional, so any one absent ID aborts the
        // whole bind.
        if (mapScaleView != null) {
            // Example: if the MapScaleView is found but no view has ID 2131297135, id already
            // holds 2131297135 when the next null check fails, and the thrown message names that
            // resource.
            id = 2131297135;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297135);
            if (frameLayout != null) {
                id = 2131298369;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298369);
                if (linearLayout != null) {
                    id = 2131298413;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131298413);
                    if (linearLayout2 != null) {
                        id = 2131298438;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131298438);
                        if (linearLayout3 != null) {
                            id = 2131298441;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131298441);
                            if (linearLayout4 != null) {
                                id = 2131298460;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131298460);
                                // FragmentMapSoilBinding below looks up an ImageView under this
                                // same ID, so both layouts use one resource ID for it.
                                if (imageView != null) {
                                    id = 2131298484;
                                    TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(view, 2131298484);
                                    if (textureMapView != null) {
                                        // The root is the bind argument itself rather than a
                                        // looked-up child; this cast throws ClassCastException if
                                        // the view passed in is not a RelativeLayout. It runs only
                                        // after the earlier children were found, so a missing
                                        // child earlier in the chain is reported before the root
                                        // type is tested.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        id = 2131299025;
                                        // From here the same pattern continues; the IDs are
                                        // visited in increasing numeric order, which only decides
                                        // which missing view gets reported when several are
                                        // absent.
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131299025);
                                        if (frameLayout2 != null) {
                                            id = 2131299408;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299408);
                                            if (appCompatTextView != null) {
                                                id = 2131299512;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299512);
                                                if (textView != null) {
                                                    id = 2131299586;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299586);
                                                    if (appCompatTextView2 != null) {
                                                        id = 2131299626;
                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299626);
                                                        if (appCompatTextView3 != null) {
                                                            id = 2131299630;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299630);
                                                            if (appCompatTextView4 != null) {
                                                                id = 2131299636;
                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299636);
                                                                if (appCompatTextView5 != null) {
                                                                    id = 2131299711;
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299711);
                                                                    if (appCompatTextView6 != null) {
                                                                        id = 2131299794;
                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299794);
                                                                        if (appCompatTextView7 != null) {
                                                                            id = 2131299844;
                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299844);
                                                                            if (appCompatTextView8 != null) {
                                                                                id = 2131299876;
                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299876);
                                                                                if (appCompatTextView9 != null) {
                                                                                    id = 2131299954;
                                                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299954);
                                                                                    if (appCompatTextView10 != null) {
                                                                                        id = 2131300006;
                                                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300006);
                                                                                        if (appCompatTextView11 != null) {
                                                                                            id = 2131300052;
                                                                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300052);
                                                                                            if (appCompatTextView12 != null) {
                                                                                                // These three consecutive IDs still each get their
                                                                                                // own null check, so whichever one is missing is
                                                                                                // reported by its own name.
                                                                                                id = 2131300053;
                                                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300053);
                                                                                                if (appCompatTextView13 != null) {
                                                                                                    id = 2131300054;
                                                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300054);
                                                                                                    if (appCompatTextView14 != null) {
                                                                                                        id = 2131300101;
                                                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300101);
                                                                                                        if (appCompatTextView15 != null) {
                                                                                                            id = 2131300106;
                                                                                                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300106);
                                                                                                            if (appCompatTextView16 != null) {
                                                                                                                id = 2131300158;
                                                                                                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131300158);
                                                                                                                if (appCompatTextView17 != null) {
                                                                                                                    id = 2131300361;
                                                                                                                    // The WebView is the last required child; only once
                                                                                                                    // it is found has every ID in the chain been
                                                                                                                    // confirmed present.
                                                                                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131300361);
                                                                                                                    if (webView != null) {
                                                                                                                        // Every local passed here is non-null, since each
                                                                                                                        // was checked in an enclosing block; relativeLayout
                                                                                                                        // appears twice, as the first and the tenth
                                                                                                                        // argument.
                                                                                                                        return new FragmentMapAirBinding(relativeLayout, mapScaleView, frameLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, imageView, textureMapView, relativeLayout, frameLayout2, appCompatTextView, textView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, webView);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID left
        // in id into its resource name for the message, and it throws Resources.NotFoundException
        // instead if that ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates the view tree and binds it in one call. When attachToParent is true, viewGroup must
     * be non-null because addView is called on it; when false, viewGroup may be null and only
     * affects the layout parameters the inflater creates for the new root.
     */
    public static FragmentMapAirBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the new layout root rather
        // than the parent, which is the view bind needs; attachment, if requested, is done
        // separately below.
        View inflate = layoutInflater.inflate(2131493103, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a required child is missing the new view has already
        // been added to viewGroup when the exception is thrown.
        return bind(inflate);
    }
}
