/*
 * Binds the topic home page: inflate builds R.layout.page_topic_home and bind resolves eight
 * required children, all plain views with no nested bindings: two LinearLayouts, two ImageViews
 * and four TextViews. They are looked up in a fixed order, and the first one missing ends the
 * lookup with a NullPointerException naming its id, so a returned object has every field filled.
 * getRoot returns the FrameLayout root for the caller to place.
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

public final class PageTopicHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * chipTopics and chipVod are LinearLayouts found directly by id, not nested bindings, so their
   * children must be reached through the views themselves.
   */
  @NonNull
  public final LinearLayout chipTopics;

  @NonNull
  public final LinearLayout chipVod;

  @NonNull
  public final ImageView rlImgCover;

  @NonNull
  public final TextView vodCate;

  @NonNull
  public final TextView vodDesc;

  @NonNull
  public final TextView vodScore;

  @NonNull
  public final ImageView vodSd;

  @NonNull
  public final TextView vodTitle;

  private PageTopicHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout chipTopics,
      @NonNull LinearLayout chipVod, @NonNull ImageView rlImgCover, @NonNull TextView vodCate,
      @NonNull TextView vodDesc, @NonNull TextView vodScore, @NonNull ImageView vodSd,
      @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.chipTopics = chipTopics;
    this.chipVod = chipVod;
    this.rlImgCover = rlImgCover;
    this.vodCate = vodCate;
    this.vodDesc = vodDesc;
    this.vodScore = vodScore;
    this.vodSd = vodSd;
    this.vodTitle = vodTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTopicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_topic_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTopicHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so the exception reports whichever lookup failed; for
    // example, if vod_score is missing, the five earlier views have been found, the message names
    // vod_score, and vod_sd and vod_title are never searched.
    missingId: {
      id = R.id.chip_topics;
      LinearLayout chipTopics = ViewBindings.findChildViewById(rootView, id);
      if (chipTopics == null) {
        break missingId;
      }

      id = R.id.chip_vod;
      LinearLayout chipVod = ViewBindings.findChildViewById(rootView, id);
      if (chipVod == null) {
        break missingId;
      }

      id = R.id.rl_img_cover;
      ImageView rlImgCover = ViewBindings.findChildViewById(rootView, id);
      if (rlImgCover == null) {
        break missingId;
      }

      id = R.id.vod_cate;
      TextView vodCate = ViewBindings.findChildViewById(rootView, id);
      if (vodCate == null) {
        break missingId;
      }

      id = R.id.vod_desc;
      TextView vodDesc = ViewBindings.findChildViewById(rootView, id);
      if (vodDesc == null) {
        break missingId;
      }

      id = R.id.vod_score;
      TextView vodScore = ViewBindings.findChildViewById(rootView, id);
      if (vodScore == null) {
        break missingId;
      }

      id = R.id.vod_sd;
      ImageView vodSd = ViewBindings.findChildViewById(rootView, id);
      if (vodSd == null) {
        break missingId;
      }

      id = R.id.vod_title;
      TextView vodTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root passed in is of another
      // type.
      return new PageTopicHomeBinding((FrameLayout) rootView, chipTopics, chipVod, rlImgCover,
          vodCate, vodDesc, vodScore, vodSd, vodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
