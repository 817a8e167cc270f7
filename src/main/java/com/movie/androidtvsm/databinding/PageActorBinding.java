/*
 * Binds page_actor, a RelativeLayout page with a set of text views for an actor's details, a
 * RecyclerView and a count text. The inflate methods create the views and pass the root to bind,
 * or a caller can run bind on a view inflated elsewhere. bind takes actorBg from the root itself
 * with no id lookup, so actorBg and getRoot return the same object. It then resolves the other ten
 * views in a fixed order. The first absent id ends bind with a NullPointerException that carries
 * its resource name.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.androidtvsm.R;

public final class PageActorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. It is assigned in bind by casting the root, not by searching for an
   * id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout actorBg;

  @NonNull
  public final TextView actorBirtharea;

  @NonNull
  public final TextView actorBirthday;

  @NonNull
  public final TextView actorBlurb;

  @NonNull
  public final TextView actorEn;

  @NonNull
  public final TextView actorName;

  @NonNull
  public final TextView actorSex;

  @NonNull
  public final TextView actorStarsign;

  @NonNull
  public final TextView actorWorks;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView vodCnt;

  private PageActorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actorBg,
      @NonNull TextView actorBirtharea, @NonNull TextView actorBirthday,
      @NonNull TextView actorBlurb, @NonNull TextView actorEn, @NonNull TextView actorName,
      @NonNull TextView actorSex, @NonNull TextView actorStarsign, @NonNull TextView actorWorks,
      @NonNull RecyclerView recyclerView, @NonNull TextView vodCnt) {
    this.rootView = rootView;
    this.actorBg = actorBg;
    this.actorBirtharea = actorBirtharea;
    this.actorBirthday = actorBirthday;
    this.actorBlurb = actorBlurb;
    this.actorEn = actorEn;
    this.actorName = actorName;
    this.actorSex = actorSex;
    this.actorStarsign = actorStarsign;
    this.actorWorks = actorWorks;
    this.recyclerView = recyclerView;
    this.vodCnt = vodCnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, and attaching, if requested, is done by
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.page_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any child is looked up, so a root of another type
   * fails with ClassCastException before a missing child could be reported.
   */
  @NonNull
  public static PageActorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout actorBg = (RelativeLayout) rootView;
    int id;
    // Ten lookups, from actor_birtharea through vod_cnt. For example, if actor_sex is absent, the
    // first five views have been found, id holds R.id.actor_sex, and the later four are never
    // searched.
    missingId: {
      id = R.id.actor_birtharea;
      TextView actorBirtharea = ViewBindings.findChildViewById(rootView, id);
      if (actorBirtharea == null) {
        break missingId;
      }

      id = R.id.actor_birthday;
      TextView actorBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actorBirthday == null) {
        break missingId;
      }

      id = R.id.actor_blurb;
      TextView actorBlurb = ViewBindings.findChildViewById(rootView, id);
      if (actorBlurb == null) {
        break missingId;
      }

      id = R.id.actor_en;
      TextView actorEn = ViewBindings.findChildViewById(rootView, id);
      if (actorEn == null) {
        break missingId;
      }

      id = R.id.actor_name;
      TextView actorName = ViewBindings.findChildViewById(rootView, id);
      if (actorName == null) {
        break missingId;
      }

      id = R.id.actor_sex;
      TextView actorSex = ViewBindings.findChildViewById(rootView, id);
      if (actorSex == null) {
        break missingId;
      }

      id = R.id.actor_starsign;
      TextView actorStarsign = ViewBindings.findChildViewById(rootView, id);
      if (actorStarsign == null) {
        break missingId;
      }

      id = R.id.actor_works;
      TextView actorWorks = ViewBindings.findChildViewById(rootView, id);
      if (actorWorks == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vod_cnt;
      TextView vodCnt = ViewBindings.findChildViewById(rootView, id);
      if (vodCnt == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as actorBg, so both fields refer to
      // the same RelativeLayout.
      return new PageActorBinding((RelativeLayout) rootView, actorBg, actorBirtharea, actorBirthday,
          actorBlurb, actorEn, actorName, actorSex, actorStarsign, actorWorks, recyclerView,
          vodCnt);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
