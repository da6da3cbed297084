package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.flow.SelectableChipsView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Gives typed access to a search-and-recommend screen rooted in a ConstraintLayout: app bar, card,
 * chip view, container, coordinator, search field with icon, and two lists. inflate builds the
 * tree from a layout resource and bind resolves all nine children in a fixed order, creating the
 * binding only when every one is present. The first missing child stops the lookups and raises a
 * NullPointerException naming its resource. Fields are final and assigned once in the constructor.
 */
public final class LayoutShareRecommendFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final SelectableChipsView chips;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameters follow the order in which bind finds the views, not the order of the fields;
   * arguments are matched by position, so swapping two of the same type, such as list1 and list2,
   * would still compile but bind the wrong views.
   */
  public LayoutShareRecommendFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull CardView card, @NonNull SelectableChipsView chips,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2) {
    this.root = root;
    this.appBar = appBar;
    this.card = card;
    this.chips = chips;
    this.container = container;
    this.coordinator = coordinator;
    this.list1 = list1;
    this.list2 = list2;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShareRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root; when attachToParent is true, parent
    // must be non-null so addView can run.
    View root = inflater.inflate(2131493967, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareRecommendFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from this block leaves id holding the failed
    // one. Example: if appBar and card are found but chips is not, the message names the resource
    // for 2131296696 and no later lookup runs.
    missingId: {
      id = 2131296435;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296658;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131296696;
      SelectableChipsView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = 2131296750;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296875;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131297017;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131297867;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The two RecyclerViews are told apart only by their ids, so each must keep its own id in
      // the layout.
      id = 2131298809;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutShareRecommendFragmentBinding((ConstraintLayout) rootView, appBar, card,
          chips, container, coordinator, searchInput, searchIcon, list1, list2);
    }
    // Runs only after a break, turning the recorded id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
