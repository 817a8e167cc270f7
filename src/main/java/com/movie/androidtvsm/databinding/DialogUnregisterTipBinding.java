/*
 * Wraps the dialog_unregister_tip layout, whose root is the only view it exposes. inflate expands
 * the layout, and bind wraps that root without looking up any child views.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.movie.androidtvsm.R;

public final class DialogUnregisterTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUnregisterTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnregisterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnregisterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. Attaching is done by hand
    // so that bind receives the layout root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_unregister_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnregisterTipBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and here no child lookup would fail first, so without this
    // check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogUnregisterTipBinding((LinearLayout) rootView);
  }
}
