/*
 * Binds the ac_hch_report_detial layout under a LinearLayout root. Its views are a bubble image,
 * an edit text, an inner linear layout, a text view, two frame layouts, a divider view, a list
 * view, a button, and the included title bar. inflate creates the hierarchy and passes the root to
 * bind, which runs ten lookups in a fixed order and throws on the first absent child.
 * contentLayout is not looked up but is the root itself. The title bar is wrapped in its own
 * nested binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BubbleImageView;
import com.galbenia.activity.R;

public final class AcHchReportDetialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleImageView bubbleImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Declared as a plain View, so any widget class with the line1 id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  public AcHchReportDetialBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleImageView bubbleImage, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2, @NonNull View line1,
      @NonNull ListView listView, @NonNull LinearLayout contentLayout, @NonNull Button button,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.bubbleImage = bubbleImage;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.line1 = line1;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.button = button;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHchReportDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchReportDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_hch_report_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchReportDetialBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bubbleImage;
      BubbleImageView bubbleImage = ViewBindings.findChildViewById(rootView, R.id.bubbleImage);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.detailText;
      // The field textView is filled from detailText, so a missing view is reported under
      // detailText and not under the field's name.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.detailText);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, R.id.frameLayout1);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.frameLayout2);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        break missingId;
      }

      // Reusing the root needs no id and never breaks out. The cast fails only if the root is not
      // a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.detailButton;
      // The field button comes from detailButton, which is also the id a missing button is
      // reported under.
      Button button = ViewBindings.findChildViewById(rootView, R.id.detailButton);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      // The title bar is looked up last. Only its root's presence is checked before
      // IpeCommonTitlebarLayoutBinding.bind resolves its children.
      View titlebar = ViewBindings.findChildViewById(rootView, R.id.title);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // Reached only after all ten lookups pass. The root must be a LinearLayout for this cast to
      // succeed.
      return new AcHchReportDetialBinding((LinearLayout) rootView, bubbleImage, editText,
          linearLayout, textView, frameLayout1, frameLayout2, line1, listView, contentLayout,
          button, binding_titlebar);
    }
    // Example: if the first seven lookups succeed and listView is absent, id holds R.id.listView,
    // so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
