/*
 * Wraps the fragment_main layout in fourteen typed public fields. Its RelativeLayout root carries
 * a toolbar, four image buttons, a circle indicator, a small weather summary row and two view
 * pagers. The inflate overloads build the tree from the layout resource and pass it to bind, which
 * resolves every child by id in a fixed order. bind throws a NullPointerException naming the first
 * missing one. The object holds only references to those views, set once in the constructor, and
 * getRoot returns the RelativeLayout to install as the fragment's content.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mibelix.common.widget.indicator.CircleIndicatorView;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.galbenia.activity.R;

public final class FragmentMainBinding implements ViewBinding {
   public final ImageButton btnCamera;
   public final ImageButton btnNews;
   public final ImageButton btnNewsRunread;
   public final ImageButton btnShare;
   public final CircleIndicatorView circleIndicator;
   public final TextView homeMiniAqi;
   public final TextView homeMiniCityName;
   public final TextView homeMiniWeather;
   public final ImageView homeMiniWeatherIcon;
   public final LinearLayout homeWeatherMiniLayout;
   public final RelativeLayout mainTitle;
   private final RelativeLayout rootView;
   public final Toolbar toolbar;
   public final ViewPager titleViewpager;
   /**
    * A ConsecutiveViewPager from the consecutivescroller library, distinct from the plain
    * ViewPager in titleViewpager. bind casts to each exact type, so swapping widget classes in the
    * layout throws ClassCastException.
    */
   public final ConsecutiveViewPager weatherViewpager;

   /**
    * Parameters run alphabetically by id, so titleViewpager precedes toolbar here while the fields
    * declare toolbar first. The arguments in bind's final call must keep this order.
    */
   private FragmentMainBinding(RelativeLayout rootView, ImageButton btnCamera, ImageButton btnNews, ImageButton btnNewsRunread, ImageButton btnShare, CircleIndicatorView circleIndicator, TextView homeMiniAqi, TextView homeMiniCityName, TextView homeMiniWeather, ImageView homeMiniWeatherIcon, LinearLayout homeWeatherMiniLayout, RelativeLayout mainTitle, ViewPager titleViewpager, Toolbar toolbar, ConsecutiveViewPager weatherViewpager) {
      this.rootView = rootView;
      this.btnCamera = btnCamera;
      this.btnNews = btnNews;
      this.btnNewsRunread = btnNewsRunread;
      this.btnShare = btnShare;
      this.circleIndicator = circleIndicator;
      this.homeMiniAqi = homeMiniAqi;
      this.homeMiniCityName = homeMiniCityName;
      this.homeMiniWeather = homeMiniWeather;
      this.homeMiniWeatherIcon = homeMiniWeatherIcon;
      this.homeWeatherMiniLayout = homeWeatherMiniLayout;
      this.mainTitle = mainTitle;
      this.titleViewpager = titleViewpager;
      this.toolbar = toolbar;
      this.weatherViewpager = weatherViewpager;
   }

   /**
    * Each step checks one id and only then descends to the next, fourteen in all. The chain order
    * decides which id the error names when several views are missing. For instance, a layout
    * lacking both toolbar and weather_viewpager reports toolbar.
    */
   public static FragmentMainBinding bind(View rootView) {
      // holds the id of the first view that could not be found
      int id = R.id.btn_camera;
      ImageButton btnCamera = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_camera);
      if(btnCamera != null) {
         id = R.id.btn_news;
         ImageButton btnNews = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_news);
         if(btnNews != null) {
            id = R.id.btn_news_runread;
            ImageButton btnNewsRunread = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_news_runread);
            if(btnNewsRunread != null) {
               id = R.id.btn_share;
               ImageButton btnShare = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.btn_share);
               if(btnShare != null) {
                  id = R.id.circle_indicator;
                  // CircleIndicatorView is a custom widget. A view under circle_indicator of any
                  // other class fails this cast with ClassCastException rather than the
                  // missing-view error.
                  CircleIndicatorView circleIndicator = (CircleIndicatorView)ViewBindings.findChildViewById(rootView, R.id.circle_indicator);
                  if(circleIndicator != null) {
                     id = R.id.home_mini_aqi;
                     TextView homeMiniAqi = (TextView)ViewBindings.findChildViewById(rootView, R.id.home_mini_aqi);
                     if(homeMiniAqi != null) {
                        id = R.id.home_mini_city_name;
                        TextView homeMiniCityName = (TextView)ViewBindings.findChildViewById(rootView, R.id.home_mini_city_name);
                        if(homeMiniCityName != null) {
                           id = R.id.home_mini_weather;
                           TextView homeMiniWeather = (TextView)ViewBindings.findChildViewById(rootView, R.id.home_mini_weather);
                           if(homeMiniWeather != null) {
                              id = R.id.home_mini_weather_icon;
                              ImageView homeMiniWeatherIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.home_mini_weather_icon);
                              if(homeMiniWeatherIcon != null) {
                                 id = R.id.home_weather_mini_layout;
                                 LinearLayout homeWeatherMiniLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.home_weather_mini_layout);
                                 if(homeWeatherMiniLayout != null) {
                                    id = R.id.main_title;
                                    RelativeLayout mainTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.main_title);
                                    if(mainTitle != null) {
                                       id = R.id.title_viewpager;
                                       ViewPager titleViewpager = (ViewPager)ViewBindings.findChildViewById(rootView, R.id.title_viewpager);
                                       if(titleViewpager != null) {
                                          id = R.id.toolbar;
                                          Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                          if(toolbar != null) {
                                             id = R.id.weather_viewpager;
                                             ConsecutiveViewPager weatherViewpager = (ConsecutiveViewPager)ViewBindings.findChildViewById(rootView, R.id.weather_viewpager);
                                             if(weatherViewpager != null) {
                                                // Reached only when all fourteen lookups succeeded.
                                                // rootView is cast to RelativeLayout here, so a
                                                // layout whose root is another class fails with
                                                // ClassCastException even though every child was
                                                // found.
                                                return new FragmentMainBinding((RelativeLayout)rootView, btnCamera, btnNews, btnNewsRunread, btnShare, circleIndicator, homeMiniAqi, homeMiniCityName, homeMiniWeather, homeMiniWeatherIcon, homeWeatherMiniLayout, mainTitle, titleViewpager, toolbar, weatherViewpager);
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

      // id still holds the resource of the failed lookup. For example, if btn_camera through
      // main_title resolve and title_viewpager does not, the message is the fixed prefix followed
      // by the full resource name of title_viewpager.
      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static FragmentMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the returned view is the RelativeLayout root needed by
      // bind, not parent. Attaching happens through addView, which requires parent to be non-null
      // when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_main, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
