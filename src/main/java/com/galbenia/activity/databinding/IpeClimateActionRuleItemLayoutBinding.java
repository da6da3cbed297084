/*
 * Gives typed access to the views of the ipe_climate_action_rule_item_layout resource: a
 * ConstraintLayout root holding tvContent and viewCircle. Both inflate overloads lead into bind.
 * bind resolves each child by id and either returns a fully populated instance or throws, naming
 * the first view it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateActionRuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewCircle;

  private IpeClimateActionRuleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionRuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // root's layout_ attributes, while attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.ipe_climate_action_rule_item_layout, parent, false);
    if (attachToParent) {
      // Despite @Nullable, a null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionRuleItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new IpeClimateActionRuleItemLayoutBinding((ConstraintLayout) rootView, tvContent,
          viewCircle);
    }
    // Here id holds the lookup that failed: if tv_content is found but view_circle is not, the
    // message ends in id/view_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
