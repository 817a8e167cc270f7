/*
 * Binds item_vod_fav, a FrameLayout root wrapping a LinearLayout box, an ImageView vod_logo and a
 * TextView vod_name. inflate and bind form one path: the view is inflated and optionally added to
 * a parent, then its descendants are found by id in order. Any missing view ends in a
 * NullPointerException that names its id.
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

public final class ItemVodFavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant found by id, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout box;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemVodFavBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout box,
      @NonNull ImageView vodLogo, @NonNull TextView vodName) {
    this.rootView = rootView;
    this.box = box;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the inflater returns the FrameLayout root that bind expects;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_vod_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodFavBinding bind(@NonNull View rootView) {
    int id;
    // box is found first, then vod_logo, then vod_name; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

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

      // Casting to FrameLayout matches the field type; any other root type throws
      // ClassCastException.
      return new ItemVodFavBinding((FrameLayout) rootView, box, vodLogo, vodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
