/*
 * Wraps item_episodes: a LinearLayout root with a text view episodes_label and an image view
 * is_play. inflate expands the layout and passes its root to bind. bind finds both children by id
 * and builds the binding, or throws NullPointerException naming the first one missing.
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

public final class ItemEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView episodesLabel;

  @NonNull
  public final ImageView isPlay;

  private ItemEpisodesBinding(@NonNull LinearLayout rootView, @NonNull TextView episodesLabel,
      @NonNull ImageView isPlay) {
    this.rootView = rootView;
    this.episodesLabel = episodesLabel;
    this.isPlay = isPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root, not parent. parent, if
    // given, still supplies the root's layout params. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // episodes_label is checked first, so if both views are absent the message names
    // episodes_label and not is_play.
    missingId: {
      id = R.id.episodes_label;
      TextView episodesLabel = ViewBindings.findChildViewById(rootView, id);
      if (episodesLabel == null) {
        break missingId;
      }

      id = R.id.is_play;
      ImageView isPlay = ViewBindings.findChildViewById(rootView, id);
      if (isPlay == null) {
        break missingId;
      }

      // Reached only with both views found. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemEpisodesBinding((LinearLayout) rootView, episodesLabel, isPlay);
    }
    // Looks up the resource name of the recorded id to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
