/*
 * View binding for the topic item layout. inflate produces the item view, and bind resolves its
 * three children into typed fields, so callers can fill box, logo and name without their own
 * lookups. Both inflate overloads end in bind, which throws NullPointerException naming the first
 * absent child.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

/**
 * Binding for item_topic, with the same views and types as ItemVodFavBinding: a
 * FrameLayout root holding box, logo and name.
 */
public final class ItemTopicBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Called only by bind, and only after all three lookups returned views.
   */
  private ItemTopicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout box,
      @NonNull ImageView logo, @NonNull TextView name) {
    this.rootView = rootView;
    this.box = box;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply; the caller adds the root where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The addView below runs only when attachToParent is true and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception names the first view found missing.
    missingId: {
      id = R.id.box;
      // findChildViewById searches below the root for the id; a view with that id but of another
      // type throws ClassCastException at this assignment.
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The FrameLayout cast happens after every lookup succeeds; another root type throws
      // ClassCastException.
      return new ItemTopicBinding((FrameLayout) rootView, box, logo, name);
    }
    // The message ends with the absent child's type/name, such as id/logo when logo was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
