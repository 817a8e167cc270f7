/*
 * Binds the search page: inflate builds R.layout.page_search and bind resolves three required
 * children. Two of them are included chips wrapped in their own bindings (ChipCateChooseBinding
 * and ChipKeyboardGrid2Binding), and the third is a RecyclerView. The lookups run in a fixed order
 * and the first absent id aborts the whole bind with a NullPointerException naming that id, so
 * callers either get every field set or no object at all.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

/**
 * 搜索页面
 */
public final class PageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included category chooser, not the raw View; its children are reached
   * through it.
   */
  @NonNull
  public final ChipCateChooseBinding chipCateChoose;

  @NonNull
  public final ChipKeyboardGrid2Binding chipKeyboardGrid2;

  @NonNull
  public final RecyclerView recyclerView;

  private PageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ChipCateChooseBinding chipCateChoose,
      @NonNull ChipKeyboardGrid2Binding chipKeyboardGrid2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chipCateChoose = chipCateChoose;
    this.chipKeyboardGrid2 = chipKeyboardGrid2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If chip_keyboard_grid2 is missing, chip_cate_choose has already been found and bound, id is
    // R.id.chip_keyboard_grid2 at the break, and that name is the one in the message.
    missingId: {
      id = R.id.chip_cate_choose;
      View chipCateChoose = ViewBindings.findChildViewById(rootView, id);
      if (chipCateChoose == null) {
        break missingId;
      }
      ChipCateChooseBinding binding_chipCateChoose = ChipCateChooseBinding.bind(chipCateChoose);

      id = R.id.chip_keyboard_grid2;
      View chipKeyboardGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (chipKeyboardGrid2 == null) {
        break missingId;
      }
      ChipKeyboardGrid2Binding binding_chipKeyboardGrid2 = ChipKeyboardGrid2Binding.bind(chipKeyboardGrid2);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the view passed in has a different
      // root type.
      return new PageSearchBinding((LinearLayout) rootView, binding_chipCateChoose,
          binding_chipKeyboardGrid2, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
