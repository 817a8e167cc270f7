/*
 * Binds the chip_keyboard_grid2 layout: a LinearLayout root holding a KeyboardGridView, a
 * TextInputEditText for search input and a TextView. inflate creates the tree and passes it to
 * bind. bind checks the three ids in order and either returns a binding holding all three views or
 * throws a NullPointerException naming the first id not found.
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

import com.google.android.material.textfield.TextInputEditText;
import com.movie.androidtv.view.KeyboardGridView;
import com.movie.androidtvsm.R;

public final class ChipKeyboardGrid2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as KeyboardGridView. If the view under key_board_grid_view is some other type, assigning
   * the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final KeyboardGridView keyBoardGridView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextView textView3;

  private ChipKeyboardGrid2Binding(@NonNull LinearLayout rootView,
      @NonNull KeyboardGridView keyBoardGridView, @NonNull TextInputEditText searchInput,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.keyBoardGridView = keyBoardGridView;
    this.searchInput = searchInput;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipKeyboardGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipKeyboardGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root afterwards, so bind sees the
    // inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_keyboard_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipKeyboardGrid2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Suppose key_board_grid_view is found but search_input is absent. The break then leaves id at
    // search_input, the error names it, and textView3 is never looked up.
    missingId: {
      id = R.id.key_board_grid_view;
      KeyboardGridView keyBoardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGridView == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ChipKeyboardGrid2Binding((LinearLayout) rootView, keyBoardGridView, searchInput,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
