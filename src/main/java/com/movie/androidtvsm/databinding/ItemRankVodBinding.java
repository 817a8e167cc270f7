/*
 * Wraps the item_rank_vod layout: a LinearLayout root holding nine required descendants, six
 * TextViews, two ImageViews and an inner LinearLayout, rank_item_content. Callers either inflate a
 * new tree or bind an existing one, and both paths lead into bind, which finds the ids one by one
 * and stops at the first absent view. The public fields are final, so a binding always points at
 * the views it was created with.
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

public final class ItemRankVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actor;

  @NonNull
  public final TextView director;

  @NonNull
  public final ImageView rankBg;

  /**
   * Found as a descendant of the root, so this is a nested LinearLayout distinct from rootView.
   */
  @NonNull
  public final LinearLayout rankItemContent;

  @NonNull
  public final TextView rankNo;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView vodCate;

  @NonNull
  public final ImageView vodLogo;

  @NonNull
  public final TextView vodName;

  private ItemRankVodBinding(@NonNull LinearLayout rootView, @NonNull TextView actor,
      @NonNull TextView director, @NonNull ImageView rankBg,
      @NonNull LinearLayout rankItemContent, @NonNull TextView rankNo, @NonNull TextView score,
      @NonNull TextView vodCate, @NonNull ImageView vodLogo, @NonNull TextView vodName) {
    this.rootView = rootView;
    this.actor = actor;
    this.director = director;
    this.rankBg = rankBg;
    this.rankItemContent = rankItemContent;
    this.rankNo = rankNo;
    this.score = score;
    this.vodCate = vodCate;
    this.vodLogo = vodLogo;
    this.vodName = vodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, so the inflater returns the layout's own
    // root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.item_rank_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankVodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actor, director, rank_bg, rank_item_content, rank_no, score,
    // vod_cate, vod_logo, vod_name. If rank_bg and score were both absent, the break after rank_bg
    // fires first and only rank_bg is reported.
    missingId: {
      id = R.id.actor;
      TextView actor = ViewBindings.findChildViewById(rootView, id);
      if (actor == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      ImageView rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.rank_item_content;
      // findChildViewById is generic, so its result is cast to the declared type when assigned; a
      // view with this id but of another type fails with ClassCastException.
      LinearLayout rankItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rankItemContent == null) {
        break missingId;
      }

      id = R.id.rank_no;
      TextView rankNo = ViewBindings.findChildViewById(rootView, id);
      if (rankNo == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vod_cate;
      TextView vodCate = ViewBindings.findChildViewById(rootView, id);
      if (vodCate == null) {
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

      return new ItemRankVodBinding((LinearLayout) rootView, actor, director, rankBg,
          rankItemContent, rankNo, score, vodCate, vodLogo, vodName);
    }
    // Only one id is reported even when several are missing, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
