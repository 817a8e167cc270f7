/*
 * Wraps the route page layout, whose root is a FrameLayout with no child views exposed, so bind
 * only checks the root and casts it. Both inflate overloads end in bind, and getRoot hands the
 * FrameLayout back to the caller.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.movie.androidtvsm.R;

/**
 * 线路页
 */
public final class PageRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageRouteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRouteBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups that other bindings use, and
    // reports a null root as a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageRouteBinding((FrameLayout) rootView);
  }
}
