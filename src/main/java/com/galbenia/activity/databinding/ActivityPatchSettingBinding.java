/*
 * Binds R.layout.activity_patch_setting to its LinearLayout root, a CheckBox and an EditText.
 * inflate builds the root and passes it to bind, which looks up both views by ID and throws naming
 * the first one absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityPatchSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox patchDebug;

  @NonNull
  public final EditText patchDebugAddress;

  private ActivityPatchSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox patchDebug, @NonNull EditText patchDebugAddress) {
    this.rootView = rootView;
    this.patchDebug = patchDebug;
    this.patchDebugAddress = patchDebugAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and the root is added manually when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityPatchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatchSettingBinding bind(@NonNull View rootView) {
    int id;
    // patch_debug is checked before patch_debug_address, so if both are absent, the message names
    // patch_debug.
    missingId: {
      id = R.id.patch_debug;
      CheckBox patchDebug = ViewBindings.findChildViewById(rootView, id);
      if (patchDebug == null) {
        break missingId;
      }

      id = R.id.patch_debug_address;
      EditText patchDebugAddress = ViewBindings.findChildViewById(rootView, id);
      if (patchDebugAddress == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type, and a root of another class throws
      // ClassCastException.
      return new ActivityPatchSettingBinding((LinearLayout) rootView, patchDebug, patchDebugAddress
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
