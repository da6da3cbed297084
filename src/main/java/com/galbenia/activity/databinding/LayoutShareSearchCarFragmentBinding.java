package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Gives typed access to a search layout with a ConstraintLayout root: a card, a search field with
 * icon, one result list and an empty-state text view. inflate creates the tree and bind resolves
 * all five required children in order, throwing on the first that is missing. The binding is built
 * only once every lookup succeeds.
 */
public final class LayoutShareSearchCarFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Parameters follow bind's lookup order, which differs from the field order; arguments are
   * matched by position, not by name.
   */
  public LayoutShareSearchCarFragmentBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull RecyclerView list,
      @NonNull TextView emptyText) {
    this.root = root;
    this.card = card;
    this.emptyText = emptyText;
    this.list = list;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutShareSearchCarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131493968, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareSearchCarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks out of this block with id left at that step's value, and the
    // lookups after it are skipped.
    missingId: {
      id = 2131296658;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = 2131298810;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The empty-state text is still required, so a layout without it fails here even if the list
      // was found.
      id = 2131300027;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout.
      return new LayoutShareSearchCarFragmentBinding((ConstraintLayout) rootView, card, searchInput,
          searchIcon, list, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
