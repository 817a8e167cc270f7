/*
 * Binds the settings page: inflate builds R.layout.page_setting and bind looks up eight required
 * children in order. Five of them are included rows, each wrapped in its own
 * ItemSettingBtnBinding, so the check-update, clean-cache, edit-password, privacy and user-rule
 * rows expose the same inner fields through different parents. Three plain TextViews follow. A
 * lookup that finds nothing stops the method and throws a NullPointerException naming that id, so
 * a returned object has every field set.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

/**
 * 设置页面
 */
public final class PageSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ItemSettingBtnBinding field wraps a separate included row, so the same inner field names
   * refer to different views depending on which of these five fields is used.
   */
  @NonNull
  public final ItemSettingBtnBinding itemCheckUpdate;

  @NonNull
  public final ItemSettingBtnBinding itemCleanCache;

  @NonNull
  public final ItemSettingBtnBinding itemEditPwd;

  @NonNull
  public final ItemSettingBtnBinding itemPrivacy;

  @NonNull
  public final ItemSettingBtnBinding itemUserRule;

  @NonNull
  public final TextView showSysInfo;

  @NonNull
  public final TextView tvSetName;

  @NonNull
  public final TextView tvSetVersion;

  /**
   * Private constructor; only bind creates instances, and only after every lookup has succeeded.
   */
  private PageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemSettingBtnBinding itemCheckUpdate,
      @NonNull ItemSettingBtnBinding itemCleanCache, @NonNull ItemSettingBtnBinding itemEditPwd,
      @NonNull ItemSettingBtnBinding itemPrivacy, @NonNull ItemSettingBtnBinding itemUserRule,
      @NonNull TextView showSysInfo, @NonNull TextView tvSetName, @NonNull TextView tvSetVersion) {
    this.rootView = rootView;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemCleanCache = itemCleanCache;
    this.itemEditPwd = itemEditPwd;
    this.itemPrivacy = itemPrivacy;
    this.itemUserRule = itemUserRule;
    this.showSysInfo = showSysInfo;
    this.tvSetName = tvSetName;
    this.tvSetVersion = tvSetVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only borrows parent for layout params; attaching
    // is done by addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each row is bound right after it is found, so if item_privacy is missing, the first three
    // nested bindings have already been built and are discarded when the exception is thrown.
    missingId: {
      id = R.id.item_check_update;
      View itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }
      ItemSettingBtnBinding binding_itemCheckUpdate = ItemSettingBtnBinding.bind(itemCheckUpdate);

      id = R.id.item_clean_cache;
      View itemCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanCache == null) {
        break missingId;
      }
      ItemSettingBtnBinding binding_itemCleanCache = ItemSettingBtnBinding.bind(itemCleanCache);

      id = R.id.item_edit_pwd;
      View itemEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (itemEditPwd == null) {
        break missingId;
      }
      ItemSettingBtnBinding binding_itemEditPwd = ItemSettingBtnBinding.bind(itemEditPwd);

      id = R.id.item_privacy;
      View itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }
      ItemSettingBtnBinding binding_itemPrivacy = ItemSettingBtnBinding.bind(itemPrivacy);

      id = R.id.item_user_rule;
      View itemUserRule = ViewBindings.findChildViewById(rootView, id);
      if (itemUserRule == null) {
        break missingId;
      }
      ItemSettingBtnBinding binding_itemUserRule = ItemSettingBtnBinding.bind(itemUserRule);

      // The plain TextViews are looked up only after all five rows succeed, so a missing TextView
      // is reported only when every row is present.
      id = R.id.show_sys_info;
      TextView showSysInfo = ViewBindings.findChildViewById(rootView, id);
      if (showSysInfo == null) {
        break missingId;
      }

      id = R.id.tv_set_name;
      TextView tvSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetName == null) {
        break missingId;
      }

      id = R.id.tv_set_version;
      TextView tvSetVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSetVersion == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException when bind is given a root view of
      // another type.
      return new PageSettingBinding((RelativeLayout) rootView, binding_itemCheckUpdate,
          binding_itemCleanCache, binding_itemEditPwd, binding_itemPrivacy, binding_itemUserRule,
          showSysInfo, tvSetName, tvSetVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
