/*
 * Binds the chip_cate_choose layout and exposes only its LinearLayout root, since no child views
 * are looked up by id. inflate builds the tree and bind wraps it after checking for null and
 * casting.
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

public final class ChipCateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout chipCateChoose;

  private ChipCateChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipCateChoose) {
    this.rootView = rootView;
    this.chipCateChoose = chipCateChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_cate_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCateChooseBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with message "rootView" before the cast is reached.
    // A root that is not a LinearLayout fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout chipCateChoose = (LinearLayout) rootView;

    return new ChipCateChooseBinding((LinearLayout) rootView, chipCateChoose);
  }
}
