/*
 * Binds item_vod2, a LinearLayout root holding an ImageView vod_logo and two TextViews, vod_name
 * and vod_score. inflate turns the layout into views and calls bind, which checks each child in
 * turn and throws with the first id it cannot find.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class ItemVod2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final TextView vodScore;

  private ItemVod2Binding(@NonNull LinearLayout rootView, @NonNull ImageView vodLogo,
      @NonNull TextView vodName, @NonNull TextView vodScore) {
    this.rootView = rootView;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
    this.vodScore = vodScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVod2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVod2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params; the third argument stays false so the returned
    // view is the item's root, and the attach step follows.
    View root = inflater.inflate(R.layout.item_vod2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVod2Binding bind(@NonNull View rootView) {
    int id;
    // Three lookups share this labeled block; a failure in any of them jumps past it with id set
    // to that child's id.
    missingId: {
      id = R.id.vod_logo;
      ImageView vodLogo = ViewBindings.findChildViewById(rootView, id);
      if (vodLogo == null) {
        break missingId;
      }

      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vod_score;
      TextView vodScore = ViewBindings.findChildViewById(rootView, id);
      if (vodScore == null) {
        break missingId;
      }

      // Reached only when all three children were non-null, which the @NonNull fields rely on.
      return new ItemVod2Binding((LinearLayout) rootView, vodLogo, vodName, vodScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
