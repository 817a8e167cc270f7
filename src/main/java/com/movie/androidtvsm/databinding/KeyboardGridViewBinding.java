/*
 * Gives typed access to the keyboard_grid_view layout, whose LinearLayout root holds two button
 * containers and the GridLayout of keys. inflate builds the views and hands the root to bind, and
 * bind can also wrap a view inflated elsewhere. The lookups run in a fixed order and stop at the
 * first absent id. That id is reported by its resource name in a NullPointerException, so a
 * returned binding never has a null field.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class KeyboardGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCleanUp;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final GridLayout keyBoardGridView;

  private KeyboardGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCleanUp, @NonNull LinearLayout btnDel,
      @NonNull GridLayout keyBoardGridView) {
    this.rootView = rootView;
    this.btnCleanUp = btnCleanUp;
    this.btnDel = btnDel;
    this.keyBoardGridView = keyBoardGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardGridViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. For example, if btn_clean_up is found but btn_del is
    // absent, id holds R.id.btn_del when the block is left, and key_board_grid_view is never
    // searched.
    missingId: {
      id = R.id.btn_clean_up;
      LinearLayout btnCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanUp == null) {
        break missingId;
      }

      id = R.id.btn_del;
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.key_board_grid_view;
      GridLayout keyBoardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGridView == null) {
        break missingId;
      }

      return new KeyboardGridViewBinding((LinearLayout) rootView, btnCleanUp, btnDel,
          keyBoardGridView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
