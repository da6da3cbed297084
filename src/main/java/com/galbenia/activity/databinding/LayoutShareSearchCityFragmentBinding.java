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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.widget.flow.SelectableChipsView;

/**
 * Gives typed access to a search layout with a ConstraintLayout root: a card, a chip view, a
 * search field with icon, a LinearLayout container, two lists and an empty-state text. inflate
 * builds the tree from a layout resource and passes the root to bind. bind resolves all eight
 * children in a fixed order and constructs the binding only when each is present. The first
 * missing child ends the lookups and raises a NullPointerException naming its resource.
 */
public final class LayoutShareSearchCityFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final SelectableChipsView chips;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameters follow bind's lookup order rather than the field order; the two RecyclerView
   * arguments share a type, so their positions must match list1 then list2.
   */
  public LayoutShareSearchCityFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull CardView card, @NonNull SelectableChipsView chips, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull LinearLayout container, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2, @NonNull TextView emptyText) {
    this.root = root;
    this.card = card;
    this.chips = chips;
    this.container = container;
    this.emptyText = emptyText;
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
  public static LayoutShareSearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the new root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(2131493969, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareSearchCityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves the failed id for the message.
    // Example: if card, chips and searchInput resolve but searchIcon does not, the error reports
    // the resource for 2131297867.
    missingId: {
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

      // The container is looked up as a LinearLayout, so the view under this id must be one or a
      // subclass.
      id = 2131298403;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = 2131300027;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments are passed in lookup order.
      return new LayoutShareSearchCityFragmentBinding((ConstraintLayout) rootView, card, chips,
          searchInput, searchIcon, container, list1, list2, emptyText);
    }
    // Reached only through a break; the resource name of the failed id becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
