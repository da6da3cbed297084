/*
 * Holds typed references to the views of the company search item layout so that callers read them
 * as fields instead of looking each one up by id. The static inflate methods build the view tree
 * from R.layout.layout_company_search_item and hand its root to bind. bind finds every required
 * child by id and passes them all to the private constructor in one step. A binding is either
 * complete, with every field non-null, or never created, because bind throws as soon as one id is
 * absent. All fields are final and set once, so a binding always reflects the tree it was built
 * from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view binding for the XML layout {@code R.layout.layout_company_search_item}.
 */
public final class LayoutCompanySearchItemBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree. It is private and reached only through
   * getRoot, while every other view is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Many views come in pairs, one with a plain name and one ending in En, such as idCompanyAdress
   * and idCompanyAdressEn. bind requires both members of every pair, so removing either one from
   * the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout companyEnLevelLinear;

  @NonNull
  public final LinearLayout companyEnLevelLinearEn;

  @NonNull
  public final LinearLayout companyRecordYearLinearEn;

  @NonNull
  public final LinearLayout idAllLinear;

  @NonNull
  public final TextView idCompanyAdress;

  @NonNull
  public final TextView idCompanyAdressEn;

  @NonNull
  public final TextView idCompanyAdressTitle;

  @NonNull
  public final TextView idCompanyAdressTitleEn;

  @NonNull
  public final TextView idCompanyFeedback;

  @NonNull
  public final TextView idCompanyFeedbackEn;

  @NonNull
  public final LinearLayout idCompanyFeedbackLinear;

  @NonNull
  public final LinearLayout idCompanyFeedbackLinearEn;

  @NonNull
  public final TextView idCompanyFocus;

  @NonNull
  public final ImageView idCompanyLevelImg;

  @NonNull
  public final ImageView idCompanyLevelImgEn;

  @NonNull
  public final TextView idCompanyLevelTv;

  @NonNull
  public final TextView idCompanyLevelTvEn;

  @NonNull
  public final TextView idCompanyRecordYear;

  @NonNull
  public final TextView idCompanyRecordYearEn;

  @NonNull
  public final LinearLayout idCompanyRecordYearLinear;

  @NonNull
  public final TextView idCompanyRecordYearTitle;

  @NonNull
  public final TextView idCompanyRecordYearTitleEn;

  @NonNull
  public final TextView idCompanyRecordZongNum;

  @NonNull
  public final TextView idCompanyRecordZongNumEn;

  @NonNull
  public final LinearLayout idCompanyRecordZongNumLinear;

  @NonNull
  public final LinearLayout idCompanyRecordZongNumLinearEn;

  @NonNull
  public final TextView idCompanyScare;

  @NonNull
  public final TextView idCompanyScareEn;

  @NonNull
  public final LinearLayout idCompanyScareLinear;

  @NonNull
  public final LinearLayout idCompanyScareLinearEn;

  @NonNull
  public final TextView idCompanyScoreTitle;

  @NonNull
  public final TextView idCompanyScoreTitleEn;

  @NonNull
  public final TextView idCompanySort;

  @NonNull
  public final TextView idCompanyTitle;

  /**
   * idEnLayout and idZhLayout are separate required LinearLayouts. This class only stores them and
   * sets no visibility on them, so deciding which one is shown is left to the caller.
   */
  @NonNull
  public final LinearLayout idEnLayout;

  @NonNull
  public final View idLine;

  @NonNull
  public final LinearLayout idZhLayout;

  @NonNull
  public final ImageView imgMark;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores the references and does no checking of its own.
   */
  private LayoutCompanySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyEnLevelLinear, @NonNull LinearLayout companyEnLevelLinearEn,
      @NonNull LinearLayout companyRecordYearLinearEn, @NonNull LinearLayout idAllLinear,
      @NonNull TextView idCompanyAdress, @NonNull TextView idCompanyAdressEn,
      @NonNull TextView idCompanyAdressTitle, @NonNull TextView idCompanyAdressTitleEn,
      @NonNull TextView idCompanyFeedback, @NonNull TextView idCompanyFeedbackEn,
      @NonNull LinearLayout idCompanyFeedbackLinear, @NonNull LinearLayout idCompanyFeedbackLinearEn,
      @NonNull TextView idCompanyFocus, @NonNull ImageView idCompanyLevelImg,
      @NonNull ImageView idCompanyLevelImgEn, @NonNull TextView idCompanyLevelTv,
      @NonNull TextView idCompanyLevelTvEn, @NonNull TextView idCompanyRecordYear,
      @NonNull TextView idCompanyRecordYearEn, @NonNull LinearLayout idCompanyRecordYearLinear,
      @NonNull TextView idCompanyRecordYearTitle, @NonNull TextView idCompanyRecordYearTitleEn,
      @NonNull TextView idCompanyRecordZongNum, @NonNull TextView idCompanyRecordZongNumEn,
      @NonNull LinearLayout idCompanyRecordZongNumLinear,
      @NonNull LinearLayout idCompanyRecordZongNumLinearEn, @NonNull TextView idCompanyScare,
      @NonNull TextView idCompanyScareEn, @NonNull LinearLayout idCompanyScareLinear,
      @NonNull LinearLayout idCompanyScareLinearEn, @NonNull TextView idCompanyScoreTitle,
      @NonNull TextView idCompanyScoreTitleEn, @NonNull TextView idCompanySort,
      @NonNull TextView idCompanyTitle, @NonNull LinearLayout idEnLayout, @NonNull View idLine,
      @NonNull LinearLayout idZhLayout, @NonNull ImageView imgMark) {
    // Adding a view touches several places, and each must match in type and position: a field, a
    // constructor parameter, an assignment here, a lookup in bind and an argument in the
    // constructor call at the end of bind.
    this.rootView = rootView;
    this.companyEnLevelLinear = companyEnLevelLinear;
    this.companyEnLevelLinearEn = companyEnLevelLinearEn;
    this.companyRecordYearLinearEn = companyRecordYearLinearEn;
    this.idAllLinear = idAllLinear;
    this.idCompanyAdress = idCompanyAdress;
    this.idCompanyAdressEn = idCompanyAdressEn;
    this.idCompanyAdressTitle = idCompanyAdressTitle;
    this.idCompanyAdressTitleEn = idCompanyAdressTitleEn;
    this.idCompanyFeedback = idCompanyFeedback;
    this.idCompanyFeedbackEn = idCompanyFeedbackEn;
    this.idCompanyFeedbackLinear = idCompanyFeedbackLinear;
    this.idCompanyFeedbackLinearEn = idCompanyFeedbackLinearEn;
    this.idCompanyFocus = idCompanyFocus;
    this.idCompanyLevelImg = idCompanyLevelImg;
    this.idCompanyLevelImgEn = idCompanyLevelImgEn;
    this.idCompanyLevelTv = idCompanyLevelTv;
    this.idCompanyLevelTvEn = idCompanyLevelTvEn;
    this.idCompanyRecordYear = idCompanyRecordYear;
    this.idCompanyRecordYearEn = idCompanyRecordYearEn;
    this.idCompanyRecordYearLinear = idCompanyRecordYearLinear;
    this.idCompanyRecordYearTitle = idCompanyRecordYearTitle;
    this.idCompanyRecordYearTitleEn = idCompanyRecordYearTitleEn;
    this.idCompanyRecordZongNum = idCompanyRecordZongNum;
    this.idCompanyRecordZongNumEn = idCompanyRecordZongNumEn;
    this.idCompanyRecordZongNumLinear = idCompanyRecordZongNumLinear;
    this.idCompanyRecordZongNumLinearEn = idCompanyRecordZongNumLinearEn;
    this.idCompanyScare = idCompanyScare;
    this.idCompanyScareEn = idCompanyScareEn;
    this.idCompanyScareLinear = idCompanyScareLinear;
    this.idCompanyScareLinearEn = idCompanyScareLinearEn;
    this.idCompanyScoreTitle = idCompanyScoreTitle;
    this.idCompanyScoreTitleEn = idCompanyScoreTitleEn;
    this.idCompanySort = idCompanySort;
    this.idCompanyTitle = idCompanyTitle;
    this.idEnLayout = idEnLayout;
    this.idLine = idLine;
    this.idZhLayout = idZhLayout;
    this.imgMark = imgMark;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, which suits callers that add the view to a container themselves.
   */
  @NonNull
  public static LayoutCompanySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item layout and binds it. If attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static LayoutCompanySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from parent and still return the inflated root. With attach true, the inflater would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_company_search_item, parent, false);
    // Adds the root as the last child of parent before binding, so the caller receives the binding
    // of a view that is already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be this layout's LinearLayout, because it
   * is cast to LinearLayout when the binding is built; a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  public static LayoutCompanySearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // already names the view that was not found. For example, if only id_company_feedback is
    // absent, the first eight lookups succeed, id holds R.id.id_company_feedback at the break, and
    // no later ids are searched.
    missingId: {
      id = R.id.company_en_level_linear;
      // findChildViewById returns the view cast to the type of the local it is assigned to. A view
      // whose class in the layout differs from the declared type therefore fails with
      // ClassCastException instead of yielding null.
      LinearLayout companyEnLevelLinear = ViewBindings.findChildViewById(rootView, id);
      if (companyEnLevelLinear == null) {
        break missingId;
      }

      id = R.id.company_en_level_linear_en;
      LinearLayout companyEnLevelLinearEn = ViewBindings.findChildViewById(rootView, id);
      if (companyEnLevelLinearEn == null) {
        break missingId;
      }

      id = R.id.company_record_year_linear_en;
      LinearLayout companyRecordYearLinearEn = ViewBindings.findChildViewById(rootView, id);
      if (companyRecordYearLinearEn == null) {
        break missingId;
      }

      id = R.id.id_all_linear;
      LinearLayout idAllLinear = ViewBindings.findChildViewById(rootView, id);
      if (idAllLinear == null) {
        break missingId;
      }

      id = R.id.id_company_adress;
      TextView idCompanyAdress = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyAdress == null) {
        break missingId;
      }

      id = R.id.id_company_adress_en;
      TextView idCompanyAdressEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyAdressEn == null) {
        break missingId;
      }

      id = R.id.id_company_adress_title;
      TextView idCompanyAdressTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyAdressTitle == null) {
        break missingId;
      }

      id = R.id.id_company_adress_title_en;
      TextView idCompanyAdressTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyAdressTitleEn == null) {
        break missingId;
      }

      id = R.id.id_company_feedback;
      TextView idCompanyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyFeedback == null) {
        break missingId;
      }

      id = R.id.id_company_feedback_en;
      TextView idCompanyFeedbackEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyFeedbackEn == null) {
        break missingId;
      }

      id = R.id.id_company_feedback_linear;
      LinearLayout idCompanyFeedbackLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyFeedbackLinear == null) {
        break missingId;
      }

      id = R.id.id_company_feedback_linear_en;
      LinearLayout idCompanyFeedbackLinearEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyFeedbackLinearEn == null) {
        break missingId;
      }

      id = R.id.id_company_focus;
      TextView idCompanyFocus = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyFocus == null) {
        break missingId;
      }

      id = R.id.id_company_level_img;
      ImageView idCompanyLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyLevelImg == null) {
        break missingId;
      }

      id = R.id.id_company_level_img_en;
      ImageView idCompanyLevelImgEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyLevelImgEn == null) {
        break missingId;
      }

      id = R.id.id_company_level_tv;
      TextView idCompanyLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyLevelTv == null) {
        break missingId;
      }

      id = R.id.id_company_level_tv_en;
      TextView idCompanyLevelTvEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyLevelTvEn == null) {
        break missingId;
      }

      id = R.id.id_company_record_year;
      TextView idCompanyRecordYear = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordYear == null) {
        break missingId;
      }

      id = R.id.id_company_record_year_en;
      TextView idCompanyRecordYearEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordYearEn == null) {
        break missingId;
      }

      id = R.id.id_company_record_year_linear;
      LinearLayout idCompanyRecordYearLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordYearLinear == null) {
        break missingId;
      }

      id = R.id.id_company_record_year_title;
      TextView idCompanyRecordYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordYearTitle == null) {
        break missingId;
      }

      id = R.id.id_company_record_year_title_en;
      TextView idCompanyRecordYearTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordYearTitleEn == null) {
        break missingId;
      }

      id = R.id.id_company_record_zong_num;
      TextView idCompanyRecordZongNum = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordZongNum == null) {
        break missingId;
      }

      id = R.id.id_company_record_zong_num_en;
      TextView idCompanyRecordZongNumEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordZongNumEn == null) {
        break missingId;
      }

      id = R.id.id_company_record_zong_num_linear;
      LinearLayout idCompanyRecordZongNumLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordZongNumLinear == null) {
        break missingId;
      }

      id = R.id.id_company_record_zong_num_linear_en;
      LinearLayout idCompanyRecordZongNumLinearEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyRecordZongNumLinearEn == null) {
        break missingId;
      }

      id = R.id.id_company_scare;
      TextView idCompanyScare = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScare == null) {
        break missingId;
      }

      id = R.id.id_company_scare_en;
      TextView idCompanyScareEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScareEn == null) {
        break missingId;
      }

      id = R.id.id_company_scare_linear;
      LinearLayout idCompanyScareLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScareLinear == null) {
        break missingId;
      }

      id = R.id.id_company_scare_linear_en;
      LinearLayout idCompanyScareLinearEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScareLinearEn == null) {
        break missingId;
      }

      id = R.id.id_company_score_title;
      TextView idCompanyScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScoreTitle == null) {
        break missingId;
      }

      id = R.id.id_company_score_title_en;
      TextView idCompanyScoreTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyScoreTitleEn == null) {
        break missingId;
      }

      id = R.id.id_company_sort;
      TextView idCompanySort = ViewBindings.findChildViewById(rootView, id);
      if (idCompanySort == null) {
        break missingId;
      }

      id = R.id.id_company_title;
      TextView idCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyTitle == null) {
        break missingId;
      }

      // idEnLayout and idZhLayout are both required, so a layout variant that contains only one of
      // them fails at one of these two lookups.
      id = R.id.id_en_layout;
      LinearLayout idEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (idEnLayout == null) {
        break missingId;
      }

      // Declared as a plain View, so whatever widget class id_line has in the layout passes the
      // lookup. Callers get only View methods on it.
      id = R.id.id_line;
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_zh_layout;
      LinearLayout idZhLayout = ViewBindings.findChildViewById(rootView, id);
      if (idZhLayout == null) {
        break missingId;
      }

      // This is the last lookup. When several views are missing, the order of these lookups, not
      // the order of the views in the layout, decides which id is reported.
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. The arguments must stay in the
      // constructor's parameter order, and because many share a type, a swap would still compile
      // but bind views to the wrong fields.
      return new LayoutCompanySearchItemBinding((LinearLayout) rootView, companyEnLevelLinear,
          companyEnLevelLinearEn, companyRecordYearLinearEn, idAllLinear, idCompanyAdress,
          idCompanyAdressEn, idCompanyAdressTitle, idCompanyAdressTitleEn, idCompanyFeedback,
          idCompanyFeedbackEn, idCompanyFeedbackLinear, idCompanyFeedbackLinearEn, idCompanyFocus,
          idCompanyLevelImg, idCompanyLevelImgEn, idCompanyLevelTv, idCompanyLevelTvEn,
          idCompanyRecordYear, idCompanyRecordYearEn, idCompanyRecordYearLinear,
          idCompanyRecordYearTitle, idCompanyRecordYearTitleEn, idCompanyRecordZongNum,
          idCompanyRecordZongNumEn, idCompanyRecordZongNumLinear, idCompanyRecordZongNumLinearEn,
          idCompanyScare, idCompanyScareEn, idCompanyScareLinear, idCompanyScareLinearEn,
          idCompanyScoreTitle, idCompanyScoreTitleEn, idCompanySort, idCompanyTitle, idEnLayout,
          idLine, idZhLayout, imgMark);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a NullPointerException makes a layout that lacks a required view fail at
    // bind time, not later when a field is read. concat appends the resource name after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
