/*
 * Binds the chip_cate_choose_row layout: a LinearLayout root holding a cate_box LinearLayout and
 * two TextViews, textView00 and top_cate. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in a fixed order and builds the binding only when all of them are found.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class ChipCateChooseRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cateBox;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView topCate;

  private ChipCateChooseRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cateBox,
      @NonNull TextView textView00, @NonNull TextView topCate) {
    this.rootView = rootView;
    this.cateBox = cateBox;
    this.textView00 = textView00;
    this.topCate = topCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipCateChooseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipCateChooseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root afterwards, so bind receives
    // the inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_cate_choose_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCateChooseRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Suppose cate_box and textView00 are found but top_cate is absent. The break then leaves id
    // at top_cate, so the error names top_cate.
    missingId: {
      id = R.id.cate_box;
      LinearLayout cateBox = ViewBindings.findChildViewById(rootView, id);
      if (cateBox == null) {
        break missingId;
      }

      id = R.id.textView00;
      TextView textView00 = ViewBindings.findChildViewById(rootView, id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.top_cate;
      TextView topCate = ViewBindings.findChildViewById(rootView, id);
      if (topCate == null) {
        break missingId;
      }

      return new ChipCateChooseRowBinding((LinearLayout) rootView, cateBox, textView00, topCate);
    }
    // The first missing view ends the search, so the message names only one id even when several
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
