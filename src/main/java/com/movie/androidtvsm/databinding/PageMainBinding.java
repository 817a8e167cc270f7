/*
 * Wraps the page_main layout, a FrameLayout root holding three required views, behind typed final
 * fields. Both inflate methods inflate page_main and pass the root to bind; bind can also be
 * called on a view inflated elsewhere. bind finds the three IDs in order and throws naming the
 * first one missing, so a built binding has every field set.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.ExitRemindView;
import com.movie.androidtv.view.ChipMenuView;
import com.movie.androidtvsm.R;

public final class PageMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipMenuView chipMenu;

  @NonNull
  public final ExitRemindView exitView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private PageMainBinding(@NonNull FrameLayout rootView, @NonNull ChipMenuView chipMenu,
      @NonNull ExitRemindView exitView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.chipMenu = chipMenu;
    this.exitView = exitView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching, so the inflated root, not the parent, reaches bind;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.page_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each search so the break carries the missing ID; if exit_view is absent,
    // fragment_container is never looked up.
    missingId: {
      id = R.id.chip_menu;
      ChipMenuView chipMenu = ViewBindings.findChildViewById(rootView, id);
      if (chipMenu == null) {
        break missingId;
      }

      id = R.id.exit_view;
      ExitRemindView exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires page_main's root to be a FrameLayout; another root class throws
      // ClassCastException.
      return new PageMainBinding((FrameLayout) rootView, chipMenu, exitView, fragmentContainer);
    }
    // Reached only through a labeled break; the ID becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
