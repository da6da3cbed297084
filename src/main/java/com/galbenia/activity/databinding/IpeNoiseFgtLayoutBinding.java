/*
 * Binds a layout with a ConstraintLayout root that holds a TextureMapView from the AMap SDK, a
 * MapScaleView, two image views, a LinearLayout, a FrameLayout and five text views. bind finds
 * eleven children by ID in a fixed order, stops at the first missing one, and constructs the
 * binding only when all are present. inflate creates the tree from a layout resource and delegates
 * to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

public final class IpeNoiseFgtLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds a MapScaleView whatever the field name suggests; bind casts the view under its ID to
     * that type.
     */
    @NonNull
    public final MapScaleView index;

    @NonNull
    public final ImageView ivMapLocate;

    @NonNull
    public final LinearLayout llValueTip;

    @NonNull
    public final ImageView refreshImage;

    /**
     * Only stored here. This class makes no calls on the map view, so any setup of it is left to
     * the code that uses the binding.
     */
    @NonNull
    public final TextureMapView textureMapView;

    @NonNull
    public final FrameLayout topMapName;

    /**
     * Typed TextView, while the next four text fields are AppCompatTextView. Each cast in bind
     * must match the class the layout actually creates.
     */
    @NonNull
    public final TextView tvDi;

    @NonNull
    public final AppCompatTextView tvMapIndex;

    @NonNull
    public final AppCompatTextView tvMapMon;

    @NonNull
    public final AppCompatTextView tvMapTime;

    @NonNull
    public final AppCompatTextView tvMapTitle;

    public IpeNoiseFgtLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MapScaleView index,
            @NonNull ImageView ivMapLocate, @NonNull LinearLayout llValueTip, @NonNull ImageView refreshImage,
            @NonNull TextureMapView textureMapView, @NonNull FrameLayout topMapName, @NonNull TextView tvDi,
            @NonNull AppCompatTextView tvMapIndex, @NonNull AppCompatTextView tvMapMon,
            @NonNull AppCompatTextView tvMapTime, @NonNull AppCompatTextView tvMapTitle) {
        this.rootView = rootView;
        this.index = index;
        this.ivMapLocate = ivMapLocate;
        this.llValueTip = llValueTip;
        this.refreshImage = refreshImage;
        this.textureMapView = textureMapView;
        this.topMapName = topMapName;
        this.tvDi = tvDi;
        this.tvMapIndex = tvMapIndex;
        this.tvMapMon = tvMapMon;
        this.tvMapTime = tvMapTime;
        this.tvMapTitle = tvMapTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each of the eleven lookups sets id first, so the first one in this order to return null is
     * reported. For example, if the map view is found but the FrameLayout after it is missing,
     * control leaves the nesting at that check and the FrameLayout's ID is named.
     */
    @NonNull
    public static IpeNoiseFgtLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id;
        // Leaving this block without returning means some checked lookup returned null.
        missingId:
        {
            id = 2131296497;
            MapScaleView index = (MapScaleView) ViewBindings.findChildViewById(rootView, 2131296497);
            if (index != null) {
                id = 2131297915;
                ImageView ivMapLocate = (ImageView) ViewBindings.findChildViewById(rootView, 2131297915);
                if (ivMapLocate != null) {
                    id = 2131298369;
                    LinearLayout llValueTip = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131298369);
                    if (llValueTip != null) {
                        id = 2131298460;
                        ImageView refreshImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131298460);
                        if (refreshImage != null) {
                            id = 2131298485;
                            // If the view under this ID has the wrong type, the cast throws
                            // ClassCastException before the null check, and the remaining lookups
                            // are not attempted.
                            TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(rootView, 2131298485);
                            if (textureMapView != null) {
                                id = 2131299207;
                                FrameLayout topMapName = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131299207);
                                if (topMapName != null) {
                                    id = 2131299512;
                                    TextView tvDi = (TextView) ViewBindings.findChildViewById(rootView, 2131299512);
                                    if (tvDi != null) {
                                        id = 2131299560;
                                        AppCompatTextView tvMapIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299560);
                                        if (tvMapIndex != null) {
                                            id = 2131299976;
                                            AppCompatTextView tvMapMon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299976);
                                            if (tvMapMon != null) {
                                                id = 2131299984;
                                                AppCompatTextView tvMapTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299984);
                                                if (tvMapTime != null) {
                                                    id = 2131300090;
                                                    AppCompatTextView tvMapTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131300090);
                                                    if (tvMapTitle != null) {
                                                        // rootView is cast only here, after all children are
                                                        // found, so a root of the wrong type is detected
                                                        // last.
                                                        return new IpeNoiseFgtLayoutBinding((ConstraintLayout) rootView, index, ivMapLocate, llValueTip, refreshImage, textureMapView, topMapName, tvDi, tvMapIndex, tvMapMon, tvMapTime, tvMapTitle);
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
        // getResourceName turns the ID left in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The only inflate form in this class; pass null and false to inflate without a parent.
     */
    @NonNull
    public static IpeNoiseFgtLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493489, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so if a view is missing, the root may
        // already be attached to parent when the exception is thrown.
        return bind(root);
    }
}
