/*
 * Wraps fragment_vod_detail, a FrameLayout root with fifteen named descendants. These include text
 * and image views, several LinearLayout containers, a RelativeLayout, and a SpinKitView from the
 * SpinKit library. inflate expands the layout and passes the root to bind. bind looks up every
 * descendant by id in a fixed order and either constructs the binding with all of them or throws,
 * naming the first missing id. Each lookup searches from rootView independently, so views nested
 * inside one another, such as img_cover and rl_img_cover, are found the same way as top-level
 * ones.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.movie.androidtvsm.R;

public final class FragmentVodDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chipVod;

  @NonNull
  public final TextView fav;

  @NonNull
  public final LinearLayout favBtn;

  @NonNull
  public final ImageView iconFav;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llActors;

  @NonNull
  public final LinearLayout llExpisodesBox;

  @NonNull
  public final LinearLayout llRelVodsBox;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RelativeLayout rlImgCover;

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

  /**
   * Private, so the only way to get an instance is bind, which never passes a view it failed to
   * find.
   */
  private FragmentVodDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout chipVod,
      @NonNull TextView fav, @NonNull LinearLayout favBtn, @NonNull ImageView iconFav,
      @NonNull ImageView imgCover, @NonNull LinearLayout llActors,
      @NonNull LinearLayout llExpisodesBox, @NonNull LinearLayout llRelVodsBox,
      @NonNull SpinKitView loadingView, @NonNull RelativeLayout rlImgCover,
      @NonNull TextView vodCate, @NonNull TextView vodDesc, @NonNull TextView vodScore,
      @NonNull ImageView vodSd, @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.chipVod = chipVod;
    this.fav = fav;
    this.favBtn = favBtn;
    this.iconFav = iconFav;
    this.imgCover = imgCover;
    this.llActors = llActors;
    this.llExpisodesBox = llExpisodesBox;
    this.llRelVodsBox = llRelVodsBox;
    this.loadingView = loadingView;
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
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is given; bind
    // needs that root, since binding parent itself would be wrong. parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_vod_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break exits to the throw below with id naming the failed lookup. Lookups run top to
    // bottom, so only the first gap is reported. If rootView has no children at all,
    // ViewBindings.findChildViewById returns null on the first call, and the message names
    // chip_vod. The block ends normally only through its return.
    missingId: {
      id = R.id.chip_vod;
      LinearLayout chipVod = ViewBindings.findChildViewById(rootView, id);
      if (chipVod == null) {
        break missingId;
      }

      id = R.id.fav;
      TextView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      LinearLayout favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.icon_fav;
      ImageView iconFav = ViewBindings.findChildViewById(rootView, id);
      if (iconFav == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_actors;
      LinearLayout llActors = ViewBindings.findChildViewById(rootView, id);
      if (llActors == null) {
        break missingId;
      }

      id = R.id.ll_expisodes_box;
      LinearLayout llExpisodesBox = ViewBindings.findChildViewById(rootView, id);
      if (llExpisodesBox == null) {
        break missingId;
      }

      id = R.id.ll_rel_vods_box;
      LinearLayout llRelVodsBox = ViewBindings.findChildViewById(rootView, id);
      if (llRelVodsBox == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The lookup's return type is inferred from the variable, so if this id belongs to a view of
      // another type, a ClassCastException is thrown rather than a null being returned.
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_img_cover;
      RelativeLayout rlImgCover = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all fifteen lookups succeed. Casting rootView throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new FragmentVodDetailBinding((FrameLayout) rootView, chipVod, fav, favBtn, iconFav,
          imgCover, llActors, llExpisodesBox, llRelVodsBox, loadingView, rlImgCover, vodCate,
          vodDesc, vodScore, vodSd, vodTitle);
    }
    // Converts the recorded id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
