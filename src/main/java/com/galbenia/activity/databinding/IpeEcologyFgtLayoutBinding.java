/*
 * Binds a map-based layout under a ConstraintLayout root with twenty required children. These
 * include an AMap TextureMapView inside a FrameLayout, a MapScaleView, two ImageViews, a
 * LinearLayout, an inner ConstraintLayout, a TextView, ten AppCompatTextViews and two plain Views.
 * The only inflate overload takes a parent and an attach flag, and it passes the inflated root to
 * bind. bind checks every child in a fixed order and builds the binding only when all are present.
 * The binding just holds references; it calls none of the map view's lifecycle methods, so whoever
 * owns this binding must drive the map itself.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

/**
 * All twenty-one fields are public, final and non-null once construction succeeds, so callers can
 * read them without null checks.
 */
public final class IpeEcologyFgtLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * MapScaleView comes from another package; bind's cast requires the view with this id to be
     * that class.
     */
    @NonNull
    public final MapScaleView scaleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * An ImageView like iconView; the two are told apart only by the id each is looked up with in
     * bind.
     */
    @NonNull
    public final ImageView zoomButton;

    /**
     * A TextureMapView from the AMap SDK, typed exactly, so the layout must declare this class or
     * a subclass at that id.
     */
    @NonNull
    public final TextureMapView mapView;

    /**
     * Held separately from mapView even though both relate to the map area; bind looks up each one
     * by its own id.
     */
    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final AppCompatTextView cityText;

    /**
     * Typed as TextView rather than AppCompatTextView; the cast accepts an AppCompatTextView as
     * well, because it extends TextView.
     */
    @NonNull
    public final TextView timeText;

    /**
     * infoText1 through infoText9 are assigned from nine distinct ids, in bind's lookup order, not
     * by any position in the layout.
     */
    @NonNull
    public final AppCompatTextView infoText1;

    @NonNull
    public final AppCompatTextView infoText2;

    @NonNull
    public final AppCompatTextView infoText3;

    @NonNull
    public final AppCompatTextView infoText4;

    @NonNull
    public final AppCompatTextView infoText5;

    @NonNull
    public final AppCompatTextView infoText6;

    @NonNull
    public final AppCompatTextView infoText7;

    @NonNull
    public final AppCompatTextView infoText8;

    @NonNull
    public final AppCompatTextView infoText9;

    /**
     * firstLine and secondLine are plain Views, so their lookups need no cast.
     */
    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    /**
     * Twenty-one positional parameters, eleven of them AppCompatTextView. Swapping two same-typed
     * arguments, for example infoText3 and infoText4, compiles silently but binds the wrong views.
     */
    public IpeEcologyFgtLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull MapScaleView scaleView, @NonNull ImageView iconView, @NonNull LinearLayout bottomLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull ImageView zoomButton, @NonNull TextureMapView mapView, @NonNull FrameLayout mapContainer, @NonNull AppCompatTextView cityText, @NonNull TextView timeText, @NonNull AppCompatTextView infoText1, @NonNull AppCompatTextView infoText2, @NonNull AppCompatTextView infoText3, @NonNull AppCompatTextView infoText4, @NonNull AppCompatTextView infoText5, @NonNull AppCompatTextView infoText6, @NonNull AppCompatTextView infoText7, @NonNull AppCompatTextView infoText8, @NonNull AppCompatTextView infoText9, @NonNull View firstLine, @NonNull View secondLine) {
        this.rootView = rootView;
        this.scaleView = scaleView;
        this.iconView = iconView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.zoomButton = zoomButton;
        this.mapView = mapView;
        this.mapContainer = mapContainer;
        this.cityText = cityText;
        this.timeText = timeText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @NonNull
    public static IpeEcologyFgtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the inflater returns the layout's own root, which bind needs;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(2131493351, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IpeEcologyFgtLayoutBinding bind(@NonNull View view) {
        // The lookup chain runs scaleView, iconView, bottomLayout, contentLayout, zoomButton,
        // mapView, mapContainer, cityText, timeText, the nine info texts, then both lines. The
        // first null stops the chain, and id keeps the value of the failing lookup.
        int id = 2131296497;
        MapScaleView scaleView = (MapScaleView)ViewBindings.findChildViewById(view, id);
        if (scaleView != null) {
            id = 2131297915;
            // 2131297915 is also bound as iconView in the ecotope, national park and protection
            // bindings; the search stays within view, so these do not conflict.
            ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = 2131298369;
                LinearLayout bottomLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (bottomLayout != null) {
                    id = 2131298447;
                    androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout)ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = 2131298460;
                        ImageView zoomButton = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (zoomButton != null) {
                            id = 2131298485;
                            // If the child with this id is not a TextureMapView, the cast throws
                            // ClassCastException instead of reaching the missing-view error below.
                            TextureMapView mapView = (TextureMapView)ViewBindings.findChildViewById(view, id);
                            if (mapView != null) {
                                id = 2131299207;
                                FrameLayout mapContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                if (mapContainer != null) {
                                    id = 2131299405;
                                    AppCompatTextView cityText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                    if (cityText != null) {
                                        id = 2131299512;
                                        // This lookup is cast to TextView, which still succeeds
                                        // for any TextView subclass.
                                        TextView timeText = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (timeText != null) {
                                            id = 2131299587;
                                            // The nine info text lookups use increasing ids from
                                            // 2131299587 to 2131300166. Inserting a new field into
                                            // the chain requires a matching constructor parameter
                                            // in the same position.
                                            AppCompatTextView infoText1 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                            if (infoText1 != null) {
                                                id = 2131299773;
                                                AppCompatTextView infoText2 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                if (infoText2 != null) {
                                                    id = 2131299834;
                                                    AppCompatTextView infoText3 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                    if (infoText3 != null) {
                                                        id = 2131299866;
                                                        AppCompatTextView infoText4 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                        if (infoText4 != null) {
                                                            id = 2131299973;
                                                            AppCompatTextView infoText5 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                            if (infoText5 != null) {
                                                                // 2131299984 is bound here as infoText6 and in
                                                                // IpeEcologyEcotopeLayoutBinding as thirdText, so
                                                                // one id can map to differently named fields across
                                                                // bindings.
                                                                id = 2131299984;
                                                                AppCompatTextView infoText6 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                                if (infoText6 != null) {
                                                                    id = 2131300012;
                                                                    AppCompatTextView infoText7 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                                    if (infoText7 != null) {
                                                                        id = 2131300150;
                                                                        AppCompatTextView infoText8 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                                        if (infoText8 != null) {
                                                                            id = 2131300166;
                                                                            AppCompatTextView infoText9 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                                                            if (infoText9 != null) {
                                                                                id = 2131300279;
                                                                                View firstLine = ViewBindings.findChildViewById(view, id);
                                                                                if (firstLine != null) {
                                                                                    id = 2131300282;
                                                                                    View secondLine = ViewBindings.findChildViewById(view, id);
                                                                                    if (secondLine != null) {
                                                                                        // The root is cast to ConstraintLayout only at the
                                                                                        // very end, after all twenty children have been
                                                                                        // found.
                                                                                        return new IpeEcologyFgtLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout)view, scaleView, iconView, bottomLayout, contentLayout, zoomButton, mapView, mapContainer, cityText, timeText, infoText1, infoText2, infoText3, infoText4, infoText5, infoText6, infoText7, infoText8, infoText9, firstLine, secondLine);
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

        // Reached from any depth of the chain; the message names the first missing child, so a
        // layout missing both mapView and cityText reports only mapView.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }
}
