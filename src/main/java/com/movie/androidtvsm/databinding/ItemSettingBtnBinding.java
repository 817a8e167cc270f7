/*
 * Binds the item_setting_btn layout, whose LinearLayout root is itself exposed as chipItem and
 * contains an ImageView icon. bind finds the icon by id and returns a binding, or throws with the
 * missing id's name.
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

import com.movie.androidtvsm.R;

public final class ItemSettingBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, exposed through its own public field.
   */
  @NonNull
  public final LinearLayout chipItem;

  @NonNull
  public final ImageView icon;

  private ItemSettingBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chipItem,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.chipItem = chipItem;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done on the next lines and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_setting_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: findChildViewById searches only the root's descendants, so the root view
      // itself is taken directly and cast, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout chipItem = (LinearLayout) rootView;

      // id is assigned only for icon, the single lookup that can fail, so the error path always
      // reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemSettingBtnBinding((LinearLayout) rootView, chipItem, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
