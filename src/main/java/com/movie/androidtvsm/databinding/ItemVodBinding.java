/*
 * Typed view holder for item_vod: a LinearLayout root containing an ImageView vod_logo and a
 * TextView vod_name. Inflation always goes through bind, which finds both children or throws.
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

public final class ItemVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemVodBinding(@NonNull LinearLayout rootView, @NonNull ImageView vodLogo,
      @NonNull TextView vodName) {
    this.rootView = rootView;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the item root rather
    // than the parent; when true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodBinding bind(@NonNull View rootView) {
    int id;
    // If vod_logo is missing, id keeps R.id.vod_logo and vod_name is never searched.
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

      // The unchecked cast requires the bound view to be a LinearLayout.
      return new ItemVodBinding((LinearLayout) rootView, vodLogo, vodName);
    }
    // The message names the id through getResourceName, ending in id/vod_name when only the name
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
