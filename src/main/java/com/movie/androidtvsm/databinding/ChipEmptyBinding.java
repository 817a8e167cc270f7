/*
 * Wraps the chip_empty layout and exposes only its LinearLayout root, with no child lookups. The
 * inflate overloads differ only in parent and attaching. bind checks the root for null and casts
 * it.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.movie.androidtvsm.R;

public final class ChipEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChipEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params. Attaching happens afterwards through addView, so bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.chip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipEmptyBinding((LinearLayout) rootView);
  }
}
