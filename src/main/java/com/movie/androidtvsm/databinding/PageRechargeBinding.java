/*
 * Binds the recharge page layout to typed references. inflate builds the view tree from
 * R.layout.page_recharge and hands its root to bind, which looks up every required child by id and
 * fails on the first one that is absent. The two EditText fields for card number and password, the
 * LinearLayout used as the recharge button and the text views are exposed as final public fields.
 * The app bar is exposed as a nested ChipAppbarBinding rather than a raw view. Callers use getRoot
 * to place the page and read the fields afterwards, and none of the fields change after
 * construction.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.ChipVipInfo;
import com.movie.androidtvsm.R;

/**
 * 充值页面
 */
public final class PageRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRecharge;

  @NonNull
  public final EditText cardNo;

  @NonNull
  public final EditText cardPwd;

  /**
   * Holds a nested binding built from the included app bar view, so the app bar's children are
   * reached through this object instead of through findViewById.
   */
  @NonNull
  public final ChipAppbarBinding chipAppbar;

  @NonNull
  public final ChipVipInfo chipVipInfo;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView wechat;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PageRechargeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnRecharge,
      @NonNull EditText cardNo, @NonNull EditText cardPwd, @NonNull ChipAppbarBinding chipAppbar,
      @NonNull ChipVipInfo chipVipInfo, @NonNull TextView desc, @NonNull ImageView imageView5,
      @NonNull TextView tip, @NonNull TextView wechat) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.cardNo = cardNo;
    this.cardPwd = cardPwd;
    this.chipAppbar = chipAppbar;
    this.chipVipInfo = chipVipInfo;
    this.desc = desc;
    this.imageView5 = imageView5;
    this.tip = tip;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // derived from one; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // this method decides about attaching; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.page_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id holds the id being tried, so a break leaves it naming
    // the first missing view; for example, if btn_recharge is found but card_no is not, the
    // exception names card_no and the later ids are never searched.
    missingId: {
      id = R.id.btn_recharge;
      LinearLayout btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.card_no;
      EditText cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_pwd;
      EditText cardPwd = ViewBindings.findChildViewById(rootView, id);
      if (cardPwd == null) {
        break missingId;
      }

      id = R.id.chip_appbar;
      View chipAppbar = ViewBindings.findChildViewById(rootView, id);
      if (chipAppbar == null) {
        break missingId;
      }
      // The found app bar view is wrapped by ChipAppbarBinding.bind, so the field gets a binding
      // object rather than the raw View.
      ChipAppbarBinding binding_chipAppbar = ChipAppbarBinding.bind(chipAppbar);

      id = R.id.chip_vip_info;
      ChipVipInfo chipVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (chipVipInfo == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view of another type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new PageRechargeBinding((RelativeLayout) rootView, btnRecharge, cardNo, cardPwd,
          binding_chipAppbar, chipVipInfo, desc, imageView5, tip, wechat);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/card_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
