/*
 * Binds the page_webview layout, a LinearLayout root holding an app bar include and a WebView. The
 * inflate overloads build the tree and pass it to bind. bind requires both children, and fails
 * with a NullPointerException that names the first one absent.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class PageWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipAppbarBinding chipAppbar;

  /**
   * The WebView found under the webview id.
   */
  @NonNull
  public final WebView webview;

  private PageWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ChipAppbarBinding chipAppbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.chipAppbar = chipAppbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout parameters, and the caller attaches
   * getRoot() later.
   */
  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching to the parent, if
    // requested, is done by addView just after.
    View root = inflater.inflate(R.layout.page_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PageWebviewBinding((LinearLayout) rootView, binding_chipAppbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
