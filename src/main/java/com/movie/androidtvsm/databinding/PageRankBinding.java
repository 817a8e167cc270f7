/*
 * Wraps the page_rank layout, a RelativeLayout root, exposing an included layout as its own
 * ChipAppbarBinding and a RecyclerView as typed final fields. inflate inflates page_rank and calls
 * bind, which resolves the include, builds its nested binding, then finds the list, throwing on
 * the first missing ID.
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

public final class PageRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final RecyclerView recyclerView;

  private PageRankBinding(@NonNull RelativeLayout rootView, @NonNull ChipAppbarBinding chipAppbar,
      @NonNull RecyclerView recyclerView) {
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
  public static PageRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.chip_appbar;
      // Looked up as a plain View because its typed fields come from the nested binding built
      // next.
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      // Runs before recycler_view is looked up, so if this call throws, that lookup never happens.
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires page_rank's root to be a RelativeLayout.
      return new PageRankBinding((RelativeLayout) rootView, binding_chipAppbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
