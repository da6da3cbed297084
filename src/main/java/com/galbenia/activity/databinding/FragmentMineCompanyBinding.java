/*
 * Binds the fragment_mine_company layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_mine_company, may add it to a parent, and then hands the root to bind. bind
 * looks up each required child by its R.id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. If every child is found, bind casts
 * the root to RelativeLayout and passes it, with all the children, to the private constructor,
 * which only stores the references.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Instances come only from bind through the private constructor, so a caller never holds a binding
 * with a missing view.
 */
public final class FragmentMineCompanyBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and returned by getRoot as a RelativeLayout. bind gets
   * it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor to the view bind found under
   * the matching R.id. For example, btnFeedbackRunread comes from R.id.btn_feedback_runread. None
   * is null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final ImageButton btnFeedbackRunread;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton ibtnMessage;

  @NonNull
  public final ImageButton ibtnSetting;

  @NonNull
  public final TextView idBrand;

  @NonNull
  public final ImageView idBrandImg;

  @NonNull
  public final TextView idBrandIndustry;

  @NonNull
  public final TextView idBrandRank;

  @NonNull
  public final TextView idBrandScore;

  @NonNull
  public final TextView idHome;

  @NonNull
  public final TextView idMineCommonMember;

  @NonNull
  public final TextView idMineCommonNews;

  @NonNull
  public final LinearLayout idMineCommonThreeLinear;

  @NonNull
  public final TextView idNoBrandTip;

  @NonNull
  public final ImageView idUserCompanyBindImg;

  @NonNull
  public final TextView idUserCompanyOnline;

  @NonNull
  public final TextView idUserCompanyPrtr;

  @NonNull
  public final TextView idUserCompanySupervise;

  @NonNull
  public final RelativeLayout idUserGreenSelectorDetail;

  @NonNull
  public final ImageView imageFeedbackUnread;

  @NonNull
  public final ImageView imageGcaUnread;

  @NonNull
  public final ImageView imageRecordUnread;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final ImageView ivAvaBackgournd;

  @NonNull
  public final LinearLayout lltCati;

  @NonNull
  public final LinearLayout lltCiti;

  @NonNull
  public final RelativeLayout rlTitleHeader;

  /**
   * Typed as the androidx RecyclerView, so the element with id rv_img in the layout must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCati;

  @NonNull
  public final TextView tvCatiRank;

  @NonNull
  public final TextView tvCatiScore;

  @NonNull
  public final TextView tvCiti;

  @NonNull
  public final TextView tvMinePlastic;

  @NonNull
  public final TextView userCompanyBind;

  @NonNull
  public final TextView userCompanyFeedback;

  @NonNull
  public final TextView userCompanyFeedbackNum;

  @NonNull
  public final TextView userCompanyGca;

  @NonNull
  public final TextView userCompanyGcaNum;

  @NonNull
  public final TextView userCompanyRecord;

  @NonNull
  public final TextView userCompanyRecordNum;

  @NonNull
  public final TextView userCompanySubscribe;

  @NonNull
  public final LinearLayout userCompanySubscribeLayout;

  @NonNull
  public final TextView userGreenSelector;

  @NonNull
  public final RelativeLayout userHeaderLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userMyFeedback;

  /**
   * Declared as a plain View, so bind accepts any widget that carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTi;

  /**
   * Private, so bind is the only way to construct a binding. It takes the root and the 51 child
   * views in field order and stores them without checks, relying on bind for non-null arguments.
   * The arguments are positional and many share a type, so swapping two TextViews in the call from
   * bind would still compile but wire the wrong views.
   */
  private FragmentMineCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFeedbackRunread, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageButton ibtnMessage,
      @NonNull ImageButton ibtnSetting, @NonNull TextView idBrand, @NonNull ImageView idBrandImg,
      @NonNull TextView idBrandIndustry, @NonNull TextView idBrandRank,
      @NonNull TextView idBrandScore, @NonNull TextView idHome, @NonNull TextView idMineCommonMember,
      @NonNull TextView idMineCommonNews, @NonNull LinearLayout idMineCommonThreeLinear,
      @NonNull TextView idNoBrandTip, @NonNull ImageView idUserCompanyBindImg,
      @NonNull TextView idUserCompanyOnline, @NonNull TextView idUserCompanyPrtr,
      @NonNull TextView idUserCompanySupervise,
      @NonNull RelativeLayout idUserGreenSelectorDetail,
      @NonNull ImageView imageFeedbackUnread, @NonNull ImageView imageGcaUnread,
      @NonNull ImageView imageRecordUnread, @NonNull ImageView imageUnread,
      @NonNull ImageView ivAvaBackgournd, @NonNull LinearLayout lltCati,
      @NonNull LinearLayout lltCiti, @NonNull RelativeLayout rlTitleHeader,
      @NonNull RecyclerView rvImg, @NonNull TextView textView9, @NonNull TextView tvCati,
      @NonNull TextView tvCatiRank, @NonNull TextView tvCatiScore, @NonNull TextView tvCiti,
      @NonNull TextView tvMinePlastic, @NonNull TextView userCompanyBind,
      @NonNull TextView userCompanyFeedback, @NonNull TextView userCompanyFeedbackNum,
      @NonNull TextView userCompanyGca, @NonNull TextView userCompanyGcaNum,
      @NonNull TextView userCompanyRecord, @NonNull TextView userCompanyRecordNum,
      @NonNull TextView userCompanySubscribe, @NonNull LinearLayout userCompanySubscribeLayout,
      @NonNull TextView userGreenSelector, @NonNull RelativeLayout userHeaderLayout,
      @NonNull ImageView userImage, @NonNull TextView userIntegral,
      @NonNull TextView userMyFeedback, @NonNull View viewLine, @NonNull View viewLineTi) {
    this.rootView = rootView;
    this.btnFeedbackRunread = btnFeedbackRunread;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.ibtnMessage = ibtnMessage;
    this.ibtnSetting = ibtnSetting;
    this.idBrand = idBrand;
    this.idBrandImg = idBrandImg;
    this.idBrandIndustry = idBrandIndustry;
    this.idBrandRank = idBrandRank;
    this.idBrandScore = idBrandScore;
    this.idHome = idHome;
    this.idMineCommonMember = idMineCommonMember;
    this.idMineCommonNews = idMineCommonNews;
    this.idMineCommonThreeLinear = idMineCommonThreeLinear;
    this.idNoBrandTip = idNoBrandTip;
    this.idUserCompanyBindImg = idUserCompanyBindImg;
    this.idUserCompanyOnline = idUserCompanyOnline;
    this.idUserCompanyPrtr = idUserCompanyPrtr;
    this.idUserCompanySupervise = idUserCompanySupervise;
    this.idUserGreenSelectorDetail = idUserGreenSelectorDetail;
    this.imageFeedbackUnread = imageFeedbackUnread;
    this.imageGcaUnread = imageGcaUnread;
    this.imageRecordUnread = imageRecordUnread;
    this.imageUnread = imageUnread;
    this.ivAvaBackgournd = ivAvaBackgournd;
    this.lltCati = lltCati;
    this.lltCiti = lltCiti;
    this.rlTitleHeader = rlTitleHeader;
    this.rvImg = rvImg;
    this.textView9 = textView9;
    this.tvCati = tvCati;
    this.tvCatiRank = tvCatiRank;
    this.tvCatiScore = tvCatiScore;
    this.tvCiti = tvCiti;
    this.tvMinePlastic = tvMinePlastic;
    this.userCompanyBind = userCompanyBind;
    this.userCompanyFeedback = userCompanyFeedback;
    this.userCompanyFeedbackNum = userCompanyFeedbackNum;
    this.userCompanyGca = userCompanyGca;
    this.userCompanyGcaNum = userCompanyGcaNum;
    this.userCompanyRecord = userCompanyRecord;
    this.userCompanyRecordNum = userCompanyRecordNum;
    this.userCompanySubscribe = userCompanySubscribe;
    this.userCompanySubscribeLayout = userCompanySubscribeLayout;
    this.userGreenSelector = userGreenSelector;
    this.userHeaderLayout = userHeaderLayout;
    this.userImage = userImage;
    this.userIntegral = userIntegral;
    this.userMyFeedback = userMyFeedback;
    this.viewLine = viewLine;
    this.viewLineTi = viewLineTi;
  }

  /**
   * Returns the same RelativeLayout that was given to bind. After inflate(inflater) that view has
   * no parent, so the caller must place it in a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build layout params from, so layout_ attributes on the root are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentMineCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. When it is
   * false, parent may be null and serves only as the inflater's reference for layout params.
   */
  @NonNull
  public static FragmentMineCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given, so the inflater returns the
    // layout's own root rather than the parent, and bind needs that root. The parent still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_mine_company, parent, false);
    if (attachToParent) {
      // Adds the root using the layout params produced during inflation. This matches inflating
      // with attachment but keeps a handle on the layout's own root.
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a tree that lacks a required view may already be
    // attached to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose subtree follows fragment_mine_company, not only one produced by
   * inflate. The view itself must be a RelativeLayout, and that is checked only by the cast at the
   * end, after all lookups succeed.
   */
  @NonNull
  public static FragmentMineCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it with id still set to the id just tried,
    // and the code after the block turns that id into a name. The only normal exit is the return
    // at the end of the block. The label shares its name with the later String variable, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_feedback_runread;
      // findChildViewById searches the views under rootView and skips rootView itself. Its generic
      // result is cast to ImageButton on assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageButton btnFeedbackRunread = ViewBindings.findChildViewById(rootView, id);
      // Null means no child has this id. Breaking here leaves the remaining lookups unrun, so only
      // the first missing view in this order is reported.
      if (btnFeedbackRunread == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_message;
      ImageButton ibtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnMessage == null) {
        break missingId;
      }

      // Example: if the layout had every view up to ibtn_message but no ibtn_setting, the first
      // four lookups pass. id then becomes R.id.ibtn_setting, the block is left at this check, and
      // the exception message ends with the name of ibtn_setting.
      id = R.id.ibtn_setting;
      ImageButton ibtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSetting == null) {
        break missingId;
      }

      id = R.id.id_brand;
      TextView idBrand = ViewBindings.findChildViewById(rootView, id);
      if (idBrand == null) {
        break missingId;
      }

      id = R.id.id_brand_img;
      ImageView idBrandImg = ViewBindings.findChildViewById(rootView, id);
      if (idBrandImg == null) {
        break missingId;
      }

      id = R.id.id_brand_industry;
      TextView idBrandIndustry = ViewBindings.findChildViewById(rootView, id);
      if (idBrandIndustry == null) {
        break missingId;
      }

      id = R.id.id_brand_rank;
      TextView idBrandRank = ViewBindings.findChildViewById(rootView, id);
      if (idBrandRank == null) {
        break missingId;
      }

      id = R.id.id_brand_score;
      TextView idBrandScore = ViewBindings.findChildViewById(rootView, id);
      if (idBrandScore == null) {
        break missingId;
      }

      id = R.id.id_home;
      TextView idHome = ViewBindings.findChildViewById(rootView, id);
      if (idHome == null) {
        break missingId;
      }

      id = R.id.id_mine_common_member;
      TextView idMineCommonMember = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonMember == null) {
        break missingId;
      }

      id = R.id.id_mine_common_news;
      TextView idMineCommonNews = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonNews == null) {
        break missingId;
      }

      id = R.id.id_mine_common_three_linear;
      LinearLayout idMineCommonThreeLinear = ViewBindings.findChildViewById(rootView, id);
      if (idMineCommonThreeLinear == null) {
        break missingId;
      }

      id = R.id.id_no_brand_tip;
      TextView idNoBrandTip = ViewBindings.findChildViewById(rootView, id);
      if (idNoBrandTip == null) {
        break missingId;
      }

      id = R.id.id_user_company_bind_img;
      ImageView idUserCompanyBindImg = ViewBindings.findChildViewById(rootView, id);
      if (idUserCompanyBindImg == null) {
        break missingId;
      }

      id = R.id.id_user_company_online;
      TextView idUserCompanyOnline = ViewBindings.findChildViewById(rootView, id);
      if (idUserCompanyOnline == null) {
        break missingId;
      }

      id = R.id.id_user_company_prtr;
      TextView idUserCompanyPrtr = ViewBindings.findChildViewById(rootView, id);
      if (idUserCompanyPrtr == null) {
        break missingId;
      }

      id = R.id.id_user_company_supervise;
      TextView idUserCompanySupervise = ViewBindings.findChildViewById(rootView, id);
      if (idUserCompanySupervise == null) {
        break missingId;
      }

      id = R.id.id_user_green_selector_detail;
      RelativeLayout idUserGreenSelectorDetail = ViewBindings.findChildViewById(rootView, id);
      if (idUserGreenSelectorDetail == null) {
        break missingId;
      }

      id = R.id.image_feedback_unread;
      ImageView imageFeedbackUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedbackUnread == null) {
        break missingId;
      }

      id = R.id.image_gca_unread;
      ImageView imageGcaUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageGcaUnread == null) {
        break missingId;
      }

      id = R.id.image_record_unread;
      ImageView imageRecordUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageRecordUnread == null) {
        break missingId;
      }

      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.iv_ava_backgournd;
      ImageView ivAvaBackgournd = ViewBindings.findChildViewById(rootView, id);
      if (ivAvaBackgournd == null) {
        break missingId;
      }

      id = R.id.llt_cati;
      LinearLayout lltCati = ViewBindings.findChildViewById(rootView, id);
      if (lltCati == null) {
        break missingId;
      }

      id = R.id.llt_citi;
      LinearLayout lltCiti = ViewBindings.findChildViewById(rootView, id);
      if (lltCiti == null) {
        break missingId;
      }

      id = R.id.rl_title_header;
      RelativeLayout rlTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleHeader == null) {
        break missingId;
      }

      // The RecyclerView is only located here. No adapter or layout manager is set, so those are
      // left to the code that uses the binding.
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_cati;
      TextView tvCati = ViewBindings.findChildViewById(rootView, id);
      if (tvCati == null) {
        break missingId;
      }

      id = R.id.tv_cati_rank;
      TextView tvCatiRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCatiRank == null) {
        break missingId;
      }

      id = R.id.tv_cati_score;
      TextView tvCatiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCatiScore == null) {
        break missingId;
      }

      id = R.id.tv_citi;
      TextView tvCiti = ViewBindings.findChildViewById(rootView, id);
      if (tvCiti == null) {
        break missingId;
      }

      id = R.id.tv_mine_plastic;
      TextView tvMinePlastic = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePlastic == null) {
        break missingId;
      }

      id = R.id.user_company_bind;
      TextView userCompanyBind = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyBind == null) {
        break missingId;
      }

      id = R.id.user_company_feedback;
      TextView userCompanyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyFeedback == null) {
        break missingId;
      }

      id = R.id.user_company_feedback_num;
      TextView userCompanyFeedbackNum = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyFeedbackNum == null) {
        break missingId;
      }

      id = R.id.user_company_gca;
      TextView userCompanyGca = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyGca == null) {
        break missingId;
      }

      id = R.id.user_company_gca_num;
      TextView userCompanyGcaNum = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyGcaNum == null) {
        break missingId;
      }

      id = R.id.user_company_record;
      TextView userCompanyRecord = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyRecord == null) {
        break missingId;
      }

      id = R.id.user_company_record_num;
      TextView userCompanyRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyRecordNum == null) {
        break missingId;
      }

      id = R.id.user_company_subscribe;
      TextView userCompanySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (userCompanySubscribe == null) {
        break missingId;
      }

      id = R.id.user_company_subscribe_layout;
      LinearLayout userCompanySubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCompanySubscribeLayout == null) {
        break missingId;
      }

      id = R.id.user_green_selector;
      TextView userGreenSelector = ViewBindings.findChildViewById(rootView, id);
      if (userGreenSelector == null) {
        break missingId;
      }

      id = R.id.user_header_layout;
      RelativeLayout userHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLayout == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_integral;
      TextView userIntegral = ViewBindings.findChildViewById(rootView, id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.user_my_feedback;
      TextView userMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userMyFeedback == null) {
        break missingId;
      }

      // A plain View lookup cannot fail on class, only when the id is absent.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 51 children were found.
      id = R.id.view_line_ti;
      View viewLineTi = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTi == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another class passes every
      // lookup and then fails with ClassCastException. The argument order must match the
      // constructor's parameter order exactly.
      return new FragmentMineCompanyBinding((RelativeLayout) rootView, btnFeedbackRunread,
          contentLayout, headerLayout, ibtnMessage, ibtnSetting, idBrand, idBrandImg,
          idBrandIndustry, idBrandRank, idBrandScore, idHome, idMineCommonMember, idMineCommonNews,
          idMineCommonThreeLinear, idNoBrandTip, idUserCompanyBindImg, idUserCompanyOnline,
          idUserCompanyPrtr, idUserCompanySupervise, idUserGreenSelectorDetail, imageFeedbackUnread,
          imageGcaUnread, imageRecordUnread, imageUnread, ivAvaBackgournd, lltCati, lltCiti,
          rlTitleHeader, rvImg, textView9, tvCati, tvCatiRank, tvCatiScore, tvCiti, tvMinePlastic,
          userCompanyBind, userCompanyFeedback, userCompanyFeedbackNum, userCompanyGca,
          userCompanyGcaNum, userCompanyRecord, userCompanyRecordNum, userCompanySubscribe,
          userCompanySubscribeLayout, userGreenSelector, userHeaderLayout, userImage, userIntegral,
          userMyFeedback, viewLine, viewLineTi);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns it into the full resource name in package:type/entry form, ending for example in
    // id/ibtn_setting, which is more useful in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to handle it. Its
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
