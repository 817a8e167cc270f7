/*
 * Binds the topic detail page: inflate builds R.layout.page_topic_detail, and bind finds the
 * included app bar, wraps it in a ChipAppbarBinding, then finds the LinearLayout stored in
 * scrlViewContent. If either lookup fails, bind throws a NullPointerException naming the id that
 * was being tried. A successful bind exposes both children alongside the RelativeLayout root.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

/**
 * 专题详情
 */
public final class PageTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipAppbarBinding chipAppbar;

  /**
   * Plain LinearLayout reference to the view under R.id.scrl_view_content, found by a search below
   * the root.
   */
  @NonNull
  public final LinearLayout scrlViewContent;

  private PageTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipAppbarBinding chipAppbar, @NonNull LinearLayout scrlViewContent) {
    this.rootView = rootView;
    this.chipAppbar = chipAppbar;
    this.scrlViewContent = scrlViewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTopicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With the app bar present and scrl_view_content absent, the nested app bar binding is built
    // first and then dropped when the break leads to the exception for scrl_view_content.
    missingId: {
      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.scrl_view_content;
      LinearLayout scrlViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrlViewContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the root type of page_topic_detail; a root of any other
      // type raises ClassCastException.
      return new PageTopicDetailBinding((RelativeLayout) rootView, binding_chipAppbar,
          scrlViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
