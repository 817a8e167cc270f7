/*
 * Binds the chip_menu layout: a FrameLayout root with an ImageView mask, three LinearLayouts, a
 * CircleImageView, a ScrollView and a TextView for the user name. inflate yields the tree and
 * passes it to bind. bind resolves the seven ids one after another and constructs the binding only
 * when every one is present. A missing id stops the search and is named in a NullPointerException.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChipMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgMask;

  @NonNull
  public final LinearLayout chipUser;

  @NonNull
  public final LinearLayout infoBox;

  /**
   * Declared as CircleImageView, while ChipMenuItemBinding types its menu_icon as a plain
   * ImageView. Each lookup is limited to the root passed to bind, so the shared id name resolves
   * within each layout's own tree.
   */
  @NonNull
  public final CircleImageView menuIcon;

  @NonNull
  public final LinearLayout menus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView userName;

  private ChipMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgMask,
      @NonNull LinearLayout chipUser, @NonNull LinearLayout infoBox,
      @NonNull CircleImageView menuIcon, @NonNull LinearLayout menus,
      @NonNull ScrollView scrollView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bgMask = bgMask;
    this.chipUser = chipUser;
    this.infoBox = infoBox;
    this.menuIcon = menuIcon;
    this.menus = menus;
    this.scrollView = scrollView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root afterwards, so bind gets the
    // inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Suppose bg_mask, chip_user and info_box are found but menu_icon is not. The break leaves id
    // at menu_icon, and menus, scroll_view and user_name are never looked up.
    missingId: {
      id = R.id.bg_mask;
      ImageView bgMask = ViewBindings.findChildViewById(rootView, id);
      if (bgMask == null) {
        break missingId;
      }

      id = R.id.chip_user;
      LinearLayout chipUser = ViewBindings.findChildViewById(rootView, id);
      if (chipUser == null) {
        break missingId;
      }

      id = R.id.info_box;
      LinearLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      CircleImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menus;
      LinearLayout menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ChipMenuBinding((FrameLayout) rootView, bgMask, chipUser, infoBox, menuIcon, menus,
          scrollView, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
