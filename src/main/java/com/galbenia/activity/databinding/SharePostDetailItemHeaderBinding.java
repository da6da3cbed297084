/*
 * Binds the share_post_detail_item_header layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up 22 child views by ID in a fixed
 * order and passes them, with the RelativeLayout root, to the private constructor. A binding
 * object therefore exists only when every listed view was found, so callers can use any public
 * field without a null check. When a view is absent, bind stops and throws a NullPointerException
 * carrying that ID's resource name.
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

import com.galbenia.activity.R;

/**
 * Holds the root and 22 descendants of one inflated header. All fields are final and are set once,
 * by a constructor that only bind calls, so a binding never changes which views it points to.
 */
public final class SharePostDetailItemHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same RelativeLayout instance on
   * every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View idShareLine;

  @NonNull
  public final TextView idSharePostDetailHeaderComment;

  /**
   * Found by ID like the other fields. A view with this ID that is not a LinearLayout fails inside
   * bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout idSharePostDetailHeaderImgLinear;

  @NonNull
  public final TextView idSharePostDetailHeaderTime;

  @NonNull
  public final TextView idSharePostDetailHeaderZan;

  @NonNull
  public final TextView idSharePostDetailItemHeaderContent;

  @NonNull
  public final LinearLayout idSharePostDetailItemHeaderLinear;

  @NonNull
  public final TextView idSharePostDetailItemHeaderTitle;

  @NonNull
  public final View idSharePostItemView;

  @NonNull
  public final ImageView idShareQuanziDetailHeaderAddChat;

  @NonNull
  public final ImageView idShareQuanziDetailHeaderAddFocus;

  @NonNull
  public final TextView idShareQuanziDetailHeaderContent;

  @NonNull
  public final TextView idShareQuanziDetailHeaderFocus;

  @NonNull
  public final TextView idShareQuanziDetailHeaderFocusNum;

  @NonNull
  public final TextView idShareQuanziDetailHeaderName;

  @NonNull
  public final TextView idShareQuanziDetailHeaderNumberGrade;

  @NonNull
  public final TextView idShareQuanziDetailHeaderNumberGradeNum;

  @NonNull
  public final TextView idShareQuanziDetailHeaderTie;

  @NonNull
  public final TextView idShareQuanziDetailHeaderTieNum;

  @NonNull
  public final ImageView idShareQuanziDetailHeaderTouxiang;

  @NonNull
  public final TextView idShareQuanziDetailHeaderType;

  @NonNull
  public final View idShareView;

  /**
   * Private, so the only way in is bind, which has already checked that each argument is non-null
   * before calling it.
   */
  private SharePostDetailItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View idShareLine, @NonNull TextView idSharePostDetailHeaderComment,
      @NonNull LinearLayout idSharePostDetailHeaderImgLinear,
      @NonNull TextView idSharePostDetailHeaderTime, @NonNull TextView idSharePostDetailHeaderZan,
      @NonNull TextView idSharePostDetailItemHeaderContent,
      @NonNull LinearLayout idSharePostDetailItemHeaderLinear,
      @NonNull TextView idSharePostDetailItemHeaderTitle, @NonNull View idSharePostItemView,
      @NonNull ImageView idShareQuanziDetailHeaderAddChat,
      @NonNull ImageView idShareQuanziDetailHeaderAddFocus,
      @NonNull TextView idShareQuanziDetailHeaderContent,
      @NonNull TextView idShareQuanziDetailHeaderFocus,
      @NonNull TextView idShareQuanziDetailHeaderFocusNum,
      @NonNull TextView idShareQuanziDetailHeaderName,
      @NonNull TextView idShareQuanziDetailHeaderNumberGrade,
      @NonNull TextView idShareQuanziDetailHeaderNumberGradeNum,
      @NonNull TextView idShareQuanziDetailHeaderTie,
      @NonNull TextView idShareQuanziDetailHeaderTieNum,
      @NonNull ImageView idShareQuanziDetailHeaderTouxiang,
      @NonNull TextView idShareQuanziDetailHeaderType, @NonNull View idShareView) {
    this.rootView = rootView;
    this.idShareLine = idShareLine;
    this.idSharePostDetailHeaderComment = idSharePostDetailHeaderComment;
    this.idSharePostDetailHeaderImgLinear = idSharePostDetailHeaderImgLinear;
    this.idSharePostDetailHeaderTime = idSharePostDetailHeaderTime;
    this.idSharePostDetailHeaderZan = idSharePostDetailHeaderZan;
    this.idSharePostDetailItemHeaderContent = idSharePostDetailItemHeaderContent;
    this.idSharePostDetailItemHeaderLinear = idSharePostDetailItemHeaderLinear;
    this.idSharePostDetailItemHeaderTitle = idSharePostDetailItemHeaderTitle;
    this.idSharePostItemView = idSharePostItemView;
    this.idShareQuanziDetailHeaderAddChat = idShareQuanziDetailHeaderAddChat;
    this.idShareQuanziDetailHeaderAddFocus = idShareQuanziDetailHeaderAddFocus;
    this.idShareQuanziDetailHeaderContent = idShareQuanziDetailHeaderContent;
    this.idShareQuanziDetailHeaderFocus = idShareQuanziDetailHeaderFocus;
    this.idShareQuanziDetailHeaderFocusNum = idShareQuanziDetailHeaderFocusNum;
    this.idShareQuanziDetailHeaderName = idShareQuanziDetailHeaderName;
    this.idShareQuanziDetailHeaderNumberGrade = idShareQuanziDetailHeaderNumberGrade;
    this.idShareQuanziDetailHeaderNumberGradeNum = idShareQuanziDetailHeaderNumberGradeNum;
    this.idShareQuanziDetailHeaderTie = idShareQuanziDetailHeaderTie;
    this.idShareQuanziDetailHeaderTieNum = idShareQuanziDetailHeaderTieNum;
    this.idShareQuanziDetailHeaderTouxiang = idShareQuanziDetailHeaderTouxiang;
    this.idShareQuanziDetailHeaderType = idShareQuanziDetailHeaderType;
    this.idShareView = idShareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePostDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePostDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.share_post_detail_item_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static SharePostDetailItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just tried. The
    // success path returns inside the block, so the code after it runs only on a failure.
    missingId: {
      // The lookup order decides which ID is reported. For example, if both id_share_line and
      // id_share_view are absent, the error names id_share_line, because its check breaks out
      // before any later lookup runs.
      id = R.id.id_share_line;
      // findChildViewById searches the views beneath rootView for this ID and returns null when
      // none matches.
      View idShareLine = ViewBindings.findChildViewById(rootView, id);
      if (idShareLine == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_header_comment;
      TextView idSharePostDetailHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailHeaderComment == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_header_img_linear;
      // The generic result is cast to the variable's declared type, so a view of another class
      // with this ID throws ClassCastException here.
      LinearLayout idSharePostDetailHeaderImgLinear = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailHeaderImgLinear == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_header_time;
      TextView idSharePostDetailHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailHeaderTime == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_header_zan;
      TextView idSharePostDetailHeaderZan = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailHeaderZan == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_item_header_content;
      TextView idSharePostDetailItemHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailItemHeaderContent == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_item_header_linear;
      LinearLayout idSharePostDetailItemHeaderLinear = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailItemHeaderLinear == null) {
        break missingId;
      }

      id = R.id.id_share_post_detail_item_header_title;
      TextView idSharePostDetailItemHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostDetailItemHeaderTitle == null) {
        break missingId;
      }

      // Declared as View, so any class of view carrying this ID is accepted.
      id = R.id.id_share_post_item_view;
      View idSharePostItemView = ViewBindings.findChildViewById(rootView, id);
      if (idSharePostItemView == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_add_chat;
      ImageView idShareQuanziDetailHeaderAddChat = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderAddChat == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_add_focus;
      ImageView idShareQuanziDetailHeaderAddFocus = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderAddFocus == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_content;
      TextView idShareQuanziDetailHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderContent == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_focus;
      TextView idShareQuanziDetailHeaderFocus = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderFocus == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_focus_num;
      TextView idShareQuanziDetailHeaderFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderFocusNum == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_name;
      TextView idShareQuanziDetailHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderName == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_number_grade;
      TextView idShareQuanziDetailHeaderNumberGrade = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderNumberGrade == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_number_grade_num;
      TextView idShareQuanziDetailHeaderNumberGradeNum = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderNumberGradeNum == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_tie;
      TextView idShareQuanziDetailHeaderTie = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderTie == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_tie_num;
      TextView idShareQuanziDetailHeaderTieNum = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderTieNum == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_touxiang;
      ImageView idShareQuanziDetailHeaderTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderTouxiang == null) {
        break missingId;
      }

      id = R.id.id_share_quanzi_detail_header_type;
      TextView idShareQuanziDetailHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (idShareQuanziDetailHeaderType == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only when all 21 earlier lookups succeeded.
      id = R.id.id_share_view;
      View idShareView = ViewBindings.findChildViewById(rootView, id);
      if (idShareView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every child was found. A root of another type
      // throws ClassCastException at this point instead of the missing-view exception.
      return new SharePostDetailItemHeaderBinding((RelativeLayout) rootView, idShareLine,
          idSharePostDetailHeaderComment, idSharePostDetailHeaderImgLinear,
          idSharePostDetailHeaderTime, idSharePostDetailHeaderZan, idSharePostDetailItemHeaderContent,
          idSharePostDetailItemHeaderLinear, idSharePostDetailItemHeaderTitle,
          idSharePostItemView, idShareQuanziDetailHeaderAddChat, idShareQuanziDetailHeaderAddFocus,
          idShareQuanziDetailHeaderContent, idShareQuanziDetailHeaderFocus,
          idShareQuanziDetailHeaderFocusNum, idShareQuanziDetailHeaderName,
          idShareQuanziDetailHeaderNumberGrade, idShareQuanziDetailHeaderNumberGradeNum,
          idShareQuanziDetailHeaderTie, idShareQuanziDetailHeaderTieNum,
          idShareQuanziDetailHeaderTouxiang, idShareQuanziDetailHeaderType, idShareView);
    }
    // id holds the integer of the lookup that failed. getResourceName turns it into the full
    // resource name, in package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. NullPointerException is unchecked, so
    // callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
