/*
 * Wraps exit_view_list_layout: a RelativeLayout root holding two Button views and a leanback
 * HorizontalGridView. inflate expands the layout and passes its root to bind. bind looks up
 * exit_no_see, home_exit_list and stay_here in that order. If any is missing it throws, naming the
 * first one absent; otherwise the private constructor stores all three in final public fields.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class ExitViewListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button exitNoSee;

  @NonNull
  public final HorizontalGridView homeExitList;

  @NonNull
  public final Button stayHere;

  private ExitViewListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button exitNoSee,
      @NonNull HorizontalGridView homeExitList, @NonNull Button stayHere) {
    this.rootView = rootView;
    this.exitNoSee = exitNoSee;
    this.homeExitList = homeExitList;
    this.stayHere = stayHere;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitViewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitViewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exit_view_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitViewListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the failing lookup. If home_exit_list and stay_here are both
    // absent, only home_exit_list is reported, because it is checked first.
    missingId: {
      id = R.id.exit_no_see;
      Button exitNoSee = ViewBindings.findChildViewById(rootView, id);
      if (exitNoSee == null) {
        break missingId;
      }

      id = R.id.home_exit_list;
      HorizontalGridView homeExitList = ViewBindings.findChildViewById(rootView, id);
      if (homeExitList == null) {
        break missingId;
      }

      id = R.id.stay_here;
      Button stayHere = ViewBindings.findChildViewById(rootView, id);
      if (stayHere == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ExitViewListLayoutBinding((RelativeLayout) rootView, exitNoSee, homeExitList,
          stayHere);
    }
    // The resource name of the recorded id makes the exception identify the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
