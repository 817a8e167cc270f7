/*
 * Binds the startup page: inflate builds R.layout.page_startup and bind resolves two ImageViews
 * and a NetworkView by id, checking them in that order. The first id that is not found stops the
 * lookup and is reported in a NullPointerException, so a returned object has all three fields set
 * and getRoot yields the LinearLayout root.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.NetworkView;
import com.movie.androidtvsm.R;

public final class PageStartupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView loading;

  /**
   * Typed as NetworkView, so the generic result of the id lookup is assigned directly to that
   * type; a view of another class under that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final NetworkView networkErrorView;

  private PageStartupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView loading, @NonNull NetworkView networkErrorView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.loading = loading;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller chooses where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageStartupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups have succeeded.
      return new PageStartupBinding((LinearLayout) rootView, imageView3, loading, networkErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
