/*
 * Binds a layout holding a map view, a scale view, an ImageView, a LinearLayout, a FrameLayout and
 * three text views under a ConstraintLayout root. The only inflate takes a parent and an attach
 * flag; it reads the layout resource unattached and adds it if asked. bind then resolves all eight
 * children by id in declaration order and builds the instance. Any child not found stops bind at
 * once, and the resource name of that id is put into a NullPointerException message.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;

public final class IpePhotovoltaicFgtLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapScaleView mapScaleView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextureMapView textureMapView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Plain field assignment; bind is what guarantees that none of these arguments is null.
   */
  public IpePhotovoltaicFgtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapScaleView mapScaleView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView, @NonNull TextureMapView textureMapView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView textView1,
      @NonNull TextView textView2, @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.mapScaleView = mapScaleView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textureMapView = textureMapView;
    this.frameLayout = frameLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePhotovoltaicFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root, not parent. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(2131493526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePhotovoltaicFgtLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = 2131296497;
      MapScaleView mapScaleView = (MapScaleView) ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = 2131298369;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298460;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298485;
      // The map view is only found and stored here; nothing in this binding calls any method on
      // it.
      TextureMapView textureMapView = (TextureMapView) ViewBindings.findChildViewById(rootView, id);
      if (textureMapView == null) {
        break missingId;
      }

      id = 2131299207;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131299476;
      AppCompatTextView textView1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299512;
      // textView2 is cast to plain TextView, so an AppCompatTextView under this id also fits,
      // while textView1 and textView3 require AppCompatTextView.
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299527;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new IpePhotovoltaicFgtLayoutBinding((ConstraintLayout) rootView, mapScaleView,
          linearLayout, imageView, textureMapView, frameLayout, textView1, textView2, textView3);
    }
    // id holds the first failing lookup. For example, a missing frameLayout leaves its id here,
    // and textView1 onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
