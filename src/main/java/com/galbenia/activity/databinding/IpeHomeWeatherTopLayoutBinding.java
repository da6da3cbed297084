/*
 * Gives typed access to the views of the ipe_home_weather_top_layout resource through public final
 * fields. The inflate methods build the view tree from that layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, casts it to its field's type, and wraps the
 * two item_day children in ItemDayFirstBinding objects. Only then does it call the private
 * constructor with all of them. When a child is absent, bind stops at the first missing id and
 * throws a NullPointerException naming it, so no instance is built with a gap. The root view is
 * stored twice: once for getRoot and once in a public field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Each field is set once in the constructor and never refreshed. If views are later removed or
 * replaced in the tree, the fields still point at the ones found when bind ran. None of the
 * methods here changes any view's state; they only find and hold references.
 */
public final class IpeHomeWeatherTopLayoutBinding implements ViewBinding {
    /**
     * The cast root that bind received, and what getRoot returns. bind passes the same object for
     * the public rootView field, so both refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView_;

    /**
     * Bound from air_city_sort_animate, the first id bind checks. Its reporting id is set before
     * the lookup, which is why this case needs no else branch in bind.
     */
    @NonNull
    public final ImageView airCitySortAnimate;

    /**
     * Second id checked. Its lookup does not preset the reporting id, so a missing view here is
     * recorded by the outermost else branch of bind.
     */
    @NonNull
    public final LinearLayout homeWeather3dayLayout;

    @NonNull
    public final ImageView idHomeHorn;

    /**
     * ImageView bound from img_chat_gpt. Its lookup, like the four around it, has no preset
     * reporting id and relies on an else branch in bind.
     */
    @NonNull
    public final ImageView imgChatGpt;

    @NonNull
    public final ImageView imgGarbageBucket;

    @NonNull
    public final ImageView imgPerson;

    /**
     * Last of the six lookups whose reporting id is written only in an else branch. From item_day1
     * on, bind sets the id before each lookup instead.
     */
    @NonNull
    public final ImageView imgWeatherIcon;

    /**
     * Not a View but a nested binding, built by ItemDayFirstBinding.bind from the child found at
     * id item_day1. That child is checked for presence here before that bind runs.
     */
    @NonNull
    public final ItemDayFirstBinding itemDay1;

    /**
     * Second nested binding, made the same way from the child at id item_day2. Both go through
     * ItemDayFirstBinding.bind, so both children must satisfy whatever that method requires.
     */
    @NonNull
    public final ItemDayFirstBinding itemDay2;

    /**
     * Typed as plain View, so bind applies no cast to the child at id line_view and accepts any
     * view class there; only its absence fails.
     */
    @NonNull
    public final View lineView;

    /**
     * First of eight LinearLayout fields bound from llt_ ids. Each is cast in bind, so changing
     * one of those XML elements to another ViewGroup class still compiles but fails with
     * ClassCastException when bind runs.
     */
    @NonNull
    public final LinearLayout lltAltitude;

    /**
     * LinearLayout from id llt_arbage. Every field name here is the camel-case form of its id, so
     * searching the XML for the snake-case form of a field name finds its element.
     */
    @NonNull
    public final LinearLayout lltArbage;

    @NonNull
    public final LinearLayout lltBubble;

    @NonNull
    public final LinearLayout lltFunction;

    @NonNull
    public final LinearLayout lltMark;

    @NonNull
    public final LinearLayout lltTop;

    @NonNull
    public final LinearLayout lltWeather;

    @NonNull
    public final LinearLayout lltWeatherValues;

    /**
     * bind casts the child at id llt_weather_view to RelativeLayout, so a LinearLayout at that id
     * fails the cast.
     */
    @NonNull
    public final RelativeLayout lltWeatherView;

    /**
     * Held in bind by a local named linearLayout10 whose declared type, and cast, are
     * RelativeLayout; only the type decides what the cast checks.
     */
    @NonNull
    public final RelativeLayout prltCenter;

    /**
     * Same pattern as prltCenter: the local linearLayout11 in bind, cast to RelativeLayout from id
     * prlt_top.
     */
    @NonNull
    public final RelativeLayout prltTop;

    /**
     * Not found by id: bind casts the root view it was given and passes it here as well as to
     * rootView_, so this equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the child at id rv_air_status cast to RecyclerView; a ViewGroup of another class with
     * that id fails the cast in bind.
     */
    @NonNull
    public final RecyclerView rvAirStatus;

    /**
     * Second RecyclerView, from id rv_warning. Like rvAirStatus, it gets no adapter from this
     * class.
     */
    @NonNull
    public final RecyclerView rvWarning;

    /**
     * First of twenty-one TextView fields, bound in alphabetical order of their ids. This class
     * writes no text into any of them, so they show whatever the XML gives until a caller sets it.
     */
    @NonNull
    public final TextView tvAltitudeValue;

    @NonNull
    public final TextView tvAqi;

    @NonNull
    public final TextView tvAqiIndex;

    @NonNull
    public final TextView tvAqiTitle;

    @NonNull
    public final TextView tvAqiValues;

    @NonNull
    public final TextView tvBubbleDetail;

    @NonNull
    public final TextView tvDegree;

    @NonNull
    public final TextView tvFootprint;

    @NonNull
    public final TextView tvForecast;

    @NonNull
    public final TextView tvGarbageTip;

    @NonNull
    public final TextView tvHumidityValues;

    @NonNull
    public final TextView tvOzoneValues;

    @NonNull
    public final TextView tvPmValues;

    @NonNull
    public final TextView tvRisk;

    @NonNull
    public final TextView tvSite;

    @NonNull
    public final TextView tvVoiceText;

    /**
     * Distinct from tvDegree: bind looks up tv_weather_degrees and tv_degree separately, so each
     * field points at its own TextView.
     */
    @NonNull
    public final TextView tvWeatherDegrees;

    @NonNull
    public final TextView tvWeatherDes;

    @NonNull
    public final TextView tvWeatherStatus;

    @NonNull
    public final TextView tvWindDirection;

    /**
     * Last TextView looked up; after it, bind moves on to the two plain Views.
     */
    @NonNull
    public final TextView tvWindLevel;

    /**
     * Like lineView, a plain View bound from view_func_line with no cast.
     */
    @NonNull
    public final View viewFuncLine;

    /**
     * Plain View from id view_line, distinct from lineView, which comes from id line_view.
     */
    @NonNull
    public final View viewLine;

    /**
     * Last field and last lookup in bind; finding it is what lets bind reach the constructor.
     */
    @NonNull
    public final LinearLayout weatherAlertLayout;

    /**
     * Only stores its arguments. Being private, it is reached only from bind, which passes every
     * argument non-null. Its parameter order must match the argument list at the end of bind
     * exactly: many neighbouring parameters share a type, so swapping two would still compile but
     * put the wrong views in the fields.
     */
    private IpeHomeWeatherTopLayoutBinding(@NonNull RelativeLayout rootView_,
                                           @NonNull ImageView airCitySortAnimate, @NonNull LinearLayout homeWeather3dayLayout,
                                           @NonNull ImageView idHomeHorn, @NonNull ImageView imgChatGpt,
                                           @NonNull ImageView imgGarbageBucket, @NonNull ImageView imgPerson,
                                           @NonNull ImageView imgWeatherIcon, @NonNull ItemDayFirstBinding itemDay1,
                                           @NonNull ItemDayFirstBinding itemDay2, @NonNull View lineView,
                                           @NonNull LinearLayout lltAltitude, @NonNull LinearLayout lltArbage,
                                           @NonNull LinearLayout lltBubble, @NonNull LinearLayout lltFunction,
                                           @NonNull LinearLayout lltMark, @NonNull LinearLayout lltTop,
                                           @NonNull LinearLayout lltWeather, @NonNull LinearLayout lltWeatherValues,
                                           @NonNull RelativeLayout lltWeatherView, @NonNull RelativeLayout prltCenter,
                                           @NonNull RelativeLayout prltTop, @NonNull RelativeLayout rootView,
                                           @NonNull RecyclerView rvAirStatus, @NonNull RecyclerView rvWarning,
                                           @NonNull TextView tvAltitudeValue, @NonNull TextView tvAqi,
                                           @NonNull TextView tvAqiIndex, @NonNull TextView tvAqiTitle,
                                           @NonNull TextView tvAqiValues, @NonNull TextView tvBubbleDetail,
                                           @NonNull TextView tvDegree, @NonNull TextView tvFootprint,
                                           @NonNull TextView tvForecast, @NonNull TextView tvGarbageTip,
                                           @NonNull TextView tvHumidityValues, @NonNull TextView tvOzoneValues,
                                           @NonNull TextView tvPmValues, @NonNull TextView tvRisk,
                                           @NonNull TextView tvSite, @NonNull TextView tvVoiceText,
                                           @NonNull TextView tvWeatherDegrees, @NonNull TextView tvWeatherDes,
                                           @NonNull TextView tvWeatherStatus, @NonNull TextView tvWindDirection,
                                           @NonNull TextView tvWindLevel, @NonNull View viewFuncLine,
                                           @NonNull View viewLine, @NonNull LinearLayout weatherAlertLayout) {
        this.rootView_ = rootView_;
        this.airCitySortAnimate = airCitySortAnimate;
        this.homeWeather3dayLayout = homeWeather3dayLayout;
        this.idHomeHorn = idHomeHorn;
        this.imgChatGpt = imgChatGpt;
        this.imgGarbageBucket = imgGarbageBucket;
        this.imgPerson = imgPerson;
        this.imgWeatherIcon = imgWeatherIcon;
        this.itemDay1 = itemDay1;
        this.itemDay2 = itemDay2;
        this.lineView = lineView;
        this.lltAltitude = lltAltitude;
        this.lltArbage = lltArbage;
        this.lltBubble = lltBubble;
        this.lltFunction = lltFunction;
        this.lltMark = lltMark;
        this.lltTop = lltTop;
        this.lltWeather = lltWeather;
        this.lltWeatherValues = lltWeatherValues;
        this.lltWeatherView = lltWeatherView;
        this.prltCenter = prltCenter;
        this.prltTop = prltTop;
        this.rootView = rootView;
        this.rvAirStatus = rvAirStatus;
        this.rvWarning = rvWarning;
        this.tvAltitudeValue = tvAltitudeValue;
        this.tvAqi = tvAqi;
        this.tvAqiIndex = tvAqiIndex;
        this.tvAqiTitle = tvAqiTitle;
        this.tvAqiValues = tvAqiValues;
        this.tvBubbleDetail = tvBubbleDetail;
        this.tvDegree = tvDegree;
        this.tvFootprint = tvFootprint;
        this.tvForecast = tvForecast;
        this.tvGarbageTip = tvGarbageTip;
        this.tvHumidityValues = tvHumidityValues;
        this.tvOzoneValues = tvOzoneValues;
        this.tvPmValues = tvPmValues;
        this.tvRisk = tvRisk;
        this.tvSite = tvSite;
        this.tvVoiceText = tvVoiceText;
        this.tvWeatherDegrees = tvWeatherDegrees;
        this.tvWeatherDes = tvWeatherDes;
        this.tvWeatherStatus = tvWeatherStatus;
        this.tvWindDirection = tvWindDirection;
        this.tvWindLevel = tvWindLevel;
        this.viewFuncLine = viewFuncLine;
        this.viewLine = viewLine;
        this.weatherAlertLayout = weatherAlertLayout;
    }

    /**
     * Fulfils ViewBinding by returning the RelativeLayout bind received as its root; repeated
     * calls give the same object.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView_;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
     * params. The caller adds the returned root wherever it needs.
     */
    @NonNull
    public static IpeHomeWeatherTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false keeps the null parent from being dereferenced in the three-argument
        // overload.
        return inflate(inflater, null, false);
    }

    /**
     * Builds the view tree and binds it in one call. The returned binding's getRoot is the
     * inflated layout root, whether or not it was attached.
     */
    @NonNull
    public static IpeHomeWeatherTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so parent only supplies layout params for the root. The inflater
        // then returns the layout's own root rather than parent, which is the view bind must
        // receive; attaching is done by hand below.
        View root = inflater.inflate(R.layout.ipe_home_weather_top_layout, parent, false);
        // parent is marked Nullable, but with attachToParent true a null parent makes addView
        // throw NullPointerException. Callers that pass true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required child is missing the exception comes after
        // the view has already been added to parent.
        return bind(root);
    }

    /**
     * Checks ids one at a time in a fixed order, each check nested in the success branch of the
     * one before. The first absent id ends the search and is reported by the throw at the bottom.
     * A view of the wrong class instead ends it with ClassCastException at its cast.
     */
    @NonNull
    public static IpeHomeWeatherTopLayoutBinding bind(@NonNull View rootView) {
        // i holds the id the throw will report if the method falls through. It is written before
        // most lookups, and for the six lookups that do not write it first, in the matching else
        // branch near the end.
        int i = R.id.air_city_sort_animate;
        // findChildViewById searches the views beneath rootView, not rootView itself, so an id set
        // on the layout's root element is not found here.
        View childById = ViewBindings.findChildViewById(rootView, R.id.air_city_sort_animate);
        // If this view is missing, control skips the whole chain and reaches the throw with i
        // still holding air_city_sort_animate from the line above.
        if (childById != null) {
            // This cast needs no guard of its own, since the check on the previous line already
            // ensured childById is non-null.
            ImageView imageView = (ImageView) childById;
            // From here each lookup result is cast before it is checked. Casting null is legal in
            // Java, so a missing view passes the cast and the next line's null check still catches
            // it.
            LinearLayout linearLayout = (LinearLayout)
                    ViewBindings.findChildViewById(rootView, R.id.home_weather_3day_layout);
            if (linearLayout != null) {
                // This and the following four lookups leave i as it was. If one returns null, its
                // else branch near the end of the method writes the matching id, so the message
                // still names the right view.
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.id_home_horn);
                if (imageView2 != null) {
                    // The type is ImageView, so any view at img_chat_gpt that is not an ImageView
                    // or a subclass of it throws ClassCastException here.
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_gpt);
                    if (imageView3 != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_garbage_bucket);
                        if (imageView4 != null) {
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_person);
                            if (imageView5 != null) {
                                // img_weather_icon is the last ImageView; its null case is handled
                                // by the innermost else branch.
                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_weather_icon);
                                if (imageView6 != null) {
                                    // From item_day1 on, i is written before each lookup and the
                                    // ifs have no else branch. A null simply drops out of the
                                    // nesting with i already naming the missing view.
                                    i = R.id.item_day1;
                                    View childById2 = ViewBindings.findChildViewById(rootView, R.id.item_day1);
                                    if (childById2 != null) {
                                        // The included child is wrapped right away; an exception
                                        // from ItemDayFirstBinding.bind leaves this method before
                                        // any later id is checked.
                                        ItemDayFirstBinding bind = ItemDayFirstBinding.bind(childById2);
                                        i = R.id.item_day2;
                                        // i is moved to item_day2 before this lookup, so a missing
                                        // second child is reported by its own id, not by
                                        // item_day1.
                                        View childById3 = ViewBindings.findChildViewById(rootView, R.id.item_day2);
                                        if (childById3 != null) {
                                            ItemDayFirstBinding bind2 = ItemDayFirstBinding.bind(childById3);
                                            i = R.id.line_view;
                                            // line_view is kept as a plain View with no cast, so
                                            // only a missing child can stop the chain at this
                                            // step.
                                            View childById4 = ViewBindings.findChildViewById(rootView, R.id.line_view);
                                            if (childById4 != null) {
                                                i = R.id.llt_altitude;
                                                LinearLayout linearLayout2 = (LinearLayout)
                                                        ViewBindings.findChildViewById(rootView, R.id.llt_altitude);
                                                if (linearLayout2 != null) {
                                                    // Each llt_ step follows the same three-line
                                                    // pattern: set i, look up and cast, check for null.
                                                    // Adding a required view means adding another such
                                                    // step and a matching constructor argument.
                                                    i = R.id.llt_arbage;
                                                    LinearLayout linearLayout3 = (LinearLayout)
                                                            ViewBindings.findChildViewById(rootView, R.id.llt_arbage);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.llt_bubble;
                                                        LinearLayout linearLayout4 = (LinearLayout)
                                                                ViewBindings.findChildViewById(rootView, R.id.llt_bubble);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.llt_function;
                                                            LinearLayout linearLayout5 = (LinearLayout)
                                                                    ViewBindings.findChildViewById(rootView, R.id.llt_function);
                                                            if (linearLayout5 != null) {
                                                                i = R.id.llt_mark;
                                                                LinearLayout linearLayout6 = (LinearLayout)
                                                                        ViewBindings.findChildViewById(rootView, R.id.llt_mark);
                                                                if (linearLayout6 != null) {
                                                                    i = R.id.llt_top;
                                                                    LinearLayout linearLayout7 = (LinearLayout)
                                                                            ViewBindings.findChildViewById(rootView, R.id.llt_top);
                                                                    if (linearLayout7 != null) {
                                                                        i = R.id.llt_weather;
                                                                        LinearLayout linearLayout8 = (LinearLayout)
                                                                                ViewBindings.findChildViewById(rootView, R.id.llt_weather);
                                                                        if (linearLayout8 != null) {
                                                                            i = R.id.llt_weather_values;
                                                                            LinearLayout linearLayout9 = (LinearLayout)
                                                                                    ViewBindings.findChildViewById(rootView, R.id.llt_weather_values);
                                                                            if (linearLayout9 != null) {
                                                                                i = R.id.llt_weather_view;
                                                                                // Unlike the llt_ lookups before it, which cast to
                                                                                // LinearLayout, llt_weather_view is cast to
                                                                                // RelativeLayout.
                                                                                RelativeLayout relativeLayout = (RelativeLayout)
                                                                                        ViewBindings.findChildViewById(rootView, R.id.llt_weather_view);
                                                                                if (relativeLayout != null) {
                                                                                    i = R.id.prlt_center;
                                                                                    RelativeLayout linearLayout10 = (RelativeLayout)
                                                                                            ViewBindings.findChildViewById(rootView, R.id.prlt_center);
                                                                                    if (linearLayout10 != null) {
                                                                                        i = R.id.prlt_top;
                                                                                        RelativeLayout linearLayout11 = (RelativeLayout)
                                                                                                ViewBindings.findChildViewById(rootView, R.id.prlt_top);
                                                                                        if (linearLayout11 != null) {
                                                                                            // The root is cast, not looked up. A layout whose
                                                                                            // top element is not a RelativeLayout fails here
                                                                                            // with ClassCastException rather than the
                                                                                            // missing-view message. Because this cast comes
                                                                                            // late, all earlier ids are checked first.
                                                                                            RelativeLayout linearLayout12 = (RelativeLayout) rootView;
                                                                                            i = R.id.rv_air_status;
                                                                                            // Both RecyclerViews are only cast and stored; this
                                                                                            // class sets no adapter or layout manager, so the
                                                                                            // lists show nothing until the caller attaches them.
                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_air_status);
                                                                                            if (recyclerView != null) {
                                                                                                i = R.id.rv_warning;
                                                                                                // If rv_warning is missing, i already names it and
                                                                                                // the method falls through to the throw.
                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_warning);
                                                                                                if (recyclerView2 != null) {
                                                                                                    i = R.id.tv_altitude_value;
                                                                                                    // TextViews begin here. Each step casts to TextView,
                                                                                                    // so an EditText or Button at one of these ids still
                                                                                                    // passes as a TextView subclass, while an ImageView
                                                                                                    // does not.
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_altitude_value);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.tv_aqi;
                                                                                                        // The order of checks decides which id gets reported
                                                                                                        // when several are missing. With both tv_aqi and
                                                                                                        // tv_risk absent, the chain stops at tv_aqi, so the
                                                                                                        // message names tv_aqi and says nothing of tv_risk.
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_aqi);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.tv_aqi_index;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_aqi_index);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.tv_aqi_title;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_aqi_title);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.tv_aqi_values;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_aqi_values);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.tv_bubble_detail;
                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_bubble_detail);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.tv_degree;
                                                                                                                            // tv_degree is checked well before
                                                                                                                            // tv_weather_degrees, so if both are missing,
                                                                                                                            // tv_degree is named.
                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_degree);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = R.id.tv_footprint;
                                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_footprint);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    i = R.id.tv_forecast;
                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_forecast);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        i = R.id.tv_garbage_tip;
                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_garbage_tip);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            i = R.id.tv_humidity_values;
                                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_humidity_values);
                                                                                                                                            if (textView11 != null) {
                                                                                                                                                i = R.id.tv_ozone_values;
                                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ozone_values);
                                                                                                                                                if (textView12 != null) {
                                                                                                                                                    i = R.id.tv_pm_values;
                                                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pm_values);
                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                        i = R.id.tv_risk;
                                                                                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_risk);
                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                            i = R.id.tv_site;
                                                                                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_site);
                                                                                                                                                            if (textView15 != null) {
                                                                                                                                                                i = R.id.tv_voice_text;
                                                                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_text);
                                                                                                                                                                if (textView16 != null) {
                                                                                                                                                                    i = R.id.tv_weather_degrees;
                                                                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weather_degrees);
                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                        i = R.id.tv_weather_des;
                                                                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weather_des);
                                                                                                                                                                        if (textView18 != null) {
                                                                                                                                                                            i = R.id.tv_weather_status;
                                                                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weather_status);
                                                                                                                                                                            if (textView19 != null) {
                                                                                                                                                                                i = R.id.tv_wind_direction;
                                                                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wind_direction);
                                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                                    i = R.id.tv_wind_level;
                                                                                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wind_level);
                                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                                        i = R.id.view_func_line;
                                                                                                                                                                                        // view_func_line and, next, view_line are stored as
                                                                                                                                                                                        // plain Views with no cast, like line_view.
                                                                                                                                                                                        View childById5 = ViewBindings.findChildViewById(rootView, R.id.view_func_line);
                                                                                                                                                                                        if (childById5 != null) {
                                                                                                                                                                                            i = R.id.view_line;
                                                                                                                                                                                            // A missing view_line stops the chain here with i
                                                                                                                                                                                            // naming view_line.
                                                                                                                                                                                            View childById6 = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                                                                                                                                                            if (childById6 != null) {
                                                                                                                                                                                                i = R.id.weather_alert_layout;
                                                                                                                                                                                                LinearLayout linearLayout13 = (LinearLayout)
                                                                                                                                                                                                        ViewBindings.findChildViewById(rootView, R.id.weather_alert_layout);
                                                                                                                                                                                                // Reaching the inside of this check means every
                                                                                                                                                                                                // required id above was found with the expected
                                                                                                                                                                                                // class.
                                                                                                                                                                                                if (linearLayout13 != null) {
                                                                                                                                                                                                    // The argument list mirrors the constructor's
                                                                                                                                                                                                    // parameter order. linearLayout12, the cast root,
                                                                                                                                                                                                    // appears twice: first for rootView_, later for the
                                                                                                                                                                                                    // public rootView field. bind and bind2 are the
                                                                                                                                                                                                    // nested bindings for item_day1 and item_day2.
                                                                                                                                                                                                    return new IpeHomeWeatherTopLayoutBinding(
                                                                                                                                                                                                            linearLayout12, imageView, linearLayout,
                                                                                                                                                                                                            imageView2, imageView3, imageView4,
                                                                                                                                                                                                            imageView5, imageView6, bind,
                                                                                                                                                                                                            bind2, childById4, linearLayout2,
                                                                                                                                                                                                            linearLayout3, linearLayout4, linearLayout5,
                                                                                                                                                                                                            linearLayout6, linearLayout7, linearLayout8,
                                                                                                                                                                                                            linearLayout9, relativeLayout, linearLayout10,
                                                                                                                                                                                                            linearLayout11, linearLayout12, recyclerView,
                                                                                                                                                                                                            recyclerView2, textView, textView2, textView3,
                                                                                                                                                                                                            textView4, textView5, textView6, textView7,
                                                                                                                                                                                                            textView8, textView9, textView10, textView11,
                                                                                                                                                                                                            textView12, textView13, textView14, textView15,
                                                                                                                                                                                                            textView16, textView17, textView18, textView19,
                                                                                                                                                                                                            textView20, textView21, childById5, childById6,
                                                                                                                                                                                                            linearLayout13);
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
                                } else {
                                    // Reached when img_weather_icon was null; i is written here
                                    // because that lookup did not set it first.
                                    i = R.id.img_weather_icon;
                                }
                            } else {
                                // img_person was null, so its id is written for the message.
                                i = R.id.img_person;
                            }
                        } else {
                            // Same pattern for img_garbage_bucket; each of these else branches
                            // pairs with one lookup that did not preset i.
                            i = R.id.img_garbage_bucket;
                        }
                    } else {
                        // Reached when img_chat_gpt was null. Without this write, i would still
                        // hold air_city_sort_animate and the message would name the wrong view.
                        i = R.id.img_chat_gpt;
                    }
                } else {
                    i = R.id.id_home_horn;
                }
            } else {
                // Outermost else: home_weather_3day_layout was null. air_city_sort_animate needs
                // no else because i was initialised with its id.
                i = R.id.home_weather_3day_layout;
            }
        }
        // Every path that did not return ends here. getResourceName turns the numeric id into a
        // full name of the form package:id/entry, so a missing tv_aqi gives the message text
        // followed by its package and id/tv_aqi. The exception type is NullPointerException even
        // though the cause is a layout mismatch, so code that catches it must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
