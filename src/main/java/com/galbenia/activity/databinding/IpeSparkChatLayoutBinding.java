/*
 * Binds the main chat screen layout: a CoordinatorLayout root plus seventeen child views,
 * including a NestedScrollView, two RecyclerViews, an EditText, a TitleBarView, a Toolbar and a
 * LineWaveVoiceView. inflate creates the tree and delegates to bind. bind looks up every child in
 * a fixed order and constructs the binding only if all are found, so callers can use each field
 * without null checks. The root itself is reachable only through getRoot.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.galbenia.activity.R;
import com.galbenia.activity.widget.LineWaveVoiceView;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeSparkChatLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout cltTops;

  @NonNull
  public final ConstraintLayout cltVoice;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final LinearLayout lltBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTips;

  @NonNull
  public final LineWaveVoiceView waveView;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters of the same type, such as
   * the two RecyclerViews or the three TextViews, must be passed in declaration order, because a
   * swap would compile and silently bind the wrong view.
   */
  private IpeSparkChatLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout cltTops,
      @NonNull ConstraintLayout cltVoice, @NonNull EditText editText, @NonNull ImageView imgPerson,
      @NonNull ImageView imgSend, @NonNull ImageView imgSwitch, @NonNull LinearLayout lltBottom,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvQuestion,
      @NonNull NestedScrollView scrollView, @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvSpeak, @NonNull TextView tvTitle, @NonNull TextView tvVoiceTips,
      @NonNull LineWaveVoiceView waveView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cltTops = cltTops;
    this.cltVoice = cltVoice;
    this.editText = editText;
    this.imgPerson = imgPerson;
    this.imgSend = imgSend;
    this.imgSwitch = imgSwitch;
    this.lltBottom = lltBottom;
    this.recyclerView = recyclerView;
    this.rvQuestion = rvQuestion;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvSpeak = tvSpeak;
    this.tvTitle = tvTitle;
    this.tvVoiceTips = tvVoiceTips;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSparkChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSparkChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // requires. attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ipe_spark_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSparkChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return. Control then reaches the error path with id
    // holding the first id whose lookup came back null.
    missingId: {
      id = R.id.app_bar;
      // Lookups search the root's descendants only, and each result is cast to the local's type. A
      // view of the wrong class under an id throws ClassCastException rather than the missing-view
      // error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clt_tops;
      ConstraintLayout cltTops = ViewBindings.findChildViewById(rootView, id);
      if (cltTops == null) {
        break missingId;
      }

      id = R.id.clt_voice;
      ConstraintLayout cltVoice = ViewBindings.findChildViewById(rootView, id);
      if (cltVoice == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.llt_bottom;
      LinearLayout lltBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // Lookup order decides which name is reported. If scrollView and titleBar are both absent,
      // the message names scrollView, because it is checked first.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_tips;
      TextView tvVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTips == null) {
        break missingId;
      }

      id = R.id.wave_view;
      LineWaveVoiceView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass. A non-CoordinatorLayout root fails
      // here with ClassCastException, not earlier.
      return new IpeSparkChatLayoutBinding((CoordinatorLayout) rootView, appBar, cltTops, cltVoice,
          editText, imgPerson, imgSend, imgSwitch, lltBottom, recyclerView, rvQuestion, scrollView,
          titleBar, toolbar, tvSpeak, tvTitle, tvVoiceTips, waveView);
    }
    // getResourceName builds a full package:id/entry name from the saved id, so the exception text
    // identifies the exact missing child, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
