/*
 * Wraps item_actor: a LinearLayout root with an image view actor_logo and a text view actor_name.
 * inflate expands the layout and passes its root to bind. bind finds both children by id and
 * builds the binding, or throws NullPointerException naming the first one missing.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class ItemActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actorLogo;

  @NonNull
  public final TextView actorName;

  private ItemActorBinding(@NonNull LinearLayout rootView, @NonNull ImageView actorLogo,
      @NonNull TextView actorName) {
    this.rootView = rootView;
    this.actorLogo = actorLogo;
    this.actorName = actorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root for bind. When parent is
    // present it still supplies layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // actor_logo is checked before actor_name, so when both are missing the message names
    // actor_logo.
    missingId: {
      id = R.id.actor_logo;
      ImageView actorLogo = ViewBindings.findChildViewById(rootView, id);
      if (actorLogo == null) {
        break missingId;
      }

      id = R.id.actor_name;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemActorBinding((LinearLayout) rootView, actorLogo, actorName);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
