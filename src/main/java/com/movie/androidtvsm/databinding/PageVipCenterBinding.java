/*
 * Binds the page_vip_center layout to typed fields for its app bar include, a ChipVipInfo view,
 * two buttons and three LinearLayouts. Both inflate overloads build the tree and hand it to bind,
 * the only place an instance is made. bind looks up the 7 views in a fixed order and reports the
 * first missing one by its resource name.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.ChipVipInfo;
import com.movie.androidtvsm.R;

public final class PageVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar in its own binding, so its children are reached through this field.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  /**
   * A custom view type. The generic lookup assigns it without an explicit check, so an id on a
   * view of another class fails here with ClassCastException.
   */
  @NonNull
  public final ChipVipInfo chipVipInfo;

  @NonNull
  public final Button labelGroup;

  @NonNull
  public final Button labelGroupSuperVip;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final LinearLayout listView2;

  @NonNull
  public final LinearLayout recharge;

  private PageVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ChipAppbarBinding chipAppbar, @NonNull ChipVipInfo chipVipInfo,
      @NonNull Button labelGroup, @NonNull Button labelGroupSuperVip,
      @NonNull LinearLayout listView, @NonNull LinearLayout listView2,
      @NonNull LinearLayout recharge) {
    this.rootView = rootView;
    this.chipAppbar = chipAppbar;
    this.chipVipInfo = chipVipInfo;
    this.labelGroup = labelGroup;
    this.labelGroupSuperVip = labelGroupSuperVip;
    this.listView = listView;
    this.listView2 = listView2;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so getRoot() must be added to a container by the caller.
   */
  @NonNull
  public static PageVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.page_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageVipCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so the throw after the block reports the first view absent
    // in the order chip_appbar, chip_vip_info, label_group, and on through recharge.
    missingId: {
      id = R.id.chip_appbar;
      // Found as a plain View because it is the root of an included layout, then converted to
      // ChipAppbarBinding on the next step.
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.chip_vip_info;
      ChipVipInfo chipVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipVipInfo == null) {
        break missingId;
      }

      id = R.id.label_group;
      Button labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.label_group_super_vip;
      Button labelGroupSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupSuperVip == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view2;
      LinearLayout listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.recharge;
      LinearLayout recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws after all lookups
      // passed.
      return new PageVipCenterBinding((LinearLayout) rootView, binding_chipAppbar, chipVipInfo,
          labelGroup, labelGroupSuperVip, listView, listView2, recharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
