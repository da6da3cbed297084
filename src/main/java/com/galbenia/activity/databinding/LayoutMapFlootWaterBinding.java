/*
 * Binds the views of the layout_map_floot_water layout to typed final fields, so callers reach
 * each child without doing their own lookups. Either inflate overload inflates that layout,
 * optionally adds it to a parent, and passes the root to bind. bind can also be called directly on
 * a view inflated elsewhere. bind looks up every required child by id and throws at the first one
 * that is absent; otherwise it passes them all to the private constructor. An instance therefore
 * exists only when every view was found. The binding holds view references and keeps no other
 * state.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.AutoLayoutViewGroup;
import com.galbenia.activity.R;

public final class LayoutMapFlootWaterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given to that class. A root of any
   * other class never produces an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView carema;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout f1Carema;

  @NonNull
  public final FrameLayout flEight;

  @NonNull
  public final FrameLayout flFive;

  /**
   * Bound from id fl_five_1, as sample51 is bound from sample_5_1. The underscore before the
   * trailing digit disappears in the field name.
   */
  @NonNull
  public final FrameLayout flFive1;

  @NonNull
  public final FrameLayout flFour;

  @NonNull
  public final FrameLayout flNine;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flSeven;

  @NonNull
  public final FrameLayout flSix;

  @NonNull
  public final FrameLayout flTen;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final AutoLayoutViewGroup groupWaterLevel;

  /**
   * Bound from id group_water_qngdan__level. The doubled underscore in the id leaves no trace in
   * the field name, so search the layout by the id rather than the field.
   */
  @NonNull
  public final AutoLayoutViewGroup groupWaterQngdanLevel;

  @NonNull
  public final AutoLayoutViewGroup groupWaterType;

  @NonNull
  public final LinearLayout idDrinkLinear;

  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final TextView indexQingdanLabel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQingdu;

  @NonNull
  public final ImageView ivZhongdu;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlQingdan;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView sample1;

  @NonNull
  public final TextView sample10;

  @NonNull
  public final TextView sample2;

  @NonNull
  public final TextView sample3;

  @NonNull
  public final TextView sample4;

  @NonNull
  public final TextView sample5;

  @NonNull
  public final TextView sample51;

  @NonNull
  public final TextView sample6;

  @NonNull
  public final TextView sample7;

  @NonNull
  public final TextView sample8;

  @NonNull
  public final TextView sample9;

  @NonNull
  public final TextView tvPic1;

  @NonNull
  public final TextView tvPic2;

  @NonNull
  public final TextView tvPic3;

  @NonNull
  public final TextView tvPic4;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvWaterType;

  @NonNull
  public final TextView waterFlootLabel;

  @NonNull
  public final TextView waterFlootText;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * checks nothing itself, relying on bind's null checks having passed for every argument.
   */
  private LayoutMapFlootWaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull TextView carema, @NonNull LinearLayout contentLayout, @NonNull FrameLayout f1Carema,
      @NonNull FrameLayout flEight, @NonNull FrameLayout flFive, @NonNull FrameLayout flFive1,
      @NonNull FrameLayout flFour, @NonNull FrameLayout flNine, @NonNull FrameLayout flOne,
      @NonNull FrameLayout flSeven, @NonNull FrameLayout flSix, @NonNull FrameLayout flTen,
      @NonNull FrameLayout flThree, @NonNull FrameLayout flTwo,
      @NonNull AutoLayoutViewGroup groupWaterLevel,
      @NonNull AutoLayoutViewGroup groupWaterQngdanLevel,
      @NonNull AutoLayoutViewGroup groupWaterType, @NonNull LinearLayout idDrinkLinear,
      @NonNull TextView indexLabel, @NonNull TextView indexQingdanLabel, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQingdu, @NonNull ImageView ivZhongdu, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull RelativeLayout rlLevel,
      @NonNull RelativeLayout rlQingdan, @NonNull RelativeLayout rlType, @NonNull TextView sample1,
      @NonNull TextView sample10, @NonNull TextView sample2, @NonNull TextView sample3,
      @NonNull TextView sample4, @NonNull TextView sample5, @NonNull TextView sample51,
      @NonNull TextView sample6, @NonNull TextView sample7, @NonNull TextView sample8,
      @NonNull TextView sample9, @NonNull TextView tvPic1, @NonNull TextView tvPic2,
      @NonNull TextView tvPic3, @NonNull TextView tvPic4, @NonNull TextView tvRemind,
      @NonNull TextView tvWaterType, @NonNull TextView waterFlootLabel,
      @NonNull TextView waterFlootText) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.carema = carema;
    this.contentLayout = contentLayout;
    this.f1Carema = f1Carema;
    this.flEight = flEight;
    this.flFive = flFive;
    this.flFive1 = flFive1;
    this.flFour = flFour;
    this.flNine = flNine;
    this.flOne = flOne;
    this.flSeven = flSeven;
    this.flSix = flSix;
    this.flTen = flTen;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.groupWaterLevel = groupWaterLevel;
    this.groupWaterQngdanLevel = groupWaterQngdanLevel;
    this.groupWaterType = groupWaterType;
    this.idDrinkLinear = idDrinkLinear;
    this.indexLabel = indexLabel;
    this.indexQingdanLabel = indexQingdanLabel;
    this.ivDelete = ivDelete;
    this.ivQingdu = ivQingdu;
    this.ivZhongdu = ivZhongdu;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.rlLevel = rlLevel;
    this.rlQingdan = rlQingdan;
    this.rlType = rlType;
    this.sample1 = sample1;
    this.sample10 = sample10;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sample5 = sample5;
    this.sample51 = sample51;
    this.sample6 = sample6;
    this.sample7 = sample7;
    this.sample8 = sample8;
    this.sample9 = sample9;
    this.tvPic1 = tvPic1;
    this.tvPic2 = tvPic2;
    this.tvPic3 = tvPic3;
    this.tvPic4 = tvPic4;
    this.tvRemind = tvRemind;
    this.tvWaterType = tvWaterType;
    this.waterFlootLabel = waterFlootLabel;
    this.waterFlootText = waterFlootText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind was given, which is the inflated layout root. When inflate
    // attached it, this is the child added to the parent, not the parent itself.
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params declared on the layout's root
    // element are not applied, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent, yet still return the inflated layout root, which bind needs. Letting the inflater
    // attach would return the parent instead.
    View root = inflater.inflate(R.layout.layout_map_floot_water, parent, false);
    // Attaching is done by hand after inflation. A true flag calls addView on parent, so it
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the root already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that was not found. Only a full set of successful lookups reaches the return
    // inside the block.
    missingId: {
      // Ids are checked one at a time in sorted order of their names, and id is set before each
      // lookup so that it names the culprit on failure. Example: if btn_cancel and sample_2 are
      // both absent, bottom_btn_layout is found, then id becomes R.id.btn_cancel. That lookup
      // yields null, and the error names btn_cancel; sample_2 is never reached.
      id = R.id.bottom_btn_layout;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      // The result is assigned straight to the declared type, so a view that has the right id but
      // another class fails here with ClassCastException.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.carema;
      TextView carema = ViewBindings.findChildViewById(rootView, id);
      if (carema == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.f1_carema;
      FrameLayout f1Carema = ViewBindings.findChildViewById(rootView, id);
      if (f1Carema == null) {
        break missingId;
      }

      id = R.id.fl_eight;
      FrameLayout flEight = ViewBindings.findChildViewById(rootView, id);
      if (flEight == null) {
        break missingId;
      }

      id = R.id.fl_five;
      FrameLayout flFive = ViewBindings.findChildViewById(rootView, id);
      if (flFive == null) {
        break missingId;
      }

      id = R.id.fl_five_1;
      FrameLayout flFive1 = ViewBindings.findChildViewById(rootView, id);
      if (flFive1 == null) {
        break missingId;
      }

      id = R.id.fl_four;
      FrameLayout flFour = ViewBindings.findChildViewById(rootView, id);
      if (flFour == null) {
        break missingId;
      }

      id = R.id.fl_nine;
      FrameLayout flNine = ViewBindings.findChildViewById(rootView, id);
      if (flNine == null) {
        break missingId;
      }

      id = R.id.fl_one;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.fl_seven;
      FrameLayout flSeven = ViewBindings.findChildViewById(rootView, id);
      if (flSeven == null) {
        break missingId;
      }

      id = R.id.fl_six;
      FrameLayout flSix = ViewBindings.findChildViewById(rootView, id);
      if (flSix == null) {
        break missingId;
      }

      id = R.id.fl_ten;
      FrameLayout flTen = ViewBindings.findChildViewById(rootView, id);
      if (flTen == null) {
        break missingId;
      }

      id = R.id.fl_three;
      FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
      if (flThree == null) {
        break missingId;
      }

      id = R.id.fl_two;
      FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTwo == null) {
        break missingId;
      }

      id = R.id.group_water_level;
      AutoLayoutViewGroup groupWaterLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupWaterLevel == null) {
        break missingId;
      }

      id = R.id.group_water_qngdan__level;
      AutoLayoutViewGroup groupWaterQngdanLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupWaterQngdanLevel == null) {
        break missingId;
      }

      id = R.id.group_water_type;
      AutoLayoutViewGroup groupWaterType = ViewBindings.findChildViewById(rootView, id);
      if (groupWaterType == null) {
        break missingId;
      }

      id = R.id.id_drink_linear;
      LinearLayout idDrinkLinear = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLinear == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexLabel == null) {
        break missingId;
      }

      id = R.id.index_qingdan_label;
      TextView indexQingdanLabel = ViewBindings.findChildViewById(rootView, id);
      if (indexQingdanLabel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_qingdu;
      ImageView ivQingdu = ViewBindings.findChildViewById(rootView, id);
      if (ivQingdu == null) {
        break missingId;
      }

      id = R.id.iv_zhongdu;
      ImageView ivZhongdu = ViewBindings.findChildViewById(rootView, id);
      if (ivZhongdu == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom2;
      LinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_qingdan;
      RelativeLayout rlQingdan = ViewBindings.findChildViewById(rootView, id);
      if (rlQingdan == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.sample_1;
      TextView sample1 = ViewBindings.findChildViewById(rootView, id);
      if (sample1 == null) {
        break missingId;
      }

      // Checked right after sample_1 because the sorted text order puts sample_10 before sample_2.
      // A missing sample_10 is therefore reported ahead of a missing sample_2.
      id = R.id.sample_10;
      TextView sample10 = ViewBindings.findChildViewById(rootView, id);
      if (sample10 == null) {
        break missingId;
      }

      id = R.id.sample_2;
      TextView sample2 = ViewBindings.findChildViewById(rootView, id);
      if (sample2 == null) {
        break missingId;
      }

      id = R.id.sample_3;
      TextView sample3 = ViewBindings.findChildViewById(rootView, id);
      if (sample3 == null) {
        break missingId;
      }

      id = R.id.sample_4;
      TextView sample4 = ViewBindings.findChildViewById(rootView, id);
      if (sample4 == null) {
        break missingId;
      }

      id = R.id.sample_5;
      TextView sample5 = ViewBindings.findChildViewById(rootView, id);
      if (sample5 == null) {
        break missingId;
      }

      id = R.id.sample_5_1;
      TextView sample51 = ViewBindings.findChildViewById(rootView, id);
      if (sample51 == null) {
        break missingId;
      }

      id = R.id.sample_6;
      TextView sample6 = ViewBindings.findChildViewById(rootView, id);
      if (sample6 == null) {
        break missingId;
      }

      id = R.id.sample_7;
      TextView sample7 = ViewBindings.findChildViewById(rootView, id);
      if (sample7 == null) {
        break missingId;
      }

      id = R.id.sample_8;
      TextView sample8 = ViewBindings.findChildViewById(rootView, id);
      if (sample8 == null) {
        break missingId;
      }

      id = R.id.sample_9;
      TextView sample9 = ViewBindings.findChildViewById(rootView, id);
      if (sample9 == null) {
        break missingId;
      }

      id = R.id.tv_pic1;
      TextView tvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic1 == null) {
        break missingId;
      }

      id = R.id.tv_pic2;
      TextView tvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic2 == null) {
        break missingId;
      }

      id = R.id.tv_pic3;
      TextView tvPic3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic3 == null) {
        break missingId;
      }

      id = R.id.tv_pic4;
      TextView tvPic4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPic4 == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_water_type;
      TextView tvWaterType = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterType == null) {
        break missingId;
      }

      id = R.id.water_floot_label;
      TextView waterFlootLabel = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootLabel == null) {
        break missingId;
      }

      id = R.id.water_floot_text;
      TextView waterFlootText = ViewBindings.findChildViewById(rootView, id);
      if (waterFlootText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView happens here, after every
      // child was found, so a missing child is reported before a root of the wrong class is.
      return new LayoutMapFlootWaterBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, carema, contentLayout, f1Carema, flEight, flFive, flFive1, flFour, flNine,
          flOne, flSeven, flSix, flTen, flThree, flTwo, groupWaterLevel, groupWaterQngdanLevel,
          groupWaterType, idDrinkLinear, indexLabel, indexQingdanLabel, ivDelete, ivQingdu,
          ivZhongdu, llBottom1, llBottom2, rlLevel, rlQingdan, rlType, sample1, sample10, sample2,
          sample3, sample4, sample5, sample51, sample6, sample7, sample8, sample9, tvPic1, tvPic2,
          tvPic3, tvPic4, tvRemind, tvWaterType, waterFlootLabel, waterFlootText);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message ends with something like id/btn_cancel. The name is resolved only on this
    // failure path. The local String can share the label's name because labels and variables live
    // in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // handle a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
