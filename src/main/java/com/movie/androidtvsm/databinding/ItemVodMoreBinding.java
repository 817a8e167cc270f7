/*
 * Wraps the item_vod_more layout so callers reach its focus container and name text without doing
 * their own lookups. The inflate methods create the views and pass the new root to bind, while
 * bind alone wraps a view that already exists. bind resolves each child by id and throws if one is
 * absent, so a built instance always holds every field.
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

public final class ItemVodMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout focusbox;

  @NonNull
  public final TextView vodName;

  private ItemVodMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout focusbox,
      @NonNull TextView vodName) {
    this.rootView = rootView;
    this.focusbox = focusbox;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that its layout params shape the root. The attach
    // flag is passed as false and the addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vod_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with id still set to that view's id, so the error below
    // names the first missing view.
    missingId: {
      id = R.id.focusbox;
      LinearLayout focusbox = ViewBindings.findChildViewById(rootView, id);
      if (focusbox == null) {
        break missingId;
      }

      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException.
      return new ItemVodMoreBinding((LinearLayout) rootView, focusbox, vodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
