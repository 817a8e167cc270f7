/*
 * Binds the chip_menu_item layout: a LinearLayout root with two ImageViews, bg_active and
 * menu_icon, and a TextView, menu_title. Both inflate paths go through bind. bind looks up the
 * three ids in that order and returns a binding only when all resolve; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ChipMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgActive;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  private ChipMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgActive,
      @NonNull ImageView menuIcon, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.bgActive = bgActive;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done afterwards by addView, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.chip_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipMenuItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If bg_active is absent, the break happens at the first check with id still at bg_active. The
    // message names it, and menu_icon and menu_title are not searched.
    missingId: {
      id = R.id.bg_active;
      ImageView bgActive = ViewBindings.findChildViewById(rootView, id);
      if (bgActive == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ChipMenuItemBinding((LinearLayout) rootView, bgActive, menuIcon, menuTitle);
    }
    // getResourceName maps the int id back to its resource name, so the message shows a readable
    // identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
