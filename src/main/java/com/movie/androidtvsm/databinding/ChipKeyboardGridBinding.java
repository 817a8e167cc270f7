/*
 * Wraps the chip_keyboard_grid layout, whose root is a GridLayout and which exposes no child
 * views. inflate builds the tree, and bind checks the root for null before casting it.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.movie.androidtvsm.R;

public final class ChipKeyboardGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  private ChipKeyboardGridBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipKeyboardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipKeyboardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView attaches afterwards, so the inflated root
    // stays the argument passed to bind.
    View root = inflater.inflate(R.layout.chip_keyboard_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipKeyboardGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a GridLayout fails here with ClassCastException.
    return new ChipKeyboardGridBinding((GridLayout) rootView);
  }
}
