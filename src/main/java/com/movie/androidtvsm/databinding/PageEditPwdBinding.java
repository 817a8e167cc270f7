/*
 * Binds page_edit_pwd, a LinearLayout page with three password EditTexts, a save container, two
 * user text views and a KeyboardGridView. The inflate methods create the views and feed the root
 * to bind, and bind can also wrap an existing view. bind resolves seven children in a fixed order,
 * from btn_save to user_info. The first absent id stops it with a NullPointerException naming that
 * id, and a child of an unexpected class fails with ClassCastException. A returned binding
 * therefore has every field non-null.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtv.view.KeyboardGridView;
import com.movie.androidtvsm.R;

public final class PageEditPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a Button, so a caller attaches click or focus handling to the
   * container view.
   */
  @NonNull
  public final LinearLayout btnSave;

  /**
   * Held as the custom KeyboardGridView class, so its own methods can be called without a cast.
   * The view under this id must be of that class, or the assignment in bind throws.
   */
  @NonNull
  public final KeyboardGridView keyBoardGridView;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText newPwd2;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final TextView userInfo;

  private PageEditPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull KeyboardGridView keyBoardGridView, @NonNull EditText newPwd,
      @NonNull EditText newPwd2, @NonNull EditText oldPwd, @NonNull TextView userBalance,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.keyBoardGridView = keyBoardGridView;
    this.newPwd = newPwd;
    this.newPwd2 = newPwd2;
    this.oldPwd = oldPwd;
    this.userBalance = userBalance;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_edit_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEditPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. For example, with both new_pwd and
    // user_info missing, id is R.id.new_pwd when the block breaks.
    missingId: {
      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.keyBoardGridView;
      KeyboardGridView keyBoardGridView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGridView == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd2;
      EditText newPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (newPwd2 == null) {
        break missingId;
      }

      id = R.id.old_Pwd;
      EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout here, after all seven children are found, so a wrong root
      // type surfaces only once the lookups succeed.
      return new PageEditPwdBinding((LinearLayout) rootView, btnSave, keyBoardGridView, newPwd,
          newPwd2, oldPwd, userBalance, userInfo);
    }
    // The failing numeric id is translated back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
