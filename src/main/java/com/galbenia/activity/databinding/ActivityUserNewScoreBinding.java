/*
 * Holds direct references to the sixteen child views of the activity_user_new_score layout, plus
 * its RelativeLayout root, so callers can reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called on a tree
 * that was inflated elsewhere. bind looks up every child id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id it could not
 * find. Every field is final and is set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.user.score.UserNewPrizeView;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, so every binding that exists has all of its fields filled with
 * views found under one root.
 */
public final class ActivityUserNewScoreBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast rather than copied, and exposed through
   * getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnChoujiang;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnJifenGet;

  @NonNull
  public final TextView btnRecords;

  @NonNull
  public final TextView idIdUserScoreSignCompleteDayTv;

  @NonNull
  public final ImageView idUserScoreBgImg;

  @NonNull
  public final ImageView idUserScoreDisc;

  @NonNull
  public final LinearLayout idUserScoreLinear;

  @NonNull
  public final TextView idUserScoreSign;

  @NonNull
  public final TextView idUserScoreSignCompleteDay;

  @NonNull
  public final LinearLayout idUserScoreSignLinear;

  @NonNull
  public final LinearLayout idWeekScoreLinear;

  @NonNull
  public final ImageView idYouxi;

  /**
   * Declared as the project's UserNewPrizeView type, so the element with id prize_view must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final UserNewPrizeView prizeView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView userScoreMyJifen;

  /**
   * Private, so bind is the only caller; it stores views that have already been checked and does
   * no lookups of its own.
   */
  private ActivityUserNewScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnChoujiang, @NonNull TextView btnDetail, @NonNull TextView btnJifenGet,
      @NonNull TextView btnRecords, @NonNull TextView idIdUserScoreSignCompleteDayTv,
      @NonNull ImageView idUserScoreBgImg, @NonNull ImageView idUserScoreDisc,
      @NonNull LinearLayout idUserScoreLinear, @NonNull TextView idUserScoreSign,
      @NonNull TextView idUserScoreSignCompleteDay, @NonNull LinearLayout idUserScoreSignLinear,
      @NonNull LinearLayout idWeekScoreLinear, @NonNull ImageView idYouxi,
      @NonNull UserNewPrizeView prizeView, @NonNull TextView tvScore,
      @NonNull TextView userScoreMyJifen) {
    this.rootView = rootView;
    this.btnChoujiang = btnChoujiang;
    this.btnDetail = btnDetail;
    this.btnJifenGet = btnJifenGet;
    this.btnRecords = btnRecords;
    this.idIdUserScoreSignCompleteDayTv = idIdUserScoreSignCompleteDayTv;
    this.idUserScoreBgImg = idUserScoreBgImg;
    this.idUserScoreDisc = idUserScoreDisc;
    this.idUserScoreLinear = idUserScoreLinear;
    this.idUserScoreSign = idUserScoreSign;
    this.idUserScoreSignCompleteDay = idUserScoreSignCompleteDay;
    this.idUserScoreSignLinear = idUserScoreSignLinear;
    this.idWeekScoreLinear = idWeekScoreLinear;
    this.idYouxi = idYouxi;
    this.prizeView = prizeView;
    this.tvScore = tvScore;
    this.userScoreMyJifen = userScoreMyJifen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: when parent is non-null, LayoutParams are generated from
    // it, but the view is added by hand below. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_new_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityUserNewScoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step stores the id before the lookup, so on break the id still holds the one that
    // failed. For example, if btn_choujiang and btn_detail are found but btn_jifen_get is not, the
    // block is left at that point, the later ids are never checked, and the message names
    // btn_jifen_get.
    missingId: {
      id = R.id.btn_choujiang;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // returning null.
      ImageView btnChoujiang = ViewBindings.findChildViewById(rootView, id);
      if (btnChoujiang == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_jifen_get;
      TextView btnJifenGet = ViewBindings.findChildViewById(rootView, id);
      if (btnJifenGet == null) {
        break missingId;
      }

      id = R.id.btn_records;
      TextView btnRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnRecords == null) {
        break missingId;
      }

      id = R.id.id_id_user_score_sign_complete_day_tv;
      TextView idIdUserScoreSignCompleteDayTv = ViewBindings.findChildViewById(rootView, id);
      if (idIdUserScoreSignCompleteDayTv == null) {
        break missingId;
      }

      id = R.id.id_user_score_bg_img;
      ImageView idUserScoreBgImg = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreBgImg == null) {
        break missingId;
      }

      id = R.id.id_user_score_disc;
      ImageView idUserScoreDisc = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreDisc == null) {
        break missingId;
      }

      id = R.id.id_user_score_linear;
      LinearLayout idUserScoreLinear = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreLinear == null) {
        break missingId;
      }

      id = R.id.id_user_score_sign;
      TextView idUserScoreSign = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreSign == null) {
        break missingId;
      }

      id = R.id.id_user_score_sign_complete_day;
      TextView idUserScoreSignCompleteDay = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreSignCompleteDay == null) {
        break missingId;
      }

      id = R.id.id_user_score_sign_linear;
      LinearLayout idUserScoreSignLinear = ViewBindings.findChildViewById(rootView, id);
      if (idUserScoreSignLinear == null) {
        break missingId;
      }

      id = R.id.id_week_score_linear;
      LinearLayout idWeekScoreLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWeekScoreLinear == null) {
        break missingId;
      }

      id = R.id.id_youxi;
      ImageView idYouxi = ViewBindings.findChildViewById(rootView, id);
      if (idYouxi == null) {
        break missingId;
      }

      id = R.id.prize_view;
      UserNewPrizeView prizeView = ViewBindings.findChildViewById(rootView, id);
      if (prizeView == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.user_score_my_jifen;
      TextView userScoreMyJifen = ViewBindings.findChildViewById(rootView, id);
      if (userScoreMyJifen == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityUserNewScoreBinding((RelativeLayout) rootView, btnChoujiang, btnDetail,
          btnJifenGet, btnRecords, idIdUserScoreSignCompleteDayTv, idUserScoreBgImg, idUserScoreDisc,
          idUserScoreLinear, idUserScoreSign, idUserScoreSignCompleteDay, idUserScoreSignLinear,
          idWeekScoreLinear, idYouxi, prizeView, tvScore, userScoreMyJifen);
    }
    // getResourceName gives the package:type/entry form of the id, such as ...:id/btn_jifen_get,
    // which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
