/*
 * Binds page_fav, a RelativeLayout holding an included chip app bar and a RecyclerView. bind first
 * finds chip_appbar as a plain View and wraps it with ChipAppbarBinding.bind, so the field exposes
 * that nested binding instead of the raw view. It then looks up recycler_view. A missing id at
 * either step raises a NullPointerException naming it, and inflate simply creates the views before
 * running the same bind.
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

public final class PageFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. Its root view is reached through its own getRoot, not
   * through a field here.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final RecyclerView recyclerView;

  private PageFavBinding(@NonNull RelativeLayout rootView, @NonNull ChipAppbarBinding chipAppbar,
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
  public static PageFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and the addView call, not the inflater, performs any
    // attaching.
    View root = inflater.inflate(R.layout.page_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is checked, so anything it throws surfaces ahead
      // of a missing recycler_view.
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PageFavBinding((RelativeLayout) rootView, binding_chipAppbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
