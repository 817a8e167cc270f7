/*
 * Binds the panel_yuan layout, a LinearLayout root with an ll_box container and a title TextView.
 * Instances are made only in bind, reached directly or through the inflate overloads. A missing
 * child stops bind with a NullPointerException carrying its resource name.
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

public final class PanelYuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout under ll_box, distinct from the root.
   */
  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final TextView title;

  private PanelYuanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.llBox = llBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelYuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelYuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; adding to the parent is a separate step that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.panel_yuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ll_box is looked up before title, so it is the one reported if both are missing.
   */
  @NonNull
  public static PanelYuanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_box;
      LinearLayout llBox = ViewBindings.findChildViewById(rootView, id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new PanelYuanBinding((LinearLayout) rootView, llBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
