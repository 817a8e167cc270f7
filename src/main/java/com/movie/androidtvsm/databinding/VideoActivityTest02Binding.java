/*
 * Binds the video_activity_test02 layout: a FrameLayout root with a Button and a VideoView beneath
 * it. The inflate overloads produce the tree and pass it to bind. bind uses the root itself as the
 * container field and looks up only the two children, throwing a NullPointerException naming the
 * first missing one.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class VideoActivityTest02Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button testButton;

  @NonNull
  public final VideoView videoView;

  private VideoActivityTest02Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull Button testButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.container = container;
    this.testButton = testButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static VideoActivityTest02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityTest02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the FrameLayout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_activity_test02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityTest02Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than looked up. A
      // non-FrameLayout root throws ClassCastException here, before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.test_button;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as container, so both fields refer to the
      // same view.
      return new VideoActivityTest02Binding((FrameLayout) rootView, container, testButton,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
