/*
 * Gives typed access to the fragment_share layout, a FrameLayout root with a camera ImageButton, a
 * PullToRefreshBlueScrollView and five FrameLayout containers. Either inflate overload creates the
 * view tree and passes its root to bind. bind looks up the seven children by id one after another.
 * Any absent child stops it with a NullPointerException naming that child, so every field of a
 * returned instance is non-null. The root is cast to FrameLayout only once all lookups succeed.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.refresh.PullToRefreshBlueScrollView;
import com.galbenia.activity.R;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  /**
   * Typed as the project's PullToRefreshBlueScrollView, so the view with id scroll_view must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final PullToRefreshBlueScrollView scrollView;

  /**
   * These five FrameLayout slots are found by id in bind and checked only for presence, not for
   * their contents.
   */
  @NonNull
  public final FrameLayout shareFrameCalendar;

  @NonNull
  public final FrameLayout shareFrameCity;

  @NonNull
  public final FrameLayout shareFrameQuanzi;

  @NonNull
  public final FrameLayout shareFrameRound;

  @NonNull
  public final FrameLayout shareFrameTag;

  private FragmentShareBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnCamera,
      @NonNull PullToRefreshBlueScrollView scrollView, @NonNull FrameLayout shareFrameCalendar,
      @NonNull FrameLayout shareFrameCity, @NonNull FrameLayout shareFrameQuanzi,
      @NonNull FrameLayout shareFrameRound, @NonNull FrameLayout shareFrameTag) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.scrollView = scrollView;
    this.shareFrameCalendar = shareFrameCalendar;
    this.shareFrameCity = shareFrameCity;
    this.shareFrameQuanzi = shareFrameQuanzi;
    this.shareFrameRound = shareFrameRound;
    this.shareFrameTag = shareFrameTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the fragment root. The parent, if any, only supplies
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_camera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // Checked second: if both the camera button and the scroll view are missing, only btn_camera
      // is reported.
      id = R.id.scroll_view;
      PullToRefreshBlueScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_frame_calendar;
      FrameLayout shareFrameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameCalendar == null) {
        break missingId;
      }

      id = R.id.share_frame_city;
      FrameLayout shareFrameCity = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameCity == null) {
        break missingId;
      }

      id = R.id.share_frame_quanzi;
      FrameLayout shareFrameQuanzi = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameQuanzi == null) {
        break missingId;
      }

      id = R.id.share_frame_round;
      FrameLayout shareFrameRound = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameRound == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seven ids resolved.
      id = R.id.share_frame_tag;
      FrameLayout shareFrameTag = ViewBindings.findChildViewById(rootView, id);
      if (shareFrameTag == null) {
        break missingId;
      }

      return new FragmentShareBinding((FrameLayout) rootView, btnCamera, scrollView,
          shareFrameCalendar, shareFrameCity, shareFrameQuanzi, shareFrameRound, shareFrameTag);
    }
    // getResourceName turns the stored id into its full resource name. An id it cannot resolve
    // raises Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
