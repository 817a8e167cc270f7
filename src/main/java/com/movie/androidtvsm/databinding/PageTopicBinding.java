/*
 * Binds the topic page: inflate builds R.layout.page_topic and bind resolves the included app bar,
 * wrapped as a ChipAppbarBinding, and a RecyclerView. The app bar is looked up first, so when both
 * are absent only chip_appbar is named in the NullPointerException. Otherwise the result carries
 * both fields, and getRoot returns the RelativeLayout root.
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

/**
 * 专题页面
 */
public final class PageTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding of the included app bar rather than a View, created by ChipAppbarBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final RecyclerView recyclerView;

  private PageTopicBinding(@NonNull RelativeLayout rootView,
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
  public static PageTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.page_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new PageTopicBinding((RelativeLayout) rootView, binding_chipAppbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
