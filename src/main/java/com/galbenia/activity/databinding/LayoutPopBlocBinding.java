/*
 * Gives typed access to a layout rooted in a FrameLayout that holds an ImageButton, a text view at
 * btn_xiangqing, three LinearLayouts and five more text views, two of which have En-suffixed
 * counterparts. inflate creates the tree from layout_pop_bloc and passes it to bind. bind looks up
 * all ten child ids in a fixed order and builds the binding only if each is found. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutPopBlocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView despite its name. A Button at btn_xiangqing still binds because Button
   * extends TextView, but a view that is not a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnXiangqing;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout idEnLayoutOne;

  @NonNull
  public final LinearLayout idEnLayoutTwo;

  @NonNull
  public final LinearLayout idZhLayout;

  @NonNull
  public final TextView tvCitiScore;

  @NonNull
  public final TextView tvCitiScoreEn;

  @NonNull
  public final TextView tvPlantRankingIndustry;

  @NonNull
  public final TextView tvPlantRankingIndustryEn;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, and only with views already
   * checked for null.
   */
  private LayoutPopBlocBinding(@NonNull FrameLayout rootView, @NonNull TextView btnXiangqing,
      @NonNull ImageButton ibtnClose, @NonNull LinearLayout idEnLayoutOne,
      @NonNull LinearLayout idEnLayoutTwo, @NonNull LinearLayout idZhLayout,
      @NonNull TextView tvCitiScore, @NonNull TextView tvCitiScoreEn,
      @NonNull TextView tvPlantRankingIndustry, @NonNull TextView tvPlantRankingIndustryEn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnXiangqing = btnXiangqing;
    this.ibtnClose = ibtnClose;
    this.idEnLayoutOne = idEnLayoutOne;
    this.idEnLayoutTwo = idEnLayoutTwo;
    this.idZhLayout = idZhLayout;
    this.tvCitiScore = tvCitiScore;
    this.tvCitiScoreEn = tvCitiScoreEn;
    this.tvPlantRankingIndustry = tvPlantRankingIndustry;
    this.tvPlantRankingIndustryEn = tvPlantRankingIndustryEn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopBlocBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only for layout params. Attaching is done
    // below, where a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_pop_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopBlocBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before checking for null, so a break from this block carries the
    // id of the first view that was not found.
    missingId: {
      id = R.id.btn_xiangqing;
      TextView btnXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (btnXiangqing == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.id_en_layout_one;
      LinearLayout idEnLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (idEnLayoutOne == null) {
        break missingId;
      }

      id = R.id.id_en_layout_two;
      LinearLayout idEnLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (idEnLayoutTwo == null) {
        break missingId;
      }

      id = R.id.id_zh_layout;
      LinearLayout idZhLayout = ViewBindings.findChildViewById(rootView, id);
      if (idZhLayout == null) {
        break missingId;
      }

      id = R.id.tv_citi_score;
      TextView tvCitiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCitiScore == null) {
        break missingId;
      }

      id = R.id.tv_citi_score_en;
      TextView tvCitiScoreEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCitiScoreEn == null) {
        break missingId;
      }

      id = R.id.tv_plant_ranking_industry;
      TextView tvPlantRankingIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantRankingIndustry == null) {
        break missingId;
      }

      id = R.id.tv_plant_ranking_industry_en;
      TextView tvPlantRankingIndustryEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantRankingIndustryEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new LayoutPopBlocBinding((FrameLayout) rootView, btnXiangqing, ibtnClose,
          idEnLayoutOne, idEnLayoutTwo, idZhLayout, tvCitiScore, tvCitiScoreEn,
          tvPlantRankingIndustry, tvPlantRankingIndustryEn, tvTitle);
    }
    // Example: with every view present except tv_title, all nine earlier checks pass, id is
    // R.id.tv_title, and the message ends with its name in package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
