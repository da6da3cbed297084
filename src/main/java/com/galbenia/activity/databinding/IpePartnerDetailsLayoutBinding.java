/*
 * Binds a detail screen layout with fourteen typed references: a content container, two images, a
 * MyMapView, a nested title bar binding, eight text views and a divider view. inflate creates the
 * tree and hands its root to bind, which checks each child in a fixed order: container, images,
 * map, title bar, texts, then divider. The binding is constructed only when every lookup succeeds,
 * so a holder never has a null field. The first absent child stops the sequence, and its id
 * becomes the error message.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyMapView;
import com.mobile.auth.R;

public final class IpePartnerDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView photoImage;

  /**
   * Typed as MyMapView: findChildViewById's generic result is cast at the assignment in bind, so a
   * view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View divider;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null before calling this.
   */
  public IpePartnerDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView photoImage, @NonNull MyMapView mapView,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull TextView priceText,
      @NonNull TextView areaText, @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull TextView remarkText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.mapView = mapView;
    this.titlebar = titlebar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePartnerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePartnerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(2131493513, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePartnerDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Returning from inside this labeled block means success; any break jumps past the return,
    // with id holding the failing lookup's value.
    missingId: {
      id = 2131296734;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297916;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298003;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // This is the same id value as the MapView lookup in IpePartnerCityPointLayoutBinding, but
      // here the found view must be a MyMapView.
      id = 2131298484;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining eight lookups, so it is only created when
      // the title bar view exists.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      id = 2131299476;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299477;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131299499;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131299771;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299782;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = 2131299783;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131299968;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131299969;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // This is the last check: even when every text view is present, a missing divider still
      // stops the bind, and no binding is returned.
      id = 2131300279;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a missing child is reported before any
      // ClassCastException from a root that is not a ConstraintLayout.
      return new IpePartnerDetailsLayoutBinding((ConstraintLayout) rootView, contentLayout,
          avatarImage, photoImage, mapView, binding_titlebar, nameText, phoneText, addressText,
          priceText, areaText, statusText, dateText, remarkText, divider);
    }
    // Example: if the phone text is missing, the container through the name text were found, id is
    // 2131299477, and the NullPointerException message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
