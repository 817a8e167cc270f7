/*
 * Wraps the views of the page_login layout, a LinearLayout root with sixteen required descendants,
 * behind typed final fields. Instances come from inflate, which inflates page_login and passes the
 * root to bind, or from bind called directly on a view inflated elsewhere. bind looks the sixteen
 * IDs up in a fixed order and either builds the binding through the private constructor or throws
 * naming the first ID it could not find. A constructed binding therefore holds a non-null
 * reference for every field, and all of them point into the single tree returned by getRoot.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.KeyboardGridView;
import com.movie.androidtvsm.R;

public final class PageLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final LinearLayout btnRegister;

  @NonNull
  public final LinearLayout chipLogin;

  @NonNull
  public final LinearLayout chipRegister;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final KeyboardGridView keyBoardGridView;

  @NonNull
  public final TextView privatePolice;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText rAccount;

  @NonNull
  public final LinearLayout rBtnRegister;

  @NonNull
  public final EditText rPwd;

  @NonNull
  public final EditText rPwdAgain;

  @NonNull
  public final EditText rRegisterCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userRule;

  private PageLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull LinearLayout btnLogin, @NonNull LinearLayout btnRegister,
      @NonNull LinearLayout chipLogin, @NonNull LinearLayout chipRegister,
      @NonNull ImageView imageView33, @NonNull KeyboardGridView keyBoardGridView,
      @NonNull TextView privatePolice, @NonNull EditText pwd, @NonNull EditText rAccount,
      @NonNull LinearLayout rBtnRegister, @NonNull EditText rPwd, @NonNull EditText rPwdAgain,
      @NonNull EditText rRegisterCode, @NonNull TextView title, @NonNull TextView userRule) {
    this.rootView = rootView;
    this.account = account;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.chipLogin = chipLogin;
    this.chipRegister = chipRegister;
    this.imageView33 = imageView33;
    this.keyBoardGridView = keyBoardGridView;
    this.privatePolice = privatePolice;
    this.pwd = pwd;
    this.rAccount = rAccount;
    this.rBtnRegister = rBtnRegister;
    this.rPwd = rPwd;
    this.rPwdAgain = rPwdAgain;
    this.rRegisterCode = rRegisterCode;
    this.title = title;
    this.userRule = userRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML layout params of the root are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the inflated root
    // itself; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      // Attaching is done separately so bind still receives the page_login root; with
      // attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so breaking out carries the ID of the view that failed.
    // Example: if account, btn_login and btn_register are found but chip_login is missing, id
    // holds R.id.chip_login at the break and the twelve lookups after it never run.
    missingId: {
      id = R.id.account;
      // A view found under this ID but of a class other than EditText raises ClassCastException on
      // assignment rather than taking the break.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_login;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      LinearLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.chip_login;
      LinearLayout chipLogin = ViewBindings.findChildViewById(rootView, id);
      if (chipLogin == null) {
        break missingId;
      }

      id = R.id.chip_register;
      LinearLayout chipRegister = ViewBindings.findChildViewById(rootView, id);
      if (chipRegister == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.key_board_grid_view;
      KeyboardGridView keyBoardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGridView == null) {
        break missingId;
      }

      id = R.id.private_police;
      TextView privatePolice = ViewBindings.findChildViewById(rootView, id);
      if (privatePolice == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.r_account;
      EditText rAccount = ViewBindings.findChildViewById(rootView, id);
      if (rAccount == null) {
        break missingId;
      }

      id = R.id.r_btn_register;
      LinearLayout rBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (rBtnRegister == null) {
        break missingId;
      }

      id = R.id.r_pwd;
      EditText rPwd = ViewBindings.findChildViewById(rootView, id);
      if (rPwd == null) {
        break missingId;
      }

      id = R.id.r_pwd_again;
      EditText rPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (rPwdAgain == null) {
        break missingId;
      }

      id = R.id.r_register_code;
      EditText rRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (rRegisterCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_rule;
      TextView userRule = ViewBindings.findChildViewById(rootView, id);
      if (userRule == null) {
        break missingId;
      }

      // Only reached when all sixteen views were found; the root must be a LinearLayout for this
      // cast to hold.
      return new PageLoginBinding((LinearLayout) rootView, account, btnLogin, btnRegister, chipLogin,
          chipRegister, imageView33, keyBoardGridView, privatePolice, pwd, rAccount, rBtnRegister,
          rPwd, rPwdAgain, rRegisterCode, title, userRule);
    }
    // Only a labeled break arrives here, since the block ends in a return; getResourceName turns
    // the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException; callers catching a missing view need to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
