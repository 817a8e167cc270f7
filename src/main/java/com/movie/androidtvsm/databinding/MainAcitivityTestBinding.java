/*
 * Binds the main_acitivity_test layout: a FrameLayout root holding a BackgroundVideoView, two
 * Buttons and a plain view. inflate creates the views and passes the root to bind, while bind
 * alone wraps a view that already exists. bind looks up the four children in a fixed order. A
 * missing one ends it with a NullPointerException naming that id, and a child of the wrong class
 * ends it with a ClassCastException.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.BackgroundVideoView;
import com.movie.androidtvsm.R;

public final class MainAcitivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's BackgroundVideoView. If the view under background_video is of another
   * class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BackgroundVideoView backgroundVideo;

  @NonNull
  public final Button btnTest1;

  @NonNull
  public final Button btnTest2;

  @NonNull
  public final View view01;

  private MainAcitivityTestBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundVideoView backgroundVideo, @NonNull Button btnTest1,
      @NonNull Button btnTest2, @NonNull View view01) {
    this.rootView = rootView;
    this.backgroundVideo = backgroundVideo;
    this.btnTest1 = btnTest1;
    this.btnTest2 = btnTest2;
    this.view01 = view01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAcitivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAcitivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_acitivity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAcitivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. id still
    // holds the id that was being searched, for example R.id.btn_test2 when only the second button
    // is absent.
    missingId: {
      id = R.id.background_video;
      BackgroundVideoView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

      id = R.id.btn_test1;
      Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btn_test2;
      Button btnTest2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest2 == null) {
        break missingId;
      }

      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      return new MainAcitivityTestBinding((FrameLayout) rootView, backgroundVideo, btnTest1,
          btnTest2, view01);
    }
    // The numeric id is turned back into its resource name so that the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
