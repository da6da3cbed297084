/*
 * Binds the views of the layout_weather_feedback_fragment layout to typed final fields, so callers
 * reach each child without their own findViewById calls. Callers either inflate, which builds the
 * view tree from that layout and can attach it to a parent, or bind an existing tree. Both paths
 * end in bind, the only caller of the private constructor. bind looks up every required id in a
 * fixed order under the root. On the first id it cannot find, it throws with that id's resource
 * name instead of returning a partly filled object; otherwise getRoot later returns the outer
 * FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Holds one final reference per required view. Each instance is created by bind only after every
 * lookup has succeeded, so none of the public fields is ever null.
 */
public final class LayoutWeatherFeedbackFragmentBinding implements ViewBinding {
  /**
   * The outer view of the layout, exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each id...Linear field matches a view whose id is the same name in snake case; for example,
   * idBaoyuLinear is found under R.id.id_baoyu_linear. The declared type must match the view's
   * class in the layout, because a mismatch surfaces as a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout idBaoyuLinear;

  @NonNull
  public final LinearLayout idDaxueLinear;

  @NonNull
  public final LinearLayout idDayuLinear;

  /**
   * TextView references only; the binding neither reads nor sets their text, so that is left to
   * whatever code owns this binding.
   */
  @NonNull
  public final TextView idFeedbackMun;

  @NonNull
  public final TextView idMyfeedbackTv;

  @NonNull
  public final TextView idSubmit;

  /**
   * The idWeather fields come in pairs, an ...Img view followed by an ...ImgState view, and bind
   * looks them up pair by pair in that same order.
   */
  @NonNull
  public final ImageView idWeatherDafengImg;

  @NonNull
  public final ImageView idWeatherDafengImgState;

  @NonNull
  public final ImageView idWeatherDuoyunImg;

  @NonNull
  public final ImageView idWeatherDuoyunImgState;

  @NonNull
  public final ImageView idWeatherMaiImg;

  @NonNull
  public final ImageView idWeatherMaiImgState;

  @NonNull
  public final ImageView idWeatherQingImg;

  @NonNull
  public final ImageView idWeatherQingImgState;

  @NonNull
  public final ImageView idWeatherWuImg;

  @NonNull
  public final ImageView idWeatherWuImgState;

  @NonNull
  public final ImageView idWeatherYinImg;

  @NonNull
  public final ImageView idWeatherYinImgState;

  @NonNull
  public final ImageView idWeatherZhongxueImg;

  @NonNull
  public final ImageView idWeatherZhongxueImgState;

  @NonNull
  public final ImageView idWeatherZhongyvImg;

  @NonNull
  public final ImageView idWeatherZhongyvImgState;

  /**
   * Fields are ordered alphabetically by name rather than by position in the layout, and bind's
   * lookups and the constructor's parameters follow that same order.
   */
  @NonNull
  public final LinearLayout idXiaoxueLinear;

  @NonNull
  public final LinearLayout idXiaoyuLinear;

  @NonNull
  public final LinearLayout idXueLinear;

  @NonNull
  public final LinearLayout idYuLinear;

  /**
   * From here the idYun fields come in triples of ...Img, ...State and ...Tv views, looked up in
   * that order for each name.
   */
  @NonNull
  public final ImageView idYunBaoyuImg;

  @NonNull
  public final ImageView idYunBaoyuState;

  @NonNull
  public final TextView idYunBaoyuTv;

  @NonNull
  public final ImageView idYunDaxueImg;

  @NonNull
  public final ImageView idYunDaxueState;

  @NonNull
  public final TextView idYunDaxueTv;

  @NonNull
  public final ImageView idYunDayuImg;

  @NonNull
  public final ImageView idYunDayuState;

  @NonNull
  public final TextView idYunDayuTv;

  @NonNull
  public final ImageView idYunXiaoxueImg;

  @NonNull
  public final ImageView idYunXiaoxueState;

  @NonNull
  public final TextView idYunXiaoxueTv;

  @NonNull
  public final ImageView idYunXiaoyuImg;

  @NonNull
  public final ImageView idYunXiaoyuState;

  @NonNull
  public final TextView idYunXiaoyuTv;

  @NonNull
  public final ImageView idYunYuXueImg;

  @NonNull
  public final ImageView idYunYuXueState;

  @NonNull
  public final TextView idYunYuXueTv;

  @NonNull
  public final ImageView idYunZhongImg;

  @NonNull
  public final ImageView idYunZhongState;

  @NonNull
  public final TextView idYunZhongTv;

  @NonNull
  public final ImageView idYunZhongxueImg;

  @NonNull
  public final ImageView idYunZhongxueState;

  @NonNull
  public final TextView idYunZhongxueTv;

  @NonNull
  public final LinearLayout idYuxueLinear;

  @NonNull
  public final LinearLayout idZhongxueLinear;

  @NonNull
  public final LinearLayout idZhongyuLinear;

  /**
   * Typed as plain View, so any view class carrying the view_top id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * A nested FrameLayout with the weather_container id, separate from the root FrameLayout held in
   * rootView.
   */
  @NonNull
  public final FrameLayout weatherContainer;

  /**
   * Only stores its arguments, since all null checks happen in bind before this runs. The argument
   * order must match the call in bind exactly, because many neighbouring parameters share a type
   * and a swap would still compile but bind the wrong view.
   */
  private LayoutWeatherFeedbackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout idBaoyuLinear, @NonNull LinearLayout idDaxueLinear,
      @NonNull LinearLayout idDayuLinear, @NonNull TextView idFeedbackMun,
      @NonNull TextView idMyfeedbackTv, @NonNull TextView idSubmit,
      @NonNull ImageView idWeatherDafengImg, @NonNull ImageView idWeatherDafengImgState,
      @NonNull ImageView idWeatherDuoyunImg, @NonNull ImageView idWeatherDuoyunImgState,
      @NonNull ImageView idWeatherMaiImg, @NonNull ImageView idWeatherMaiImgState,
      @NonNull ImageView idWeatherQingImg, @NonNull ImageView idWeatherQingImgState,
      @NonNull ImageView idWeatherWuImg, @NonNull ImageView idWeatherWuImgState,
      @NonNull ImageView idWeatherYinImg, @NonNull ImageView idWeatherYinImgState,
      @NonNull ImageView idWeatherZhongxueImg, @NonNull ImageView idWeatherZhongxueImgState,
      @NonNull ImageView idWeatherZhongyvImg, @NonNull ImageView idWeatherZhongyvImgState,
      @NonNull LinearLayout idXiaoxueLinear, @NonNull LinearLayout idXiaoyuLinear,
      @NonNull LinearLayout idXueLinear, @NonNull LinearLayout idYuLinear,
      @NonNull ImageView idYunBaoyuImg, @NonNull ImageView idYunBaoyuState,
      @NonNull TextView idYunBaoyuTv, @NonNull ImageView idYunDaxueImg,
      @NonNull ImageView idYunDaxueState, @NonNull TextView idYunDaxueTv,
      @NonNull ImageView idYunDayuImg, @NonNull ImageView idYunDayuState,
      @NonNull TextView idYunDayuTv, @NonNull ImageView idYunXiaoxueImg,
      @NonNull ImageView idYunXiaoxueState, @NonNull TextView idYunXiaoxueTv,
      @NonNull ImageView idYunXiaoyuImg, @NonNull ImageView idYunXiaoyuState,
      @NonNull TextView idYunXiaoyuTv, @NonNull ImageView idYunYuXueImg,
      @NonNull ImageView idYunYuXueState, @NonNull TextView idYunYuXueTv,
      @NonNull ImageView idYunZhongImg, @NonNull ImageView idYunZhongState,
      @NonNull TextView idYunZhongTv, @NonNull ImageView idYunZhongxueImg,
      @NonNull ImageView idYunZhongxueState, @NonNull TextView idYunZhongxueTv,
      @NonNull LinearLayout idYuxueLinear, @NonNull LinearLayout idZhongxueLinear,
      @NonNull LinearLayout idZhongyuLinear, @NonNull View viewTop,
      @NonNull FrameLayout weatherContainer) {
    // These are plain reference assignments, so the binding shares the views with the live
    // hierarchy and changes made through these fields show on screen.
    this.rootView = rootView;
    this.idBaoyuLinear = idBaoyuLinear;
    this.idDaxueLinear = idDaxueLinear;
    this.idDayuLinear = idDayuLinear;
    this.idFeedbackMun = idFeedbackMun;
    this.idMyfeedbackTv = idMyfeedbackTv;
    this.idSubmit = idSubmit;
    this.idWeatherDafengImg = idWeatherDafengImg;
    this.idWeatherDafengImgState = idWeatherDafengImgState;
    this.idWeatherDuoyunImg = idWeatherDuoyunImg;
    this.idWeatherDuoyunImgState = idWeatherDuoyunImgState;
    this.idWeatherMaiImg = idWeatherMaiImg;
    this.idWeatherMaiImgState = idWeatherMaiImgState;
    this.idWeatherQingImg = idWeatherQingImg;
    this.idWeatherQingImgState = idWeatherQingImgState;
    this.idWeatherWuImg = idWeatherWuImg;
    this.idWeatherWuImgState = idWeatherWuImgState;
    this.idWeatherYinImg = idWeatherYinImg;
    this.idWeatherYinImgState = idWeatherYinImgState;
    this.idWeatherZhongxueImg = idWeatherZhongxueImg;
    this.idWeatherZhongxueImgState = idWeatherZhongxueImgState;
    this.idWeatherZhongyvImg = idWeatherZhongyvImg;
    this.idWeatherZhongyvImgState = idWeatherZhongyvImgState;
    this.idXiaoxueLinear = idXiaoxueLinear;
    this.idXiaoyuLinear = idXiaoyuLinear;
    this.idXueLinear = idXueLinear;
    this.idYuLinear = idYuLinear;
    this.idYunBaoyuImg = idYunBaoyuImg;
    this.idYunBaoyuState = idYunBaoyuState;
    this.idYunBaoyuTv = idYunBaoyuTv;
    this.idYunDaxueImg = idYunDaxueImg;
    this.idYunDaxueState = idYunDaxueState;
    this.idYunDaxueTv = idYunDaxueTv;
    this.idYunDayuImg = idYunDayuImg;
    this.idYunDayuState = idYunDayuState;
    this.idYunDayuTv = idYunDayuTv;
    this.idYunXiaoxueImg = idYunXiaoxueImg;
    this.idYunXiaoxueState = idYunXiaoxueState;
    this.idYunXiaoxueTv = idYunXiaoxueTv;
    this.idYunXiaoyuImg = idYunXiaoyuImg;
    this.idYunXiaoyuState = idYunXiaoyuState;
    this.idYunXiaoyuTv = idYunXiaoyuTv;
    this.idYunYuXueImg = idYunYuXueImg;
    this.idYunYuXueState = idYunYuXueState;
    this.idYunYuXueTv = idYunYuXueTv;
    this.idYunZhongImg = idYunZhongImg;
    this.idYunZhongState = idYunZhongState;
    this.idYunZhongTv = idYunZhongTv;
    this.idYunZhongxueImg = idYunZhongxueImg;
    this.idYunZhongxueState = idYunZhongxueState;
    this.idYunZhongxueTv = idYunZhongxueTv;
    this.idYuxueLinear = idYuxueLinear;
    this.idZhongxueLinear = idZhongxueLinear;
    this.idZhongyuLinear = idZhongyuLinear;
    this.viewTop = viewTop;
    this.weatherContainer = weatherContainer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the outer layout without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to build layout
   * params from, and nothing is attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutWeatherFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. Otherwise parent is used only during inflation.
   */
  @NonNull
  public static LayoutWeatherFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching. Attachment then happens in one place below, and the returned view is
    // always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_weather_feedback_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params created during
      // inflation.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so an inflated layout that lacks a required id fails
    // exactly as binding an existing view would.
    return bind(root);
  }

  /**
   * Accepts the root of a tree built from this layout. The root itself must be a FrameLayout, but
   * it is cast only after all child lookups have succeeded.
   */
  @NonNull
  public static LayoutWeatherFeedbackFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the code after this labeled block with id still holding the
    // failing resource id. Success returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.id_baoyu_linear;
      // Searches the root's descendants and yields null when nothing carries the id; that null is
      // the only signal the check below acts on.
      LinearLayout idBaoyuLinear = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view without checking later ids, so a layout missing several
      // views reports only the earliest one in this order.
      if (idBaoyuLinear == null) {
        break missingId;
      }

      id = R.id.id_daxue_linear;
      LinearLayout idDaxueLinear = ViewBindings.findChildViewById(rootView, id);
      if (idDaxueLinear == null) {
        break missingId;
      }

      id = R.id.id_dayu_linear;
      LinearLayout idDayuLinear = ViewBindings.findChildViewById(rootView, id);
      if (idDayuLinear == null) {
        break missingId;
      }

      // For example, if both id_feedback_mun and id_submit were absent, the three LinearLayout
      // lookups above pass and this one fails. The exception then names id_feedback_mun only.
      id = R.id.id_feedback_mun;
      TextView idFeedbackMun = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackMun == null) {
        break missingId;
      }

      id = R.id.id_myfeedback_tv;
      TextView idMyfeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (idMyfeedbackTv == null) {
        break missingId;
      }

      id = R.id.id_submit;
      TextView idSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idSubmit == null) {
        break missingId;
      }

      id = R.id.id_weather_dafeng_img;
      ImageView idWeatherDafengImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherDafengImg == null) {
        break missingId;
      }

      id = R.id.id_weather_dafeng_img_state;
      ImageView idWeatherDafengImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherDafengImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_duoyun_img;
      ImageView idWeatherDuoyunImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherDuoyunImg == null) {
        break missingId;
      }

      id = R.id.id_weather_duoyun_img_state;
      ImageView idWeatherDuoyunImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherDuoyunImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_mai_img;
      ImageView idWeatherMaiImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherMaiImg == null) {
        break missingId;
      }

      id = R.id.id_weather_mai_img_state;
      ImageView idWeatherMaiImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherMaiImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_qing_img;
      ImageView idWeatherQingImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherQingImg == null) {
        break missingId;
      }

      id = R.id.id_weather_qing_img_state;
      ImageView idWeatherQingImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherQingImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_wu_img;
      ImageView idWeatherWuImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherWuImg == null) {
        break missingId;
      }

      id = R.id.id_weather_wu_img_state;
      ImageView idWeatherWuImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherWuImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_yin_img;
      ImageView idWeatherYinImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherYinImg == null) {
        break missingId;
      }

      id = R.id.id_weather_yin_img_state;
      ImageView idWeatherYinImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherYinImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_zhongxue_img;
      ImageView idWeatherZhongxueImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherZhongxueImg == null) {
        break missingId;
      }

      id = R.id.id_weather_zhongxue_img_state;
      ImageView idWeatherZhongxueImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherZhongxueImgState == null) {
        break missingId;
      }

      id = R.id.id_weather_zhongyv_img;
      ImageView idWeatherZhongyvImg = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherZhongyvImg == null) {
        break missingId;
      }

      id = R.id.id_weather_zhongyv_img_state;
      ImageView idWeatherZhongyvImgState = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherZhongyvImgState == null) {
        break missingId;
      }

      id = R.id.id_xiaoxue_linear;
      LinearLayout idXiaoxueLinear = ViewBindings.findChildViewById(rootView, id);
      if (idXiaoxueLinear == null) {
        break missingId;
      }

      id = R.id.id_xiaoyu_linear;
      LinearLayout idXiaoyuLinear = ViewBindings.findChildViewById(rootView, id);
      if (idXiaoyuLinear == null) {
        break missingId;
      }

      id = R.id.id_xue_linear;
      LinearLayout idXueLinear = ViewBindings.findChildViewById(rootView, id);
      if (idXueLinear == null) {
        break missingId;
      }

      id = R.id.id_yu_linear;
      LinearLayout idYuLinear = ViewBindings.findChildViewById(rootView, id);
      if (idYuLinear == null) {
        break missingId;
      }

      id = R.id.id_yun_baoyu_img;
      ImageView idYunBaoyuImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunBaoyuImg == null) {
        break missingId;
      }

      id = R.id.id_yun_baoyu_state;
      ImageView idYunBaoyuState = ViewBindings.findChildViewById(rootView, id);
      if (idYunBaoyuState == null) {
        break missingId;
      }

      // The third view of each idYun triple is looked up as a TextView, unlike the two ImageView
      // lookups before it.
      id = R.id.id_yun_baoyu_tv;
      TextView idYunBaoyuTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunBaoyuTv == null) {
        break missingId;
      }

      id = R.id.id_yun_daxue_img;
      ImageView idYunDaxueImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunDaxueImg == null) {
        break missingId;
      }

      id = R.id.id_yun_daxue_state;
      ImageView idYunDaxueState = ViewBindings.findChildViewById(rootView, id);
      if (idYunDaxueState == null) {
        break missingId;
      }

      id = R.id.id_yun_daxue_tv;
      TextView idYunDaxueTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunDaxueTv == null) {
        break missingId;
      }

      id = R.id.id_yun_dayu_img;
      ImageView idYunDayuImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunDayuImg == null) {
        break missingId;
      }

      id = R.id.id_yun_dayu_state;
      ImageView idYunDayuState = ViewBindings.findChildViewById(rootView, id);
      if (idYunDayuState == null) {
        break missingId;
      }

      id = R.id.id_yun_dayu_tv;
      TextView idYunDayuTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunDayuTv == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoxue_img;
      ImageView idYunXiaoxueImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoxueImg == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoxue_state;
      ImageView idYunXiaoxueState = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoxueState == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoxue_tv;
      TextView idYunXiaoxueTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoxueTv == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoyu_img;
      ImageView idYunXiaoyuImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoyuImg == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoyu_state;
      ImageView idYunXiaoyuState = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoyuState == null) {
        break missingId;
      }

      id = R.id.id_yun_xiaoyu_tv;
      TextView idYunXiaoyuTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunXiaoyuTv == null) {
        break missingId;
      }

      id = R.id.id_yun_yu_xue_img;
      ImageView idYunYuXueImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunYuXueImg == null) {
        break missingId;
      }

      id = R.id.id_yun_yu_xue_state;
      ImageView idYunYuXueState = ViewBindings.findChildViewById(rootView, id);
      if (idYunYuXueState == null) {
        break missingId;
      }

      id = R.id.id_yun_yu_xue_tv;
      TextView idYunYuXueTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunYuXueTv == null) {
        break missingId;
      }

      id = R.id.id_yun_zhong_img;
      ImageView idYunZhongImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongImg == null) {
        break missingId;
      }

      id = R.id.id_yun_zhong_state;
      ImageView idYunZhongState = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongState == null) {
        break missingId;
      }

      id = R.id.id_yun_zhong_tv;
      TextView idYunZhongTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongTv == null) {
        break missingId;
      }

      id = R.id.id_yun_zhongxue_img;
      ImageView idYunZhongxueImg = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongxueImg == null) {
        break missingId;
      }

      id = R.id.id_yun_zhongxue_state;
      ImageView idYunZhongxueState = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongxueState == null) {
        break missingId;
      }

      id = R.id.id_yun_zhongxue_tv;
      TextView idYunZhongxueTv = ViewBindings.findChildViewById(rootView, id);
      if (idYunZhongxueTv == null) {
        break missingId;
      }

      id = R.id.id_yuxue_linear;
      LinearLayout idYuxueLinear = ViewBindings.findChildViewById(rootView, id);
      if (idYuxueLinear == null) {
        break missingId;
      }

      id = R.id.id_zhongxue_linear;
      LinearLayout idZhongxueLinear = ViewBindings.findChildViewById(rootView, id);
      if (idZhongxueLinear == null) {
        break missingId;
      }

      id = R.id.id_zhongyu_linear;
      LinearLayout idZhongyuLinear = ViewBindings.findChildViewById(rootView, id);
      if (idZhongyuLinear == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only because the id is absent, never on class.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local handed to the constructor below is known to
      // be non-null.
      id = R.id.weather_container;
      FrameLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a FrameLayout therefore throws
      // ClassCastException after all lookups have succeeded, rather than the missing-view
      // exception below.
      return new LayoutWeatherFeedbackFragmentBinding((FrameLayout) rootView, idBaoyuLinear,
          idDaxueLinear, idDayuLinear, idFeedbackMun, idMyfeedbackTv, idSubmit, idWeatherDafengImg,
          idWeatherDafengImgState, idWeatherDuoyunImg, idWeatherDuoyunImgState, idWeatherMaiImg,
          idWeatherMaiImgState, idWeatherQingImg, idWeatherQingImgState, idWeatherWuImg,
          idWeatherWuImgState, idWeatherYinImg, idWeatherYinImgState, idWeatherZhongxueImg,
          idWeatherZhongxueImgState, idWeatherZhongyvImg, idWeatherZhongyvImgState, idXiaoxueLinear,
          idXiaoyuLinear, idXueLinear, idYuLinear, idYunBaoyuImg, idYunBaoyuState, idYunBaoyuTv,
          idYunDaxueImg, idYunDaxueState, idYunDaxueTv, idYunDayuImg, idYunDayuState, idYunDayuTv,
          idYunXiaoxueImg, idYunXiaoxueState, idYunXiaoxueTv, idYunXiaoyuImg, idYunXiaoyuState,
          idYunXiaoyuTv, idYunYuXueImg, idYunYuXueState, idYunYuXueTv, idYunZhongImg,
          idYunZhongState, idYunZhongTv, idYunZhongxueImg, idYunZhongxueState, idYunZhongxueTv,
          idYuxueLinear, idZhongxueLinear, idZhongyuLinear, viewTop, weatherContainer);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, for example com.galbenia.activity:id/id_dayu_linear when the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure. The message carries the full resource name from the previous
    // line, pointing at the exact id absent from the tree under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
