/*
 * Holds direct references to the 11 required views of the page_user_info layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads end in bind, which is the only
 * place an instance is created. bind finds each view by id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Every reference is final and set once, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PageUserInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed RelativeLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLogout;

  /**
   * A nested binding for the included app bar, not a raw View, so its own child views are reached
   * through it.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final LinearLayout chipMySetting;

  @NonNull
  public final LinearLayout chipRecharge;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final CircleImageView userLogo;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private PageUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLogout,
      @NonNull ChipAppbarBinding chipAppbar, @NonNull LinearLayout chipMySetting,
      @NonNull LinearLayout chipRecharge, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvBalance, @NonNull TextView tvValidity,
      @NonNull TextView tvVersion, @NonNull TextView tvVipLevel, @NonNull CircleImageView userLogo) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.chipAppbar = chipAppbar;
    this.chipMySetting = chipMySetting;
    this.chipRecharge = chipRecharge;
    this.rlUserInfo = rlUserInfo;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvValidity = tvValidity;
    this.tvVersion = tvVersion;
    this.tvVipLevel = tvVipLevel;
    this.userLogo = userLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static PageUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching happens separately so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.page_user_info, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // was missing. The order of the checks decides which view is reported when several are absent:
    // btn_logout is reported before tv_account.
    missingId: {
      id = R.id.btn_logout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.chip_my_setting;
      LinearLayout chipMySetting = ViewBindings.findChildViewById(rootView, id);
      if (chipMySetting == null) {
        break missingId;
      }

      id = R.id.chip_recharge;
      LinearLayout chipRecharge = ViewBindings.findChildViewById(rootView, id);
      if (chipRecharge == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.user_logo;
      CircleImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even after every
      // lookup succeeded.
      return new PageUserInfoBinding((RelativeLayout) rootView, btnLogout, binding_chipAppbar,
          chipMySetting, chipRecharge, rlUserInfo, tvAccount, tvBalance, tvValidity, tvVersion,
          tvVipLevel, userLogo);
    }
    // Converts the int id into its resource name, of the form package:id/entry, so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
