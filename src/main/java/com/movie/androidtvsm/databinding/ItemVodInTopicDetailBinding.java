/*
 * Binds item_vod_in_topic_detail, a FrameLayout root containing a LinearLayout box, an ImageView
 * vod_logo and a TextView vod_name. These are the same child ids and types as ItemVodFavBinding,
 * but read from a different layout resource. inflate creates the tree and attaches it if asked,
 * then bind finds the children and builds the binding.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class ItemVodInTopicDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemVodInTopicDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout box,
      @NonNull ImageView vodLogo, @NonNull TextView vodName) {
    this.rootView = rootView;
    this.box = box;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodInTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodInTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so the FrameLayout root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_vod_in_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodInTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the three lookups, so after a break it names exactly the
    // view that was missing.
    missingId: {
      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.vod_logo;
      ImageView vodLogo = ViewBindings.findChildViewById(rootView, id);
      if (vodLogo == null) {
        break missingId;
      }

      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; all three children are non-null at this point.
      return new ItemVodInTopicDetailBinding((FrameLayout) rootView, box, vodLogo, vodName);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
