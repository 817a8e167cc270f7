/*
 * Binds the lw_slider layout, a FrameLayout that stacks a buffer bar, a progress bar and an
 * indicator image. Callers either inflate, which creates the views and then runs bind on the new
 * root, or call bind on a root they already hold. bind checks the three children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class LwSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, as progressBar is too, so only View methods are available on either bar
   * without a cast.
   */
  @NonNull
  public final View bufferBar;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View progressBar;

  private LwSliderBinding(@NonNull FrameLayout rootView, @NonNull View bufferBar,
      @NonNull ImageView indicator, @NonNull View progressBar) {
    this.rootView = rootView;
    this.bufferBar = bufferBar;
    this.indicator = indicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and parent is
    // still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.lw_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is buffer_bar, then indicator, then progress_bar. If both bars are missing, only
    // buffer_bar is named, because the first gap ends the block.
    missingId: {
      id = R.id.buffer_bar;
      View bufferBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, because getRoot returns it as
      // that type.
      return new LwSliderBinding((FrameLayout) rootView, bufferBar, indicator, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
