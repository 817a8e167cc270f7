/*
 * Gives typed access to the item_search_vod layout, a LinearLayout root with an ImageView vod_logo
 * and a TextView vod_name below it. inflate creates the tree, adds it to a parent if asked, then
 * calls bind. bind can also be used on a view inflated elsewhere.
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

public final class ItemSearchVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemSearchVodBinding(@NonNull LinearLayout rootView, @NonNull ImageView vodLogo,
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
  public static ItemSearchVodBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a detached view; the result can be added to a container later through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_vod, parent, false);
    // Adding here rather than through the inflater keeps the returned root as this layout's own
    // view; when true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVodBinding bind(@NonNull View rootView) {
    int id;
    // vod_logo is looked up before vod_name, and the first one not found ends the block with id
    // pointing at it.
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

      return new ItemSearchVodBinding((LinearLayout) rootView, vodLogo, vodName);
    }
    // Converts the numeric id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
