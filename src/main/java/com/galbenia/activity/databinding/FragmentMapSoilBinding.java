/*
 * Wraps one inflated layout so its child views can be reached through typed final fields. inflate
 * creates the tree from a layout resource, optionally adds it to a parent, and passes the root to
 * bind, which looks up nine required children by ID in order, casts each, and builds the binding.
 * The first missing child ends the process with a NullPointerException naming its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

/**
 * Every child field is non-null when built by bind; the constructor itself checks nothing.
 */
public final class FragmentMapSoilBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final MapScaleView mapScaleView;
    public final FrameLayout frameLayout;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextureMapView textureMapView;
    public final TextView textView;
    public final AppCompatTextView textView3;

    public FragmentMapSoilBinding(RelativeLayout relativeLayout, MapScaleView mapScaleView, FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ImageView imageView, ImageView imageView2, TextureMapView textureMapView, TextView textView, AppCompatTextView appCompatTextView3) {
        this.rootLayout = relativeLayout;
        this.mapScaleView = mapScaleView;
        this.frameLayout = frameLayout;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.textureMapView = textureMapView;
        this.textView = textView;
        this.textView3 = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Same nested-check pattern as FragmentMapAirBinding: id is set before each lookup, so when a
     * check fails it still holds the ID that was not found. The MapScaleView, ImageView and
     * TextView IDs match ones that binding uses, while the FrameLayout and TextureMapView IDs
     * differ.
     */
    public static FragmentMapSoilBinding bind(View view) {
        int id = 2131296497;
        MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(view, 2131296497);
        if (mapScaleView != null) {
            id = 2131297133;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297133);
            if (frameLayout != null) {
                id = 2131297266;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297266);
                if (appCompatTextView != null) {
                    id = 2131297289;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297289);
                    if (appCompatTextView2 != null) {
                        id = 2131297915;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131297915);
                        if (imageView != null) {
                            id = 2131298460;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131298460);
                            if (imageView2 != null) {
                                id = 2131298485;
                                TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(view, 2131298485);
                                if (textureMapView != null) {
                                    id = 2131299512;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131299512);
                                    if (textView != null) {
                                        id = 2131299984;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299984);
                                        if (appCompatTextView3 != null) {
                                            // The root is the bind argument itself, cast here; a
                                            // view that is not a RelativeLayout causes
                                            // ClassCastException only after all nine children were
                                            // found.
                                            return new FragmentMapSoilBinding((RelativeLayout) view, mapScaleView, frameLayout, appCompatTextView, appCompatTextView2, imageView, imageView2, textureMapView, textView, appCompatTextView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; the message carries the resource name for id,
        // and getResourceName throws Resources.NotFoundException if the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it; the
     * inflater itself is told not to attach, so it returns the new root for bind.
     */
    public static FragmentMapSoilBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493104, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
