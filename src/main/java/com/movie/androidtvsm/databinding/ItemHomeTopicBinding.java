/*
 * Wraps item_home_topic: a LinearLayout root holding a LinearLayout chip_row_box and a text view
 * topic_name. inflate expands the layout and passes its root to bind. bind finds both children by
 * id and builds the binding, or throws NullPointerException naming the first one missing.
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

public final class ItemHomeTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipRowBox;

  @NonNull
  public final TextView topicName;

  private ItemHomeTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipRowBox, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.chipRowBox = chipRowBox;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the item root that bind needs. parent, if
    // present, still provides layout params. attachToParent true with a null parent throws below.
    View root = inflater.inflate(R.layout.item_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // chip_row_box is looked up before topic_name, so when both are missing only chip_row_box is
    // reported.
    missingId: {
      id = R.id.chip_row_box;
      LinearLayout chipRowBox = ViewBindings.findChildViewById(rootView, id);
      if (chipRowBox == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeTopicBinding((LinearLayout) rootView, chipRowBox, topicName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
