/*
 * Gives typed access to the views of the activity_weather_detail2 layout, so callers read and
 * update them through fields rather than looking them up themselves. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child view in a fixed
 * order and hands them, with the root, to the private constructor. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so an instance
 * exists only with every field set. The outer element of the layout must be a RelativeLayout,
 * because bind casts the root to that type.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

/**
 * Wraps one inflated view tree. The fields are final and public, so they refer to the same views
 * for the life of the binding, and callers change those views directly.
 */
@SuppressWarnings("ALL")
public final class ActivityWeatherDetail2Binding implements ViewBinding {
    /**
     * getRoot returns this field. It is always the same object as fl, because bind passes the cast
     * root view for both parameters.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by an id lookup: bind casts the root view itself into this field, so fl ==
     * rootView in every instance.
     */
    @NonNull
    public final RelativeLayout fl;

    @NonNull
    public final ImageView homeAddLiving;

    /**
     * The field's type is IndexGridLayout, so the view with id home_living_grid must be that class
     * or a subclass. Otherwise the assignment in bind throws ClassCastException rather than
     * reporting a missing view.
     */
    @NonNull
    public final IndexGridLayout homeLivingGrid;

    @NonNull
    public final ImageView idWeatherBackgroud;

    @NonNull
    public final ImageView imgWeatherIcon;

    @NonNull
    public final FrameLayout subContainer;

    @NonNull
    public final TextView tvAlName;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvDu;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFx;

    @NonNull
    public final TextView tvPaName;

    @NonNull
    public final TextView tvPaValue;

    @NonNull
    public final TextView tvSd;

    @NonNull
    public final TextView tvWeatherAirLevel;

    @NonNull
    public final TextView tvWeatherAirPollution;

    @NonNull
    public final TextView tvWeatherCuttentAir;

    @NonNull
    public final TextView tvWeatherDesc;

    @NonNull
    public final TextView tvWeatherTemp;

    @NonNull
    public final TextView tvZwx;

    @NonNull
    public final View viewLine;

    @NonNull
    public final FrameLayout weatherContainer;

    @NonNull
    public final TextView weatherDetailDatasource;

    @NonNull
    public final TextView windLevel;

    /**
     * This constructor is private, so bind is the only way to create an instance. It stores the
     * views as given and runs no checks of its own; it relies on bind having already rejected any
     * null view.
     */
    private ActivityWeatherDetail2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout fl,
            @NonNull ImageView homeAddLiving, @NonNull IndexGridLayout homeLivingGrid,
            @NonNull ImageView idWeatherBackgroud, @NonNull ImageView imgWeatherIcon,
            @NonNull FrameLayout subContainer, @NonNull TextView tvAlName, @NonNull TextView tvAltitude,
            @NonNull TextView tvDu, @NonNull TextView tvFeedback, @NonNull TextView tvFx,
            @NonNull TextView tvPaName, @NonNull TextView tvPaValue, @NonNull TextView tvSd,
            @NonNull TextView tvWeatherAirLevel, @NonNull TextView tvWeatherAirPollution,
            @NonNull TextView tvWeatherCuttentAir, @NonNull TextView tvWeatherDesc,
            @NonNull TextView tvWeatherTemp, @NonNull TextView tvZwx, @NonNull View viewLine,
            @NonNull FrameLayout weatherContainer, @NonNull TextView weatherDetailDatasource,
            @NonNull TextView windLevel) {
        this.rootView = rootView;
        this.fl = fl;
        this.homeAddLiving = homeAddLiving;
        this.homeLivingGrid = homeLivingGrid;
        this.idWeatherBackgroud = idWeatherBackgroud;
        this.imgWeatherIcon = imgWeatherIcon;
        this.subContainer = subContainer;
        this.tvAlName = tvAlName;
        this.tvAltitude = tvAltitude;
        this.tvDu = tvDu;
        this.tvFeedback = tvFeedback;
        this.tvFx = tvFx;
        this.tvPaName = tvPaName;
        this.tvPaValue = tvPaValue;
        this.tvSd = tvSd;
        this.tvWeatherAirLevel = tvWeatherAirLevel;
        this.tvWeatherAirPollution = tvWeatherAirPollution;
        this.tvWeatherCuttentAir = tvWeatherCuttentAir;
        this.tvWeatherDesc = tvWeatherDesc;
        this.tvWeatherTemp = tvWeatherTemp;
        this.tvZwx = tvZwx;
        this.viewLine = viewLine;
        this.weatherContainer = weatherContainer;
        this.weatherDetailDatasource = weatherDetailDatasource;
        this.windLevel = windLevel;
    }

    /**
     * Implements ViewBinding. It returns the outer RelativeLayout of the inflated tree rather than
     * any of the child fields.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling inflate(inflater, null, false). With no parent, no container builds the
     * root's layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityWeatherDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it.
        // Attaching is left false here and done by hand below, so root is always the layout's own
        // root and never the parent, which inflate would return if it attached.
        View root = inflater.inflate(R.layout.activity_weather_detail2, parent, false);
        // Passing true with a null parent makes parent.addView throw a NullPointerException, so
        // attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach. If a view is missing, the exception is thrown after root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherDetail2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view; a missing one breaks out to the exception below.
        int id;
        missingId: {
            // The cast comes before any child lookup. A root that is not a RelativeLayout fails
            // here with ClassCastException.
            RelativeLayout fl = (RelativeLayout) rootView;

            id = R.id.home_add_living;
            // findChildViewById returns null when it finds no view with this id, and the null
            // checks rely on that. Its generic return type means a view with the right id but the
            // wrong class fails with ClassCastException at this assignment instead.
            ImageView homeAddLiving = ViewBindings.findChildViewById(rootView, id);
            if (homeAddLiving == null) {
                break missingId;
            }

            id = R.id.home_living_grid;
            IndexGridLayout homeLivingGrid = ViewBindings.findChildViewById(rootView, id);
            if (homeLivingGrid == null) {
                break missingId;
            }

            id = R.id.id_weather_backgroud;
            ImageView idWeatherBackgroud = ViewBindings.findChildViewById(rootView, id);
            if (idWeatherBackgroud == null) {
                break missingId;
            }

            id = R.id.img_weather_icon;
            ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIcon == null) {
                break missingId;
            }

            id = R.id.sub_container;
            FrameLayout subContainer = ViewBindings.findChildViewById(rootView, id);
            if (subContainer == null) {
                break missingId;
            }

            id = R.id.tv_al_name;
            TextView tvAlName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlName == null) {
                break missingId;
            }

            id = R.id.tv_altitude;
            TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitude == null) {
                break missingId;
            }

            // Example: if tv_du is absent, the checks pass through tv_altitude, break here with id
            // still holding R.id.tv_du, and the views after it are never looked up. The error
            // therefore names only the first missing view in this order.
            id = R.id.tv_du;
            TextView tvDu = ViewBindings.findChildViewById(rootView, id);
            if (tvDu == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_fx;
            TextView tvFx = ViewBindings.findChildViewById(rootView, id);
            if (tvFx == null) {
                break missingId;
            }

            id = R.id.tv_pa_name;
            TextView tvPaName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaName == null) {
                break missingId;
            }

            id = R.id.tv_pa_value;
            TextView tvPaValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPaValue == null) {
                break missingId;
            }

            id = R.id.tv_sd;
            TextView tvSd = ViewBindings.findChildViewById(rootView, id);
            if (tvSd == null) {
                break missingId;
            }

            id = R.id.tv_weather_air_level;
            TextView tvWeatherAirLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherAirLevel == null) {
                break missingId;
            }

            id = R.id.tv_weather_air_pollution;
            TextView tvWeatherAirPollution = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherAirPollution == null) {
                break missingId;
            }

            id = R.id.tv_weather_cuttent_air;
            TextView tvWeatherCuttentAir = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherCuttentAir == null) {
                break missingId;
            }

            id = R.id.tv_weather_desc;
            TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherDesc == null) {
                break missingId;
            }

            id = R.id.tv_weather_temp;
            TextView tvWeatherTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherTemp == null) {
                break missingId;
            }

            id = R.id.tv_zwx;
            TextView tvZwx = ViewBindings.findChildViewById(rootView, id);
            if (tvZwx == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.weather_container;
            FrameLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
            if (weatherContainer == null) {
                break missingId;
            }

            id = R.id.weather_detail_datasource;
            TextView weatherDetailDatasource = ViewBindings.findChildViewById(rootView, id);
            if (weatherDetailDatasource == null) {
                break missingId;
            }

            id = R.id.wind_level;
            TextView windLevel = ViewBindings.findChildViewById(rootView, id);
            if (windLevel == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. rootView is cast again for the
            // root parameter, and fl is that same object.
            return new ActivityWeatherDetail2Binding((RelativeLayout) rootView, fl, homeAddLiving,
                    homeLivingGrid, idWeatherBackgroud, imgWeatherIcon, subContainer, tvAlName,
                    tvAltitude, tvDu, tvFeedback, tvFx, tvPaName, tvPaValue, tvSd,
                    tvWeatherAirLevel, tvWeatherAirPollution, tvWeatherCuttentAir, tvWeatherDesc,
                    tvWeatherTemp, tvZwx, viewLine, weatherContainer, weatherDetailDatasource,
                    windLevel);
        }
        // getResourceName turns the int id into a name of the form package:type/entry, so the
        // message names the view instead of a raw number. It throws Resources.NotFoundException
        // itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a NullPointerException for a layout that lacks a required view, and no
        // partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
