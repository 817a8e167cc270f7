/*
 * Binds page_history, a RelativeLayout with an included chip app bar and a RecyclerView. Callers
 * inflate the layout, which then goes through bind, or call bind on a view that already exists.
 * bind wraps the chip_appbar view in its own ChipAppbarBinding, then finds recycler_view. When
 * either id is absent, it throws a NullPointerException naming that id.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class PageHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included layout's binding, built from the chip_appbar view during bind, instead of
   * the view itself.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final RecyclerView recyclerView;

  private PageHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipAppbarBinding chipAppbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chipAppbar = chipAppbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. The root is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // chip_appbar is checked first. If it and recycler_view are both absent, id is
    // R.id.chip_appbar when the block breaks.
    missingId: {
      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      // Wrapping happens immediately after the lookup, before recycler_view is searched, so a
      // failure inside ChipAppbarBinding.bind comes first.
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PageHistoryBinding((RelativeLayout) rootView, binding_chipAppbar, recyclerView);
    }
    // Converts the failing id to its package:type/name form so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
