/*
 * Binds the layout R.layout.ac_water_detial to typed fields, so callers reach its views without
 * their own findViewById calls. Both inflate overloads produce the root view and then pass it to
 * bind. bind looks up each required child by ID, turns the title bar include into its own binding,
 * and builds the instance through the private constructor. bind stops at the first child it cannot
 * find and throws, so an instance exists only when every lookup succeeded. All fields are final
 * and are set once in the constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Each public field is a view found inside the root, except rlAll and titleBar, which bind obtains
 * differently. The root itself is private and reached through getRoot.
 */
public final class AcWaterDetialBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the given view to RelativeLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout rlAdd;

  /**
   * bind does not search for this view. It assigns the root itself, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LinearLayout rlDesc;

  /**
   * Holds a nested binding for the included title bar rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDataFrom;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvIsPollution;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNowLevel;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvRiver;

  @NonNull
  public final TextView tvShuixi;

  @NonNull
  public final TextView tvTargetLevel;

  @NonNull
  public final TextView tvTargetLevelDesc;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView waterLevelNowDesc;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private AcWaterDetialBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llList,
      @NonNull LinearLayout llNow, @NonNull LinearLayout llTarget, @NonNull LinearLayout rlAdd,
      @NonNull RelativeLayout rlAll, @NonNull LinearLayout rlDesc,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvCall, @NonNull TextView tvDataFrom,
      @NonNull TextView tvDataTime, @NonNull TextView tvDesc, @NonNull TextView tvError,
      @NonNull TextView tvExplain, @NonNull TextView tvFunction, @NonNull TextView tvIsPollution,
      @NonNull TextView tvLocation, @NonNull TextView tvNowLevel, @NonNull TextView tvPointName,
      @NonNull TextView tvRiver, @NonNull TextView tvShuixi, @NonNull TextView tvTargetLevel,
      @NonNull TextView tvTargetLevelDesc, @NonNull TextView tvUpdate,
      @NonNull TextView waterLevelNowDesc) {
    this.rootView = rootView;
    this.llList = llList;
    this.llNow = llNow;
    this.llTarget = llTarget;
    this.rlAdd = rlAdd;
    this.rlAll = rlAll;
    this.rlDesc = rlDesc;
    this.titleBar = titleBar;
    this.tvCall = tvCall;
    this.tvDataFrom = tvDataFrom;
    this.tvDataTime = tvDataTime;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvExplain = tvExplain;
    this.tvFunction = tvFunction;
    this.tvIsPollution = tvIsPollution;
    this.tvLocation = tvLocation;
    this.tvNowLevel = tvNowLevel;
    this.tvPointName = tvPointName;
    this.tvRiver = tvRiver;
    this.tvShuixi = tvShuixi;
    this.tvTargetLevel = tvTargetLevel;
    this.tvTargetLevelDesc = tvTargetLevelDesc;
    this.tvUpdate = tvUpdate;
    this.waterLevelNowDesc = waterLevelNowDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The root's layout params are not taken from any container, and the view
   * is not attached anywhere.
   */
  @NonNull
  public static AcWaterDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it supplies layout params
   * only. The root is then added by hand when attachToParent is true, and in that case parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static AcWaterDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_water_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in turn inside a labeled block. A failed lookup breaks out of the
   * block, skipping the return, while id still holds the ID that failed.
   */
  @NonNull
  public static AcWaterDetialBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it names the missing view.
    missingId: {
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.rl_add;
      LinearLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, even if a later child is also absent.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_desc;
      LinearLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The include is found as a plain View and then passed to TitleBarBinding.bind, whose result
      // is stored instead of the view.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_data_from;
      TextView tvDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDataFrom == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      TextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_is_pollution;
      TextView tvIsPollution = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPollution == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_now_level;
      TextView tvNowLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLevel == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_river;
      TextView tvRiver = ViewBindings.findChildViewById(rootView, id);
      if (tvRiver == null) {
        break missingId;
      }

      id = R.id.tv_shuixi;
      TextView tvShuixi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuixi == null) {
        break missingId;
      }

      id = R.id.tv_target_level;
      TextView tvTargetLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLevel == null) {
        break missingId;
      }

      id = R.id.tv_target_level_desc;
      TextView tvTargetLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.water_level_now_desc;
      TextView waterLevelNowDesc = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelNowDesc == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast again for the private
      // root field.
      return new AcWaterDetialBinding((RelativeLayout) rootView, llList, llNow, llTarget, rlAdd,
          rlAll, rlDesc, binding_titleBar, tvCall, tvDataFrom, tvDataTime, tvDesc, tvError,
          tvExplain, tvFunction, tvIsPollution, tvLocation, tvNowLevel, tvPointName, tvRiver,
          tvShuixi, tvTargetLevel, tvTargetLevelDesc, tvUpdate, waterLevelNowDesc);
    }
    // Turns the failed ID into its resource name for the message. For example, if tv_desc and
    // tv_error are both absent, tv_desc is checked first, so only tv_desc is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException. bind never returns null, so
    // callers should not test its result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
