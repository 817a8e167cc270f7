/*
 * Wraps the views of the page_home layout so callers reach each one through a typed final field
 * instead of repeated lookups. A caller gets an instance from either inflate method or by passing
 * an already inflated view to bind. Both inflate paths end in bind, which finds fifteen child
 * views by ID and hands them, with the root, to the private constructor. Because bind throws
 * before construction whenever a lookup fails, a binding exists only when all fifteen views were
 * found, and no field of a constructed binding is null.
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

import com.movie.androidtv.TopicsScrollView;
import com.movie.androidtv.view.BackgroundVideoView;
import com.movie.androidtv.widget.loop.LoopImageLayout;
import com.movie.androidtvsm.R;

public final class PageHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundVideoView backgroundVideo;

  @NonNull
  public final LinearLayout chipTopics;

  @NonNull
  public final LinearLayout chipVod;

  @NonNull
  public final ImageView ivBgMask;

  @NonNull
  public final LinearLayout layoutTuijian;

  @NonNull
  public final LoopImageLayout loopImageLayout;

  @NonNull
  public final ImageView rlImgCover;

  @NonNull
  public final TopicsScrollView scrollViewTest;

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

  @NonNull
  public final TextView vodTitleBig;

  @NonNull
  public final TextView vodTitleRemark;

  private PageHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundVideoView backgroundVideo, @NonNull LinearLayout chipTopics,
      @NonNull LinearLayout chipVod, @NonNull ImageView ivBgMask,
      @NonNull LinearLayout layoutTuijian, @NonNull LoopImageLayout loopImageLayout,
      @NonNull ImageView rlImgCover, @NonNull TopicsScrollView scrollViewTest,
      @NonNull TextView vodCate, @NonNull TextView vodDesc, @NonNull TextView vodScore,
      @NonNull ImageView vodSd, @NonNull TextView vodTitle, @NonNull TextView vodTitleBig,
      @NonNull TextView vodTitleRemark) {
    this.rootView = rootView;
    this.backgroundVideo = backgroundVideo;
    this.chipTopics = chipTopics;
    this.chipVod = chipVod;
    this.ivBgMask = ivBgMask;
    this.layoutTuijian = layoutTuijian;
    this.loopImageLayout = loopImageLayout;
    this.rlImgCover = rlImgCover;
    this.scrollViewTest = scrollViewTest;
    this.vodCate = vodCate;
    this.vodDesc = vodDesc;
    this.vodScore = vodScore;
    this.vodSd = vodSd;
    this.vodTitle = vodTitle;
    this.vodTitleBig = vodTitleBig;
    this.vodTitleRemark = vodTitleRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without a parent's layout
    // params and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params for the root and
    // never attaches it, so the returned view is always the inflated root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.page_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Example: background_video is found but chip_topics is not, so the break exits
    // with id equal to R.id.chip_topics, the thirteen later lookups are skipped, and the message
    // names chip_topics.
    missingId: {
      id = R.id.background_video;
      // The generic result is assigned to the declared type, so a view with this ID but of another
      // class throws ClassCastException here instead of breaking out.
      BackgroundVideoView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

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

      id = R.id.iv_bg_mask;
      ImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
        break missingId;
      }

      id = R.id.layout_tuijian;
      LinearLayout layoutTuijian = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuijian == null) {
        break missingId;
      }

      id = R.id.loop_image_layout;
      LoopImageLayout loopImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_img_cover;
      ImageView rlImgCover = ViewBindings.findChildViewById(rootView, id);
      if (rlImgCover == null) {
        break missingId;
      }

      id = R.id.scroll_view_test;
      TopicsScrollView scrollViewTest = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTest == null) {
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

      id = R.id.vod_title_big;
      TextView vodTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (vodTitleBig == null) {
        break missingId;
      }

      id = R.id.vod_title_remark;
      TextView vodTitleRemark = ViewBindings.findChildViewById(rootView, id);
      if (vodTitleRemark == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, which is what lets every field be marked
      // NonNull.
      return new PageHomeBinding((FrameLayout) rootView, backgroundVideo, chipTopics, chipVod,
          ivBgMask, layoutTuijian, loopImageLayout, rlImgCover, scrollViewTest, vodCate, vodDesc,
          vodScore, vodSd, vodTitle, vodTitleBig, vodTitleRemark);
    }
    // The block always ends in a return, so only a labeled break gets here; the numeric ID becomes
    // its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
