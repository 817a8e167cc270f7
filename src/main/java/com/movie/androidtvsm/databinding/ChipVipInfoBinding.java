/*
 * Binds the chip_vip_info layout: a LinearLayout root with two TextViews, user_balance and
 * user_info. inflate passes the new tree to bind. bind looks both ids up in that order and throws
 * a NullPointerException naming the first one not found.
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

public final class ChipVipInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final TextView userInfo;

  private ChipVipInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView userBalance,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.userBalance = userBalance;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params. Attaching is done afterwards through addView, so bind
    // receives the inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipVipInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Suppose user_balance is found but user_info is missing. The break then leaves id at
    // user_info, so the error names user_info.
    missingId: {
      id = R.id.user_balance;
      TextView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type still goes through the lookups before failing.
      return new ChipVipInfoBinding((LinearLayout) rootView, userBalance, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
