/*
 * Wraps the page_play layout, a LinearLayout root with eleven required descendants, behind typed
 * final fields. Callers obtain it from either inflate method, which inflates page_play and hands
 * the root to bind, or by calling bind on a view already inflated. bind looks the eleven IDs up in
 * a fixed order and calls the private constructor only after each was found, so no field of a
 * binding is null. A failed lookup skips the rest and throws with the resource name of the first
 * missing ID.
 */
package com.movie.androidtvsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.movie.androidtv.view.PanelEpisodesView;
import com.movie.androidtv.view.PanelPlayView;
import com.movie.androidtv.view.PanelRateView;
import com.movie.androidtv.view.PanelTitleView;
import com.movie.androidtv.view.PanelYuanView;
import com.movie.androidtvsm.R;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

public final class PagePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView bufferingIndicator;

  @NonNull
  public final LinearLayout immerseSeekPanel;

  @NonNull
  public final TextView immerseSeekProgress;

  @NonNull
  public final PanelEpisodesView panelEpisodes;

  @NonNull
  public final PanelPlayView panelPlay;

  @NonNull
  public final PanelRateView panelRate;

  @NonNull
  public final PanelTitleView panelTitle;

  @NonNull
  public final PanelYuanView panelYuan;

  @NonNull
  public final RelativeLayout playerBox;

  @NonNull
  public final TextView statisticInfo;

  @NonNull
  public final IjkVideoView videoView;

  private PagePlayBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView bufferingIndicator, @NonNull LinearLayout immerseSeekPanel,
      @NonNull TextView immerseSeekProgress, @NonNull PanelEpisodesView panelEpisodes,
      @NonNull PanelPlayView panelPlay, @NonNull PanelRateView panelRate,
      @NonNull PanelTitleView panelTitle, @NonNull PanelYuanView panelYuan,
      @NonNull RelativeLayout playerBox, @NonNull TextView statisticInfo,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.bufferingIndicator = bufferingIndicator;
    this.immerseSeekPanel = immerseSeekPanel;
    this.immerseSeekProgress = immerseSeekProgress;
    this.panelEpisodes = panelEpisodes;
    this.panelPlay = panelPlay;
    this.panelRate = panelRate;
    this.panelTitle = panelTitle;
    this.panelYuan = panelYuan;
    this.playerBox = playerBox;
    this.statisticInfo = statisticInfo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root loses its XML layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the page_play root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.page_play, parent, false);
    if (attachToParent) {
      // Attaching happens only on request; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so the break reports the failing view. Example: with
    // buffering_indicator found and immerse_seek_panel missing, id is R.id.immerse_seek_panel at
    // the break and the nine lookups after it are skipped.
    missingId: {
      id = R.id.buffering_indicator;
      // Assigning the generic result to SpinKitView casts it, so a view of another class under
      // this ID throws ClassCastException instead of breaking.
      SpinKitView bufferingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.immerse_seek_panel;
      LinearLayout immerseSeekPanel = ViewBindings.findChildViewById(rootView, id);
      if (immerseSeekPanel == null) {
        break missingId;
      }

      id = R.id.immerse_seek_progress;
      TextView immerseSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (immerseSeekProgress == null) {
        break missingId;
      }

      id = R.id.panel_episodes;
      PanelEpisodesView panelEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (panelEpisodes == null) {
        break missingId;
      }

      id = R.id.panel_play;
      PanelPlayView panelPlay = ViewBindings.findChildViewById(rootView, id);
      if (panelPlay == null) {
        break missingId;
      }

      id = R.id.panel_rate;
      PanelRateView panelRate = ViewBindings.findChildViewById(rootView, id);
      if (panelRate == null) {
        break missingId;
      }

      id = R.id.panel_title;
      PanelTitleView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.panel_yuan;
      PanelYuanView panelYuan = ViewBindings.findChildViewById(rootView, id);
      if (panelYuan == null) {
        break missingId;
      }

      id = R.id.player_box;
      RelativeLayout playerBox = ViewBindings.findChildViewById(rootView, id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.statistic_info;
      TextView statisticInfo = ViewBindings.findChildViewById(rootView, id);
      if (statisticInfo == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs a LinearLayout root.
      return new PagePlayBinding((LinearLayout) rootView, bufferingIndicator, immerseSeekPanel,
          immerseSeekProgress, panelEpisodes, panelPlay, panelRate, panelTitle, panelYuan,
          playerBox, statisticInfo, videoView);
    }
    // Only a labeled break reaches this line, because the block ends in a return; the ID is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so that is the type to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
